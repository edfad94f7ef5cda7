/*
 * Stand-in for the Cocos2d-x engine's Java side (the engine is not rebuilt here): with no
 * JavaScript engine to run it, a script handed to the game is logged under the tag "Cocos2dxJS".
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJS";

    public static void evalString(String value) {
        Log.d(TAG, value);
    }
}
