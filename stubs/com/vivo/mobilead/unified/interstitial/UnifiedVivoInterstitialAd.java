/*
 * Stand-in for the vivo ad SDK (not served by any registry): an interstitial, image or video.
 * A load answers onAdReady (onAdFailed when not filled); a show answers onAdShow, and a shown
 * video plays through.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.AdNetwork;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final UnifiedVivoInterstitialAdListener listener;
    private final AdParams params;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, UnifiedVivoInterstitialAdListener listener, AdParams params) {
        this.listener = listener;
        this.params = params;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        AdNetwork.load(params, listener);
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        AdNetwork.show(listener);
    }

    public void showVideoAd(Activity activity) {
        showAd();
        AdNetwork.playThrough(mediaListener);
    }
}
