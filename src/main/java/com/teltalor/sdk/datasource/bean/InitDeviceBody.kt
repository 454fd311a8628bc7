package com.teltalor.sdk.datasource.bean

/**
 * Reports the device an app runs on at init.
 */
class InitDeviceBody(
    var appId: String? = "",
    var deviceId: String? = "",
    var deviceInfo: DeviceInfo? = null,
    var sdkVersion: String? = ""
)
