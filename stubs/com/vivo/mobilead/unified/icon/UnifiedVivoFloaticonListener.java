/* Stand-in for the vivo ad SDK (not served by any registry): the float-icon ad's listener. */
package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.UnifiedAdListener;

public interface UnifiedVivoFloaticonListener extends UnifiedAdListener {
}
