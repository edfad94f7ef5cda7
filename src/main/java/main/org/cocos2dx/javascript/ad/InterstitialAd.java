/*
 * Loads one vivo interstitial ad per loadInterstitialAd call and shows it as soon as it is ready.
 * The parity of the number passed in chooses a video ad or an image ad. The video position id
 * comes from stored settings and the image id from the caller, and both parameter sets are rebuilt
 * on each call. onAdReady repeats the parity test to call the matching show method, and the media
 * listener gets video playback events only.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import main.org.cocos2dx.javascript.util.SettingSp;

public class InterstitialAd {
    private static final String TAG = "LJJ";
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private VivoInterstitialAd mVivoInterstitialAd;
    private AdParams videoAdParams;
    private AdParams imageAdParams;
    public Activity app = null;
    public Context Ctx = null;

    /**
     * Read once at construction from the settings, with a default when the key is missing.
     */
    private String videoPosId = SettingSp.getInstance().getStringValue("interstitial_video_position_id", "YOUR_INTERSTITIAL_VIDEO_POSITION_ID");
    private String imagePosId = "";
    private int number = 0;


    /**
     * posId is used only for image ads; num picks the kind of ad. The load starts before this
     * method returns.
     */
    public void loadInterstitialAd(Activity application, String posId, int num) {
        this.number = num;
        this.app = application;
        this.imagePosId = posId;
        initParams();

    }


    private void initParams() {
        AdParams.Builder videoBuilder = new AdParams.Builder(videoPosId);
        videoBuilder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        videoAdParams = videoBuilder.build();
        AdParams.Builder imageBuilder = new AdParams.Builder(imagePosId);
        imageBuilder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        imageAdParams = imageBuilder.build();
        // For example, 4 gives 0 and loads video; 3 gives 1 and loads an image. -3 gives -1 in
        // Java, so it also loads an image.
        if (number % 2 == 0) {
            loadVideoAd();
        } else {
            loadImageAd();
        }
    }


    /**
     * 加载视频广告
     */
    private void loadVideoAd() {
        // Each load replaces the previous reference, so the show methods always use the latest ad.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(app, adListener, videoAdParams);
        // Only video ads get the media listener, so image ads produce no playback callbacks.
        vivoInterstitialAd.setMediaListener(mediaListener);
        vivoInterstitialAd.loadVideoAd();
    }

    /**
     * 展示视频广告
     */
    private void showVideoAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showVideoAd(app);
        }
    }


    /**
     * 加载图片广告
     */
    private void loadImageAd() {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(app, adListener, imageAdParams);
        vivoInterstitialAd.loadAd();
    }

    /**
     * 展示图片广告
     */
    private void showImageAd() {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        }
    }


    /**
     * 广告加载回调
     */
    private UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.i(TAG, "onAdReady");
            showTip("广告加载成功");
            // Reads the current value of number, so a new loadInterstitialAd call before this
            // callback can change which show method runs.
            if (number % 2 == 0) {
                showVideoAd();
            } else {
                showImageAd();
            }

        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // A failure is only passed to showTip; nothing retries or clears the ad reference.
            showTip("广告加载失败" + vivoAdError.toString());

        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "onAdClick");
            showTip("广告被点击");

        }

        @Override
        public void onAdShow() {
            Log.i(TAG, "onAdShow");
            showTip("广告展示成功");
        }

        @Override
        public void onAdClose() {
            Log.i(TAG, "onAdClose");
            showTip("广告被关闭");
        }
    };

    //视频播放的回调方法
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart");
            showTip("开始播放视频广告");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause....");
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "onVideoPlay....");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            showTip("视频播放错误");
        }

        //播放至末尾
        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "onVideoCompletion");
            showTip("视频播放完成");
        }
    };

    /**
     * Does nothing here; subclasses may override it to show these messages.
     */
    protected void showTip(String msg) {

    }


}
