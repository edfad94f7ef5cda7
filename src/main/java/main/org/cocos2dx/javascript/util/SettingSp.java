/*
 * The app's settings, read from the shared preferences file "setting" of the running App. Each
 * caller passes the default it wants when a key is not stored.
 */
package main.org.cocos2dx.javascript.util;

import android.content.Context;
import android.content.SharedPreferences;

import main.org.cocos2dx.javascript.App;

public class SettingSp {
    public static final String FILE_NAME = "setting";
    private static SettingSp instance;

    public static SettingSp getInstance() {
        if (instance == null) {
            instance = new SettingSp();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public String getStringValue(String key, String defValue) {
        return preferences().getString(key, defValue);
    }
}
