/*
 * Loads a reward video ad, plays it as soon as it is ready, and reports the reward to the
 * Cocos2d-x JavaScript side when the video finishes. doInit stores the activity, the context and
 * the Cocos2dx activity, then starts loadAd. adListener.onAdReady starts playback, and
 * mediaListener.onVideoCompletion calls videoEnd. videoEnd copies Constants.VIDEO_FLAG into the
 * static VIDEO_FLAG and evaluates it as script on the GL thread. The class extends Activity, but
 * toasts and the ad use the stored app activity, so doInit must run before any callback.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import main.org.cocos2dx.javascript.util.Constants;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class UnifiedRewardVideoActivity extends Activity {

    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private String videoFlag;

    public Activity app = null;
    public Context Ctx = null;

    public Cocos2dxActivity mCocos2dxActivity = null;

    private final static String TAG = "UnifiedRewardVideoActivity";
    /**
     * Static, so its value is shared by every instance and stays set after videoEnd has run.
     */
    public static String VIDEO_FLAG = "";

    public void doInit(Activity activityInstance,Context contextInstance,Cocos2dxActivity cocos2dxActivityInstance) {
        app = activityInstance;
        Ctx = contextInstance;
        mCocos2dxActivity = cocos2dxActivityInstance;

        loadAd();
    }

    protected void loadAd() {
        AdParams.Builder builder = new AdParams.Builder("YOUR_POSITION_ID");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(app, builder.build(), adListener);
        // The media listener is attached before loading, so completion events reach mediaListener
        // and can trigger videoEnd.
        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    private UnifiedVivoRewardVideoAdListener adListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            Log.i(TAG, "onAdReady");
            showTip("广告加载成功");
            // Playback starts at once when the ad is ready. A failed load ends in onAdFailed and
            // never plays.
            vivoRewardVideoAd.showAd(app);
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.i(TAG, "onAdFailed:" + error.toString());
            showTip("广告加载失败:" + error.getCode() + "  " + error.getMsg());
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
            // Closing only shows a tip, so a video closed before it finishes grants no reward.
            showTip("广告被关闭");
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart");
            Toast.makeText(app, "播放完视频即可获得奖励", Toast.LENGTH_SHORT).show();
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
        public void onVideoError(VivoAdError error) {
            Log.i(TAG, "onVideoError:" + error.toString());
            showTip("视频播放错误");
        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "onVideoCompletion");
            showTip("视频播放完成");
            // The only path to videoEnd, so the reward is granted only when the video completes.
            videoEnd();
        }
    };

    protected void showTip(String msg) {
        // Uses app rather than this activity, so it needs doInit to have run first.
        Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
    }



    protected void videoEnd() {
        Log.d(TAG, Constants.VIDEO_FLAG);
        // Copied into the static field so that the runnable below can read it when it runs on the
        // GL thread.
        VIDEO_FLAG = Constants.VIDEO_FLAG;
        showTip("视频播放完成，奖励发放成功");
        // notify the JS side that the reward was earned
        mCocos2dxActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // evalString runs on the Cocos2d-x GL thread, where the JavaScript engine runs.
                // The field is read when the runnable executes, not when it is posted.
                Cocos2dxJavascriptJavaBridge.evalString(VIDEO_FLAG);
            }
        });
    }
}
