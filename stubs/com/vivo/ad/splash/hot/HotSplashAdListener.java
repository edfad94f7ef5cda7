/* Stand-in for the vivo ad SDK (not served by any registry): the hot-start splash ad's listener. */
package com.vivo.ad.splash.hot;

import android.view.View;

import com.vivo.ad.splash.SplashAdListener;

public interface HotSplashAdListener extends SplashAdListener {
    void onHotSplashSuccess(View view);
}
