/*
 * Stand-in for the vivo ad SDK (not served by any registry): a cold-start splash. Filled, it
 * answers onADPresent, then onADDismissed when its countdown ends; not filled, onNoAD.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.AdNetwork;

public class VivoSplashAd {
    private final SplashAdListener listener;
    private final Object params;
    private final Handler countdown = new Handler(Looper.getMainLooper());

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this(listener, params);
    }

    protected VivoSplashAd(SplashAdListener listener, Object params) {
        this.listener = listener;
        this.params = params;
    }

    /** What a splash hands over before it is presented: nothing for a cold-start one. */
    protected void present() {
    }

    public void loadAd() {
        AdNetwork.request(params, new Runnable() {
            @Override
            public void run() {
                present();
                listener.onADPresent();
                countdown.postDelayed(new Runnable() {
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

    public void close() {
        countdown.removeCallbacksAndMessages(null);
    }
}
