package com.teltalor.sdk.datasource.bean

/**
 * The device values the SDK reports and derives its device id from.
 */
class DeviceInfo(
    var deviceBrand: String? = "",
    var deviceModel: String? = "",
    var systemVersion: String? = "",
    var apiVersion: Int? = 0,
    var androidId: String? = "",
    var imei: String? = "",
    var oaId: String? = ""
)
