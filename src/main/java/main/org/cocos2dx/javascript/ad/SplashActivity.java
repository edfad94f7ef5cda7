/*
 * Splash screen whose ad fetch defers to BaseSplashActivity's implementation.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;

public class SplashActivity extends BaseSplashActivity {
    @Override
    protected void fetchSplashAd(Activity activity) {
        super.fetchSplashAd(activity);
    }
}
