/*
 * Covers the launch path from the launcher activity to the splash and then to the game screen. It
 * checks the splash request's timeout and title, when the game screen starts relative to the
 * countdown, pause, back and home, and the start count behind needStatistics. It also covers the
 * hot start: a game screen that stops sends App into the background, and reopening the launcher
 * then asks for a hot splash in R.id.root instead of starting SplashActivity's flow.
 */
package main.org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.ajian.fruits.vivo.R;
import com.vivo.mobilead.AdNetwork;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.hot.HotSplashAdParams;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import main.org.cocos2dx.javascript.ad.SplashActivity;
import main.org.cocos2dx.javascript.ad.SplashTypeListActivity;

/** The launch with its splash ad, and the hot-start splash. */
public class LaunchTest extends AppTestBase {
    /**
     * mIsCustomSplash is static, so a custom choice made in one test would otherwise carry into
     * later tests in the same run.
     */
    @Before
    public void defaultHotSplash() {
        ReflectionHelpers.setStaticField(SplashTypeListActivity.class, "mIsCustomSplash", false);
    }

    /**
     * getNextStartedActivity consumes the intent, so a second check on the same activity sees the
     * following start, or null.
     */
    private static void assertStarted(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /** Opens the launcher as a device does: it finishes in onCreate, so it is never started. */
    private static SplashTypeListActivity openLauncher() {
        SplashTypeListActivity list = Robolectric.buildActivity(SplashTypeListActivity.class).create().get();
        assertTrue(list.isFinishing());
        assertStarted(list, SplashActivity.class);
        return list;
    }

    private static ActivityController<SplashActivity> launch() {
        openLauncher();
        // Only the splash is fully set up. The launcher is just created, as openLauncher's own
        // comment explains.
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    @Test
    public void launchShowsTheSplashThenTheGame() {
        setting("splash_ad_time", 8);
        SplashActivity splash = launch().get();
        SplashAdParams asked = lastRequest(SplashAdParams.class);
        // The stored 8 becomes the request's fetch timeout.
        assertEquals(8, asked.fetchTimeout);
        assertEquals("单机切水果游戏", asked.appTitle);
        idle(1);
        // One second in, the countdown is still running, so nothing has started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(AdNetwork.SPLASH_COUNTDOWN_MS / 1000);
        assertTrue(splash.isFinishing());
        // After the full countdown, the splash finishes and starts the game screen.
        assertStarted(splash, AppActivity.class);
    }

    @Test
    public void noSplashAdGoesStraightToTheGame() {
        AdNetwork.filled = false;
        SplashActivity splash = launch().get();
        idle(0);
        assertStarted(splash, AppActivity.class);
    }

    @Test
    public void dismissalWhilePausedWaitsForResume() {
        ActivityController<SplashActivity> splash = launch();
        // While paused, the splash's end is held back. Five seconds of idling start nothing, and
        // resume then starts the game screen at once.
        splash.pause();
        idle(5);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.resume();
        assertStarted(splash.get(), AppActivity.class);
    }

    @Test
    public void backAndHomeDoNotLeaveTheSplash() {
        SplashActivity splash = launch().get();
        for (int key : new int[]{KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME}) {
            // onKeyDown returns true for both keys, so the event is consumed and the splash stays.
            assertTrue(splash.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
        }
        assertFalse(splash.isFinishing());
    }

    @Test
    public void needStatisticsFollowsTheStartCount() {
        ActivityController<SplashActivity> splash = launch();
        // Right after the first start, needStatistics(true) is false and needStatistics(false) is
        // true. After one stop and restart, needStatistics(false) turns false.
        assertFalse(splash.get().needStatistics(true));
        assertTrue(splash.get().needStatistics(false));
        splash.pause().stop().restart().start();
        assertFalse(splash.get().needStatistics(false));
    }

    @Test
    public void hotSplashSettingPicksTheOrientation() {
        // With no setting the launcher is portrait. hot_splash set to 2 switches it to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, openLauncher().getRequestedOrientation());
        setting("hot_splash", 2);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, openLauncher().getRequestedOrientation());
    }

    /** The game goes to the background, then the launcher brings the app back. */
    private static SplashTypeListActivity hotStart() {
        // Stopping the only started activity brings App's count to zero, which turns on its
        // progress switch. The launcher opened next then takes the hot-start path.
        Robolectric.buildActivity(AppActivity.class).setup().pause().stop();
        return openLauncher();
    }

    @Test
    public void coldStartRequestsNoHotSplash() {
        launch();
        idle(0);
        // A cold start never turns the switch on, so no hot-splash request is made.
        assertNull(lastRequest(HotSplashAdParams.class));
    }

    @Test
    public void hotStartShowsTheAdInRootUntilDismissed() {
        SplashTypeListActivity list = hotStart();
        ViewGroup root = list.findViewById(R.id.root);
        int before = root.getChildCount();
        idle(0);
        HotSplashAdParams asked = lastRequest(HotSplashAdParams.class);
        assertEquals("单机切水果游戏", asked.appTitle);
        // Without the custom choice, no bottom view layout id is sent, so the field is 0.
        assertEquals(0, asked.customSplashBottomView);
        // The ad adds one view to root and removes it when the countdown ends.
        assertEquals(before + 1, root.getChildCount());
        idle(AdNetwork.SPLASH_COUNTDOWN_MS / 1000);
        assertEquals(before, root.getChildCount());
    }

    @Test
    public void hotStartWithNoAdOpensTheGame() {
        AdNetwork.filled = false;
        SplashTypeListActivity list = hotStart();
        idle(0);
        assertStarted(list, AppActivity.class);
    }

    @Test
    public void customHotSplashCarriesTheCustomView() {
        ViewGroup buttons = (ViewGroup) ((ViewGroup) openLauncher().findViewById(R.id.root)).getChildAt(0);
        // The second button under root turns on the custom splash, which the @Before method turns
        // off for other tests.
        buttons.getChildAt(1).performClick();
        hotStart();
        idle(0);
        HotSplashAdParams asked = lastRequest(HotSplashAdParams.class);
        assertTrue(asked.supportCustomView);
        assertEquals(R.layout.customview, asked.customSplashBottomView);
    }
}
