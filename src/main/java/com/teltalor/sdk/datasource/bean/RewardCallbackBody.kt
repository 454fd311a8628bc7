package com.teltalor.sdk.datasource.bean

/**
 * The reward that one shown ad earned, signed so that the Tosin server can check it.
 */
class RewardCallbackBody(
    var deviceId: String? = "",
    var adSpaceId: String? = "",
    var adSource: String? = "",
    var codeId: String? = "",
    var userId: String? = "",
    var trackId: String? = "",
    var extraData: String? = "",
    var sign: String? = ""
)
