/*
 * Stand-in for the vivo ad SDK (not served by any registry): one served native ad. Whoever serves
 * it (the stand-in AdNetwork's caller) sets the values its getters return.
 */
package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.ArrayList;
import java.util.List;

public class NativeResponse {
    public int materialMode;
    public String title = "";
    public String desc = "";
    public String iconUrl;
    public List<String> imgUrl = new ArrayList<>();
    public int[] imgDimensions = new int[2];
    public int adType;
    public int appStatus;
    public Bitmap adLogo;
    public String adMarkUrl;
    public String adMarkText;
    public String adTag;
    /** The listener of the load that served this ad; its clicks go there. */
    public NativeAdListener listener;

    public int getMaterialMode() {
        return materialMode;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public int[] getImgDimensions() {
        return imgDimensions;
    }

    public int getAdType() {
        return adType;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public String getAdMarkUrl() {
        return adMarkUrl;
    }

    public String getAdMarkText() {
        return adMarkText;
    }

    public String getAdTag() {
        return adTag;
    }

    public void registerView(VivoNativeAdContainer container, ViewGroup.LayoutParams logoParams, View clickView) {
        registerView(container, logoParams, clickView, null);
    }

    /** The container and the given views report a click on the ad to its listener. */
    public void registerView(VivoNativeAdContainer container, ViewGroup.LayoutParams logoParams, View clickView,
                             NativeVideoView videoView) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(NativeResponse.this);
            }
        };
        for (View view : new View[]{container, clickView, videoView}) {
            if (view != null) {
                view.setOnClickListener(click);
            }
        }
    }
}
