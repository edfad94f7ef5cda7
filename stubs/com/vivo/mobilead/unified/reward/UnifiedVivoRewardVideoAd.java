/*
 * Stand-in for the vivo ad SDK (not served by any registry): a reward video. A load answers
 * onAdReady (onAdFailed when not filled); a show answers onAdShow and the video plays through.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.AdNetwork;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        AdNetwork.load(params, listener);
    }

    public void showAd(Activity activity) {
        AdNetwork.show(listener);
        AdNetwork.playThrough(mediaListener);
    }
}
