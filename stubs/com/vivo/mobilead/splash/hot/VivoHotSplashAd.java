/*
 * Stand-in for the vivo ad SDK (not served by any registry): a hot-start splash. Filled, it hands
 * over a plain blue placeholder view (holding the app's custom bottom layout when one was added),
 * answers onADPresent, then onADDismissed when its countdown ends; not filled, onNoAD.
 */
package com.vivo.mobilead.splash.hot;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.hot.HotSplashAdListener;
import com.vivo.mobilead.AdNetwork;

public class VivoHotSplashAd {
    private final Activity activity;
    private final HotSplashAdParams params;
    private final HotSplashAdListener listener;

    public VivoHotSplashAd(Activity activity, HotSplashAdParams params, HotSplashAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        AdNetwork.request(params, new Runnable() {
            @Override
            public void run() {
                FrameLayout view = new FrameLayout(activity);
                view.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
                if (params.customSplashBottomView != 0) {
                    LayoutInflater.from(activity).inflate(params.customSplashBottomView, view);
                }
                listener.onHotSplashSuccess(view);
                listener.onADPresent();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onADDismissed();
                    }
                }, AdNetwork.SPLASH_COUNTDOWN_MS);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(AdNetwork.NO_AD_CODE, AdNetwork.NO_AD_MSG));
            }
        });
    }
}
