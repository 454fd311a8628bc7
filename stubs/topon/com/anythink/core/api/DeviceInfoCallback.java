/*
 * Stand-in for the TopOn (AnyThink) SDK: receives the device info string.
 */
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String deviceInfo);
}
