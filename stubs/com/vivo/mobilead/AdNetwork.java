/*
 * Stand-in for the vivo ad network, which no registry serves: it plays the server side of every
 * request of the stand-in SDK. Tests and the start set whether requests are filled and which native
 * ads are served, and read the requests made; the app's own code never touches this class.
 */
package com.vivo.mobilead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.UnifiedAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

import java.util.ArrayList;
import java.util.List;

public final class AdNetwork {
    public static final int NO_AD_CODE = 402;
    public static final String NO_AD_MSG = "暂无广告";
    /** How long a shown splash counts down before it is dismissed. */
    public static final long SPLASH_COUNTDOWN_MS = 3000;

    public static boolean filled = true;
    public static final List<NativeResponse> nativeAds = new ArrayList<>();
    /** The params of every request, oldest first. */
    public static final List<Object> requests = new ArrayList<>();

    private AdNetwork() {
    }

    public static void reset() {
        filled = true;
        nativeAds.clear();
        requests.clear();
    }

    /** Records a request and answers it on the main thread once the caller has returned. */
    public static void request(Object params, Runnable filledAnswer, Runnable noAdAnswer) {
        requests.add(params);
        post(filled ? filledAnswer : noAdAnswer);
    }

    /** A unified ad's load: onAdReady when filled, else onAdFailed. */
    public static void load(Object params, final UnifiedAdListener listener) {
        request(params, new Runnable() {
            @Override
            public void run() {
                listener.onAdReady();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(new VivoAdError(NO_AD_CODE, NO_AD_MSG));
            }
        });
    }

    /** A unified ad's show answers onAdShow. */
    public static void show(final UnifiedAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Density-independent pixels to pixels, for the placeholders' sizes. */
    public static int px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /** A shown video plays through to its end. */
    public static void playThrough(final MediaListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoStart();
                    listener.onVideoCompletion();
                }
            }
        });
    }
}
