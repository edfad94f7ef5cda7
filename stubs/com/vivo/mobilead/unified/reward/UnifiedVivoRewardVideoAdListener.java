/* Stand-in for the vivo ad SDK (not served by any registry): the reward video ad's listener. */
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.UnifiedAdListener;

public interface UnifiedVivoRewardVideoAdListener extends UnifiedAdListener {
}
