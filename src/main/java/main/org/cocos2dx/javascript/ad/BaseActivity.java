/*
 * Base activity that keeps itself as a context and hands setup to the subclass's doInit right
 * after the framework's onCreate.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class BaseActivity extends Activity {

    private Context ctx;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ctx = this;
        // Runs after super.onCreate, so subclasses can already use the window and content views.
        doInit();

    }

    protected abstract void doInit();

    public boolean needStatistics(boolean isAppLaunch) {
        return true;
    }


    protected void startActivity(Class<? extends Activity> cls) {
        startActivity( new Intent(ctx, cls));
    }

    protected void showTip(String msg) {

    }
}
