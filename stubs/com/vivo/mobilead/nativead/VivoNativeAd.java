/*
 * Stand-in for the vivo ad SDK (not served by any registry): a native ad request. Filled, it
 * answers onADLoaded with the ads the stand-in AdNetwork serves (none unless set); not filled, onNoAD.
 */
package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.AdNetwork;

import java.util.ArrayList;

public class VivoNativeAd {
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        AdNetwork.request(params, new Runnable() {
            @Override
            public void run() {
                for (NativeResponse ad : AdNetwork.nativeAds) {
                    ad.listener = listener;
                }
                listener.onADLoaded(new ArrayList<>(AdNetwork.nativeAds));
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(AdNetwork.NO_AD_CODE, AdNetwork.NO_AD_MSG));
            }
        });
    }
}
