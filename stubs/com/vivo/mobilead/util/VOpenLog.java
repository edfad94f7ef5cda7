/* Stand-in for the vivo ad SDK (not served by any registry): its log, through android.util.Log. */
package com.vivo.mobilead.util;

import android.util.Log;

public class VOpenLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
