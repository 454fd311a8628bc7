// Stand-in for the CSJ/GroMore (Pangle) ads SDK, com.bytedance: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.bytedance.sdk.openadsdk;

import java.util.*;

public interface TTCustomController {
    default boolean alist() { return false; }
    default boolean isCanUseAndroidId() { return false; }
    default boolean isCanUseLocation() { return false; }
    default boolean isCanUsePhoneState() { return false; }
    default boolean isCanUseWifiState() { return false; }
}
