/*
 * Stand-in for the vivo ad SDK (not served by any registry): a float icon. A load answers onAdReady
 * (onAdFailed when not filled); a show puts a small red placeholder on the activity at x, y and
 * answers onAdShow; destroy takes it off.
 */
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.AdNetwork;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoFloaticonAd {
    private final AdParams params;
    private final UnifiedVivoFloaticonListener listener;
    private View icon;

    public UnifiedVivoFloaticonAd(Activity activity, AdParams params, UnifiedVivoFloaticonListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        AdNetwork.load(params, listener);
    }

    public void showAd(Activity activity, int x, int y) {
        int size = AdNetwork.px(activity, 60);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        lp.leftMargin = x;
        lp.topMargin = y;
        icon = new View(activity);
        icon.setBackgroundColor(Color.rgb(0xE5, 0x39, 0x35));
        activity.addContentView(icon, lp);
        AdNetwork.show(listener);
    }

    public void destroy() {
        if (icon != null && icon.getParent() != null) {
            ((ViewGroup) icon.getParent()).removeView(icon);
        }
        icon = null;
    }
}
