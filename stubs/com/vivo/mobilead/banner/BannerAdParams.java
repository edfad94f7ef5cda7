/* Stand-in for the vivo ad SDK (not served by any registry): a banner request, as it was asked for. */
package com.vivo.mobilead.banner;

import com.vivo.mobilead.model.BackUrlInfo;

public class BannerAdParams {
    public String positionId;
    public int refreshIntervalSeconds;
    public BackUrlInfo backUrlInfo;

    public static class Builder {
        private final BannerAdParams params = new BannerAdParams();

        public Builder(String positionId) {
            params.positionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            params.refreshIntervalSeconds = seconds;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            params.backUrlInfo = backUrlInfo;
            return this;
        }

        public BannerAdParams build() {
            return params;
        }
    }
}
