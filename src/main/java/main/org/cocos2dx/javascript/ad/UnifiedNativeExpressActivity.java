/*
 * Shows a template native ad inside a layout pinned to the bottom center of the activity.
 * CreateNativeAd inflates that layout, attaches it, finds the ll_content container and calls
 * loadAd. loadAd discards any previous ad view and requests a new ad, whose view arrives in
 * expressListener.onAdReady and is placed in the container. closeNativeAd destroys the ad view and
 * detaches the layout. The load, the callbacks and close all share mllContent and
 * nativeExpressView, so CreateNativeAd must run before loadAd, and before any callback touches
 * mllContent.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ajian.fruits.vivo.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class UnifiedNativeExpressActivity{

    /**
     * Both default to false and nothing here sets them, so loadAd always requests the fixed 350 by
     * 300 size.
     */
    private boolean autoWidth;
    private boolean autoHeight;
    private String positionId = "YOUR_POSITION_ID";
    /**
     * Passed to the builder unchanged, so its default of 0 is sent unless it is assigned elsewhere
     * in the class.
     */
    private int videoPolicy;
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private VivoNativeExpressView nativeExpressView;
    private LinearLayout mllContent;
    /**
     * Updated only by mediaListener: true on onVideoPlay and false on onVideoPause.
     */
    private boolean isPlaying = false;
    private boolean containerError = false;

    private final static String TAG = "LJJ";


    public Activity app = null;
    public Context Ctx = null;

    public static Dialog dialog;
    public View insetAdView = null;

    public static String Type = "";

    public void CreateNativeAd(final Activity contextInstance,final Context appContext) {
        app = contextInstance;
        Ctx = appContext;
        insetAdView=app.getLayoutInflater().inflate(R.layout.activity_native_inset, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL;
        // Each call adds another copy of the layout; closeNativeAd removes it from the activity.
        app.addContentView(insetAdView, lp);
        Log.d(TAG, Type);
        mllContent = insetAdView.findViewById(R.id.ll_content);

        loadAd();
    }

    /**
     * Returns the parsed value or 0 when parsing fails; e.g. "12" gives 12, while "abc" or null
     * prints a stack trace and gives 0.
     */
    private int parseInt(String str) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void closeNativeAd() {
        if (nativeExpressView != null) {
            // The container is hidden before the ad view is destroyed and removed.
            mllContent.setVisibility(View.GONE);
            nativeExpressView.destroy();
            mllContent.removeAllViews();
        }
        // Removed and cleared even when no ad view was shown; CreateNativeAd must run again before
        // mllContent is used by a fresh instance.
        if (insetAdView != null) {
            ((ViewGroup) insetAdView.getParent()).removeView(insetAdView);
        }
        insetAdView = null;
    }

    public void loadAd() {

        //模板原生接口
        Log.d(TAG, "模板原生");

        // Releases the previous ad view before a reload, so repeated loads leave at most one ad
        // view in the container.
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
            mllContent.removeAllViews();
        }

        AdParams.Builder builder = new AdParams.Builder(positionId);
        builder.setVideoPolicy(videoPolicy);
        // With autoWidth and autoHeight false, the request fixes the width at 350 and the height
        // at 300. Setting either flag to true leaves that dimension to the SDK.
        if (!autoWidth) {
            builder.setNativeExpressWidth(350);
        }

        if (!autoHeight) {

            builder.setNativeExpressHegiht(300);
        }

        // The new ad replaces the field's previous value. Results come back only through
        // expressListener.
        nativeExpressAd = new UnifiedVivoNativeExpressAd(app, builder.build(), expressListener);
        nativeExpressAd.loadAd();
    }


    private UnifiedVivoNativeExpressListener expressListener = new UnifiedVivoNativeExpressListener() {
        @Override
        public void onAdReady(VivoNativeExpressView adView) {

            Log.i(TAG, "onAdReady................");
            showTip("广告加载成功");
            // A null view leaves the container and nativeExpressView unchanged.
            if (adView != null) {
                nativeExpressView = adView;
                nativeExpressView.setMediaListener(mediaListener);
                // Cleared first so that the container holds only the newest ad view.
                mllContent.removeAllViews();
                mllContent.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.i(TAG, "onAdFailed................");
            showTip("广告加载失败:" + error.toString());
        }

        @Override
        public void onAdClick(VivoNativeExpressView adView) {
            Log.i(TAG, "onAdClick................");
            showTip("广告被点击");
        }

        @Override
        public void onAdShow(VivoNativeExpressView adView) {
            Log.i(TAG, "onAdShow................");
            showTip("广告曝光");
        }

        @Override
        public void onAdClose(VivoNativeExpressView adView) {
            Log.i(TAG, "onAdClose................");
            showTip("广告被关闭");

            // The view leaves the container, but nativeExpressView still refers to it, so a later
            // closeNativeAd or loadAd still destroys it.
            mllContent.removeAllViews();

        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause................");
            isPlaying = false;
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "onVideoPlay................");
            isPlaying = true;
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i(TAG, "onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "onVideoCompletion................");
        }
    };



    protected void showTip(final String str) {
    }


}
