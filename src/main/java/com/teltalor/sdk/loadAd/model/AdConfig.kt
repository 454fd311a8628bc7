package com.teltalor.sdk.loadAd.model

/**
 * What the app asks of one ad position: its code id, and the user and extra data that the
 * reward callback carries.
 */
open class AdConfig(
    var codeId: String? = null,
    var userId: String? = null,
    var extraData: String? = null
)
