/*
 * Stand-in for the Cocos2d-x engine's Java side (the engine is not rebuilt here): the game's
 * activity. There is no GL thread, so work meant for it runs on the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
