/* Stand-in for the vivo ad SDK (not served by any registry): the older interstitial, only declared. */
package com.vivo.mobilead.interstitial;

public class VivoInterstitialAd {
}
