/* Stand-in for the vivo ad SDK (not served by any registry): the interstitial ad's listener. */
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.UnifiedAdListener;

public interface UnifiedVivoInterstitialAdListener extends UnifiedAdListener {
}
