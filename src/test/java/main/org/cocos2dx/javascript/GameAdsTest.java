/*
 * Drives each ad through AppActivity's static methods, the same entry points the game's script
 * uses. It then checks the views added to the game screen, the parameters sent to the ad network,
 * the ad callbacks logged under "LJJ", and the script statements sent through the bridge. Most
 * tests run the pending UI-thread work with idle(0) before asserting. Tests for a served ad are
 * paired with tests where AdNetwork.filled is false.
 */
package main.org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ajian.fruits.vivo.R;
import com.vivo.mobilead.AdNetwork;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import main.org.cocos2dx.javascript.util.Constants;

/**
 * The banner, interstitial, float icon, native express and reward video ads, each called the way
 * the game's script calls it: through AppActivity.
 */
public class GameAdsTest extends AppTestBase {
    /**
     * Collects only the message text for one tag, so the tests can check which callbacks fired
     * regardless of their order.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void bannerShowsAtTheBottomCentreOnceReady() {
        // The stored 30 must reach the request as its refresh interval. With no setting,
        // bannerStaysHiddenWithNoAd shows the default of 15.
        setting("banner_ad_time", 30);
        startGame();
        AppActivity.showBanner();
        FrameLayout container = (FrameLayout) lastAdded();
        assertEquals(Gravity.CENTER | Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        // The container is added at once but hidden. It only becomes visible once the looper
        // delivers the ad.
        assertEquals(View.GONE, container.getVisibility());
        BannerAdParams asked = lastRequest(BannerAdParams.class);
        assertEquals(30, asked.refreshIntervalSeconds);
        assertEquals(Constants.bannerId, asked.positionId);
        idle(0);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        // Hiding removes the banner view but keeps its container in the screen.
        AppActivity.hideBanner();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerStaysHiddenWithNoAd() {
        AdNetwork.filled = false;
        startGame();
        AppActivity.showBanner();
        idle(0);
        assertEquals(View.GONE, lastAdded().getVisibility());
        assertEquals(15, lastRequest(BannerAdParams.class).refreshIntervalSeconds);
    }

    @Test
    public void evenInterstitialShowsAndPlaysAVideo() {
        setting("interstitial_video_position_id", "video-slot");
        startGame();
        AppActivity.showInterstitial(2);
        idle(0);
        assertEquals("video-slot", lastRequest(AdParams.class).positionId);
        assertTrue(logs("LJJ").containsAll(Arrays.asList("onAdShow", "onVideoStart", "onVideoCompletion")));
    }

    @Test
    public void oddInterstitialShowsAnImageAtTheGivenPosition() {
        startGame();
        // Any odd number chooses the image interstitial. -3 checks that a negative odd value does
        // the same.
        AppActivity.showInterstitial(-3);
        idle(0);
        assertEquals(Constants.CpId, lastRequest(AdParams.class).positionId);
        assertTrue(logs("LJJ").contains("onAdShow"));
        assertFalse(logs("LJJ").contains("onVideoStart"));
    }

    @Test
    public void interstitialWithNoAdShowsNothing() {
        AdNetwork.filled = false;
        startGame();
        AppActivity.showInterstitial(2);
        idle(0);
        assertFalse(logs("LJJ").contains("onAdShow"));
    }

    @Test
    public void floatIconShowsAboveTheGivenPointUntilClosed() {
        startGame();
        int children = content().getChildCount();
        AppActivity.showFloatIcon(100, 300);
        // Nothing is added yet, because the icon's view only goes in once the posted work and the
        // ad answer run at idle.
        assertEquals(children, content().getChildCount());
        idle(0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) lastAdded().getLayoutParams();
        assertEquals(100, lp.leftMargin);
        // The top margin is y minus 50: 300 − 50 = 250.
        assertEquals(250, lp.topMargin);
        AppActivity.closeFloatIcon();
        assertEquals(children, content().getChildCount());
    }

    @Test
    public void floatIconWithNoAdShowsNothing() {
        AdNetwork.filled = false;
        startGame();
        int children = content().getChildCount();
        AppActivity.showFloatIcon(100, 300);
        idle(0);
        assertEquals(children, content().getChildCount());
    }

    @Test
    public void nativeExpressFillsTheInsetUntilTheAdCloses() {
        startGame();
        AppActivity.showNativeExpress();
        LinearLayout llContent = game.findViewById(R.id.ll_content);
        // The ll_content inset exists before the ad arrives and is anchored to the bottom centre.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) llContent.getLayoutParams()).gravity);
        idle(0);
        AdParams asked = lastRequest(AdParams.class);
        // The express ad is requested at a fixed 350 by 300.
        assertEquals(350, asked.nativeExpressWidth);
        assertEquals(300, asked.nativeExpressHeight);
        VivoNativeExpressView express = (VivoNativeExpressView) llContent.getChildAt(0);
        // Clicking the express view's first child triggers the ad's close, which empties the
        // inset.
        express.getChildAt(0).performClick();
        assertEquals(0, llContent.getChildCount());
    }

    @Test
    public void closeNativeExpressHidesAndReleasesIt() {
        startGame();
        AppActivity.showNativeExpress();
        idle(0);
        LinearLayout llContent = game.findViewById(R.id.ll_content);
        View express = llContent.getChildAt(0);
        AppActivity.closeNativeExpress();
        assertEquals(View.GONE, llContent.getVisibility());
        // Closing both hides the inset and detaches the express view, so it holds no parent.
        assertNull(express.getParent());
    }

    @Test
    public void completedRewardVideoRewardsTheGame() {
        startGame();
        AppActivity.showRewardVideo();
        idle(0);
        // Exactly one script statement must reach the bridge, so the reward is given once per
        // completed video.
        assertEquals(1, logs(Cocos2dxJavascriptJavaBridge.TAG).size());
        assertEquals(Constants.VIDEO_FLAG, logs(Cocos2dxJavascriptJavaBridge.TAG).get(0));
    }

    @Test
    public void failedRewardVideoToastsTheErrorAndGivesNoReward() {
        AdNetwork.filled = false;
        startGame();
        AppActivity.showRewardVideo();
        idle(0);
        // On failure, the toast shows the fixed prefix followed by the network's error code and
        // message, separated by two spaces.
        assertEquals("广告加载失败:" + AdNetwork.NO_AD_CODE + "  " + AdNetwork.NO_AD_MSG, ShadowToast.getTextOfLatestToast());
        assertTrue(logs(Cocos2dxJavascriptJavaBridge.TAG).isEmpty());
    }
}
