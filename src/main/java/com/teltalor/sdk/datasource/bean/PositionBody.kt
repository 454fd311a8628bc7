package com.teltalor.sdk.datasource.bean

/**
 * Asks the Tosin server for the config of one ad position.
 */
class PositionBody(
    var positionId: String? = "",
    var imei: String? = "",
    var appId: String? = "",
    var sdkVersion: String? = ""
)
