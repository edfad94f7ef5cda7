/*
 * The start: Robolectric hosts the app here, and this does the host's part. It launches the
 * manifest's MAIN/LAUNCHER activity, then follows each activity that one starts, letting the splash
 * countdown pass, until the game screen (AppActivity) runs, and prints each screen it opens.
 * Run it with: mvn -q test -Dtest=Start
 */
package main.org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).getComponentInfo().getComponentName());
        while (true) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).create();
            // As on a device, an activity that finishes in onCreate is never shown.
            if (!controller.get().isFinishing()) {
                controller.start().resume().visible();
            }
            System.out.println("screen: " + screen.getSimpleName() + (controller.get().isFinishing() ? " (finished, forwards)" : ""));
            if (controller.get() instanceof AppActivity) {
                return;
            }
            int waited = 0;
            while ((intent = shadowOf(controller.get()).getNextStartedActivity()) == null) {
                if (++waited > 60) {
                    throw new IllegalStateException(screen.getSimpleName() + " started nothing within a minute");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            if (waited > 0) {
                System.out.println("  moved on after " + waited + " s");
            }
        }
    }
}
