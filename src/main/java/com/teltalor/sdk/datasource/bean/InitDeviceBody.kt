package com.teltalor.sdk.datasource.bean

/**
 * Reports the device an app runs on at init.
 */
class InitDeviceBody(
    var appId: Long? = 0,
    var deviceId: String? = "",
    var deviceInfo: DeviceInfo? = null,
    var sdkVersion: String? = ""
)
