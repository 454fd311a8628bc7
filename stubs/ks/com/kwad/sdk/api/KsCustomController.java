// Stand-in for the Kuaishou ads SDK, com.kwad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.kwad.sdk.api;

import java.util.*;

public interface KsCustomController {
    default boolean canReadInstalledPackages() { return false; }
    default boolean canReadLocation() { return false; }
    default boolean canUseMacAddress() { return false; }
    default boolean canUseNetworkState() { return false; }
    default boolean canUsePhoneState() { return false; }
    default boolean canUseStoragePermission() { return false; }
    default java.util.List<String> getInstalledPackages() { return null; }
    default String getMacAddress() { return null; }
}
