/* Stand-in for the vivo ad SDK (not served by any registry): a native ad request. */
package com.vivo.mobilead.nativead;

public class NativeAdParams {
    public String positionId;

    public static class Builder {
        private final NativeAdParams params = new NativeAdParams();

        public Builder(String positionId) {
            params.positionId = positionId;
        }

        public NativeAdParams build() {
            return params;
        }
    }
}
