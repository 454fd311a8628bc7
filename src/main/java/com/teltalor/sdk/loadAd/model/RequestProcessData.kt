package com.teltalor.sdk.loadAd.model

/**
 * The outcome of one ad-source request, as the request report lists it.
 */
data class RequestProcessData(
    var isSuccess: Boolean? = false,
    var adSource: String? = null,
    var positionThirdId: String? = null,
    var thirdAccountId: String? = null,
    var adSourceName: String? = null,
    var adSpaceId: String? = null,
    var requestTimeConsuming: String? = null,
    var cpm: Int? = 0,
    var bindingType: Int? = 0,
    var errorInfo: String? = null,
    var isAdx: Boolean? = false
)
