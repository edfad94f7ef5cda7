/* Stand-in for the vivo ad SDK (not served by any registry): a hot-start splash request. */
package com.vivo.mobilead.splash.hot;

import com.vivo.mobilead.model.BackUrlInfo;

public class HotSplashAdParams {
    public boolean supportCustomView;
    /** Layout of the app's own bottom view, 0 when none is added. */
    public int customSplashBottomView;
    public String appTitle;
    public String appDesc;
    public BackUrlInfo backUrlInfo;

    public static class Builder {
        private final HotSplashAdParams params = new HotSplashAdParams();

        public Builder setSupportCustomView(boolean supportCustomView) {
            params.supportCustomView = supportCustomView;
            return this;
        }

        public Builder addCustomSplashBottomView(int layoutId) {
            params.customSplashBottomView = layoutId;
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            params.appTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            params.appDesc = appDesc;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            params.backUrlInfo = backUrlInfo;
            return this;
        }

        public HotSplashAdParams build() {
            return params;
        }
    }
}
