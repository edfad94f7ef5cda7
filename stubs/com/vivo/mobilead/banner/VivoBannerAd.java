/*
 * Stand-in for the vivo ad SDK (not served by any registry): a banner requested on construction.
 * Filled, its ad view is a plain amber placeholder and it answers onAdReady, then onAdShow.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.AdNetwork;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private View adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
        if (AdNetwork.filled) {
            adView = new View(activity);
            adView.setBackgroundColor(Color.rgb(0xFF, 0xB3, 0x00));
            adView.setLayoutParams(new ViewGroup.LayoutParams(AdNetwork.px(activity, 320), AdNetwork.px(activity, 50)));
        }
        AdNetwork.request(params, new Runnable() {
            @Override
            public void run() {
                listener.onAdReady();
                listener.onAdShow();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(new VivoAdError(AdNetwork.NO_AD_CODE, AdNetwork.NO_AD_MSG));
            }
        });
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
