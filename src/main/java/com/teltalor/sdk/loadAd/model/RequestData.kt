package com.teltalor.sdk.loadAd.model

/**
 * One ad source asked during a load, as the request report lists it.
 */
data class RequestData(
    var loadPositionType: Int? = null,
    var adSource: String? = null,
    var thirdAccountId: String? = null,
    var positionThirdId: String? = null,
    var bindingType: Int? = null,
    var codeId: String? = null,
    var isAdx: Boolean? = false
)
