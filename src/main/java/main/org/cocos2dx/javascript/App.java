/*
 * The application. It keeps itself as the instance the settings read from, and follows its
 * activities' starts and stops: once every activity has stopped, the app is in the background, and
 * whatever brings it back is a hot start, so the progress switch is on from then on.
 */
package main.org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class App extends Application implements Application.ActivityLifecycleCallbacks {
    private static App instance;

    private int startedActivities = 0;
    private boolean progressSwitch = false;

    public static App getInstance() {
        return instance;
    }

    public boolean isProgressSwitch() {
        return progressSwitch;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0) {
            progressSwitch = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
