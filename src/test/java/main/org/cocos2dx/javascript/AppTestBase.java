/*
 * Gives each test a reset ad network and a way to write settings before the game reads them. It
 * also starts a fully set-up game screen and moves the main looper's clock forward. Finally, it
 * finds the newest ad request of a given type.
 */
package main.org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.AdNetwork;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import main.org.cocos2dx.javascript.util.SettingSp;

/** What the tests share: a fresh stand-in ad network, the settings, the game screen and time. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected AppActivity game;

    /**
     * Runs before every test, so changes to filled, requests or nativeAds made by one test do not
     * carry into the next.
     */
    @Before
    public void resetNetwork() {
        AdNetwork.reset();
    }

    /**
     * Writes to the same "setting" file that SettingSp reads. An Integer is stored with putInt,
     * and any other value is cast to String. commit stores the value at once, so a game screen
     * started next can see it.
     */
    protected static void setting(String key, Object value) {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences(SettingSp.FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.commit();
    }

    /**
     * setup takes the activity through create, start, resume and visible, so its content view
     * exists before any ad is asked for.
     */
    protected void startGame() {
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The game screen's content, where the ad classes add their views. */
    protected ViewGroup content() {
        return game.findViewById(android.R.id.content);
    }

    /** The view an ad class added to the game screen last. */
    protected View lastAdded() {
        return content().getChildAt(content().getChildCount() - 1);
    }

    /**
     * idle(0) runs only the tasks already due, such as the runOnUiThread work and immediate ad
     * answers. A larger value also lets countdowns of that many seconds finish.
     */
    protected static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Walks from the newest request to the oldest, so it returns the most recent match, or null
     * when none of that type was made.
     */
    protected static <T> T lastRequest(Class<T> type) {
        for (int i = AdNetwork.requests.size() - 1; i >= 0; i--) {
            if (type.isInstance(AdNetwork.requests.get(i))) {
                return type.cast(AdNetwork.requests.get(i));
            }
        }
        return null;
    }
}
