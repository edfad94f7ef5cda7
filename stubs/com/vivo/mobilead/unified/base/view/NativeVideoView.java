/* Stand-in for the vivo ad SDK (not served by any registry): a native ad's video, which plays through once started. */
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.vivo.mobilead.AdNetwork;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class NativeVideoView extends FrameLayout {
    private MediaListener mediaListener;

    public NativeVideoView(Context context) {
        super(context);
    }

    public NativeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void start() {
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                AdNetwork.playThrough(mediaListener);
            }
        });
    }
}
