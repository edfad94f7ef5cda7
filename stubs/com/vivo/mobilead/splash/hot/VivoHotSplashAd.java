/*
 * Stand-in for the vivo ad SDK (not served by any registry): a hot-start splash, answered as the
 * cold-start one is, but filled it first hands over a plain blue placeholder view (holding the
 * app's custom bottom layout when one was added).
 */
package com.vivo.mobilead.splash.hot;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.vivo.ad.splash.hot.HotSplashAdListener;
import com.vivo.mobilead.splash.VivoSplashAd;

public class VivoHotSplashAd extends VivoSplashAd {
    private final Activity activity;
    private final HotSplashAdParams params;
    private final HotSplashAdListener listener;

    public VivoHotSplashAd(Activity activity, HotSplashAdParams params, HotSplashAdListener listener) {
        super(listener, params);
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected void present() {
        FrameLayout view = new FrameLayout(activity);
        view.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        if (params.customSplashBottomView != 0) {
            LayoutInflater.from(activity).inflate(params.customSplashBottomView, view);
        }
        listener.onHotSplashSuccess(view);
    }
}
