/*
 * The game screen. The game's script reaches the ads through the engine's reflection bridge, which
 * calls these public static methods on the GL thread, so each one runs its ad's work on the UI
 * thread.
 */
package main.org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import main.org.cocos2dx.javascript.ad.BannerAd;
import main.org.cocos2dx.javascript.ad.InterstitialAd;
import main.org.cocos2dx.javascript.ad.NativeStreamActivity;
import main.org.cocos2dx.javascript.ad.UnifiedFloatIconActivity;
import main.org.cocos2dx.javascript.ad.UnifiedNativeExpressActivity;
import main.org.cocos2dx.javascript.ad.UnifiedRewardVideoActivity;
import main.org.cocos2dx.javascript.util.Constants;

/**
 * Each ad helper sits in a static field so that the static methods below can reach it. These
 * methods have no activity of their own. Each one posts its work with runOnUiThread and returns at
 * once, so an ad only shows after the UI thread runs the posted task.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate and read by every static method. If a method is called before any game
     * screen has been created, it dereferences null and throws NullPointerException on the calling
     * thread.
     */
    private static AppActivity app = null;
    private static BannerAd bannerAd;
    private static InterstitialAd interstitialAd;
    private static NativeStreamActivity nativeStreamAd;
    private static UnifiedFloatIconActivity floatIconAd;
    private static UnifiedNativeExpressActivity nativeExpressAd;
    private static UnifiedRewardVideoActivity rewardVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        // Each onCreate makes six new helpers and replaces the old ones. After that, a hide or
        // close call only reaches what the current helpers showed.
        bannerAd = new BannerAd();
        interstitialAd = new InterstitialAd();
        nativeStreamAd = new NativeStreamActivity();
        floatIconAd = new UnifiedFloatIconActivity();
        nativeExpressAd = new UnifiedNativeExpressActivity();
        rewardVideoAd = new UnifiedRewardVideoActivity();
    }

    public static void showBanner() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The screen and its application context are both passed. In GameAdsTest this adds
                // a bottom-centred container that stays GONE until the banner arrives.
                bannerAd.doinit(app, app.getApplicationContext());
            }
        });
    }

    public static void hideBanner() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAd.Destroy();
            }
        });
    }

    /**
     * num only picks the kind of interstitial. In GameAdsTest, 2 loads a video from the stored
     * "interstitial_video_position_id". Odd -3 shows the image interstitial at Constants.CpId.
     */
    public static void showInterstitial(final int num) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadInterstitialAd(app, Constants.CpId, num);
            }
        });
    }

    /**
     * type is passed on unchanged. The tests use "inset", a strip at the bottom, and "dialog",
     * which covers the whole screen.
     */
    public static void showNativeAd(final String type) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeStreamAd.CreateNativeAd(app, app.getApplicationContext(), type);
            }
        });
    }

    public static void closeNativeAd() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeStreamAd.closeNativeAd();
            }
        });
    }

    /**
     * In GameAdsTest, the point (100, 300) gives the icon a left margin of 100 and a top margin of
     * 250, which places it 50 above y.
     */
    public static void showFloatIcon(final int x, final int y) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                floatIconAd.doInit(app, app.getApplicationContext(), x, y);
            }
        });
    }

    public static void closeFloatIcon() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                floatIconAd.closeIconAd();
            }
        });
    }

    public static void showNativeExpress() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeExpressAd.CreateNativeAd(app, app.getApplicationContext());
            }
        });
    }

    public static void closeNativeExpress() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeExpressAd.closeNativeAd();
            }
        });
    }

    /**
     * The screen is passed twice: once as the context holder and once as the third argument. A
     * completed video makes the game's script run Constants.VIDEO_FLAG.
     */
    public static void showRewardVideo() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardVideoAd.doInit(app, app.getApplicationContext(), app);
            }
        });
    }
}
