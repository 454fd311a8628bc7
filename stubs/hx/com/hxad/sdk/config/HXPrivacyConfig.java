// Stand-in for the HuiX ads SDK, com.hxad: settings the stand-in does not use.
package com.hxad.sdk.config;

import java.util.*;

public class HXPrivacyConfig {
    public boolean canUseAppList() { return false; }
    public boolean canUseLocation() { return false; }
    public boolean canUseMacAddress() { return false; }
    public boolean canUseWifiState() { return false; }
    public int getPersonalizedState() { return 0; }
}
