/* Stand-in for the vivo ad SDK (not served by any registry): what every unified ad's listener hears. */
package com.vivo.mobilead.unified.base;

public interface UnifiedAdListener {
    void onAdReady();

    void onAdFailed(VivoAdError vivoAdError);

    void onAdClick();

    void onAdShow();

    void onAdClose();
}
