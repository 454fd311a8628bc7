// Stand-in for the ad-serving side of the ValnoLix SDK bundled as cj.mobile.jt.core (same API as com.valnolix.ads.core): skeleton with the members the CJ library calls; calls do nothing and return empty values.
package cj.mobile.jt.core;

import java.util.*;

public interface ValnoLixPrivacyController {
    default boolean isCanGetAppList() { return false; }
    default boolean isCanGetMacAddress() { return false; }
    default boolean isCanUseLocation() { return false; }
    default boolean isCanUsePhoneState() { return false; }
    default boolean isCanUseWifiState() { return false; }
    default boolean isCanUseWriteExternal() { return false; }
}
