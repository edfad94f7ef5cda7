/*
 * Stand-in for the vivo ad SDK (not served by any registry): a native express ad. Filled, a load
 * answers onAdReady with a green placeholder view of the asked width and height (dp) whose × control
 * answers onAdClose; not filled, onAdFailed.
 */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.AdNetwork;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        AdNetwork.request(params, new Runnable() {
            @Override
            public void run() {
                final VivoNativeExpressView view = new VivoNativeExpressView(activity);
                view.setBackgroundColor(Color.rgb(0x43, 0xA0, 0x47));
                view.setMinimumWidth(AdNetwork.px(activity, params.nativeExpressWidth));
                view.setMinimumHeight(AdNetwork.px(activity, params.nativeExpressHeight));
                TextView close = new TextView(activity);
                close.setText("×");
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClose(view);
                    }
                });
                view.addView(close);
                listener.onAdReady(view);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(new VivoAdError(AdNetwork.NO_AD_CODE, AdNetwork.NO_AD_MSG));
            }
        });
    }
}
