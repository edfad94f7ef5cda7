/*
 * Loads a floating icon ad and shows it at a chosen screen position once the ad SDK reports it
 * ready. doInit stores the activity, context and coordinates, then starts the load. The listener's
 * onAdReady calls showAd, so the icon appears later, and only after a successful load. closeIconAd
 * destroys the current ad object if one exists, and the other callbacks only log and pass a
 * message to showTip.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloaticonAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloaticonListener;

public class UnifiedFloatIconActivity{
    private UnifiedVivoFloaticonAd unifiedVivoFloaticonAd;

    public static Dialog dialog;

    public Activity app = null;
    public Context Ctx = null;
    private final static String TAG = "LJJ";

    /**
     * Set by doInit before loadAd starts, because showAd reads them later from the ready callback;
     * e.g. doInit(..., 100, 400) shows the icon at (100, 350).
     */
    private int iconX = 0;
    private int iconY = 0;

    public void doInit(Activity activityInstance, Context contextInstance, int posx, int posy){
        app = activityInstance;
        Ctx = contextInstance;
        iconX = posx;
        // icon is shown slightly above the requested position
        iconY= posy - 50;
        Log.d(TAG, "" + posx + "" + posy);

        loadAd();
    }

    private void loadAd() {
        AdParams adParams = new AdParams.Builder("")
                .build();
        // The listener passed here is the only path to showAd, so nothing is displayed unless the
        // SDK calls onAdReady.
        unifiedVivoFloaticonAd = new UnifiedVivoFloaticonAd(app, adParams, floaticonListener);
        unifiedVivoFloaticonAd.loadAd();
    }

    private void showAd() {

        // Null until loadAd has run, so calling show or close before doInit does nothing instead
        // of throwing.
        if (unifiedVivoFloaticonAd != null) {
            unifiedVivoFloaticonAd.showAd(app, iconX, iconY);
        }
    }

    public void closeIconAd() {
        if (unifiedVivoFloaticonAd != null) {
            unifiedVivoFloaticonAd.destroy();
        }
    }

    private UnifiedVivoFloaticonListener floaticonListener = new UnifiedVivoFloaticonListener() {
        @Override
        public void onAdShow() {
            Log.i(TAG, "onAdShow");
            showTip("广告曝光");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.i(TAG, "onAdFailed:" + vivoAdError.toString());
            showTip("广告加载失败:" + vivoAdError.toString());
        }

        @Override
        public void onAdReady() {
            Log.i(TAG, "onAdReady");
            showTip("广告加载成功");
            // A failed load goes to onAdFailed instead and never reaches showAd.
            showAd();
        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "onAdClick");
            showTip("广告被点击");
        }

        @Override
        public void onAdClose() {
            Log.i(TAG, "onAdClose");
            showTip("广告被关闭");
        }
    };

    protected void showTip(final String str) {


    }


}
