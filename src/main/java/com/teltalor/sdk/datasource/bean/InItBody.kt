package com.teltalor.sdk.datasource.bean

/**
 * Asks the Tosin server for the init config of one app.
 */
class InItBody(
    var appId: Long? = 0,
    var packageName: String? = "",
    var appVersion: String? = "",
    var sdkVersion: String? = ""
)
