package com.teltalor.sdk.loadAd.model

import com.teltalor.sdk.datasource.bean.SdkEnum

/**
 * The outcome of one network SDK's init: built by the init callbacks, read by the init resumers.
 */
class InitAdInfoData(
    var siteId: String? = null,
    var isSuccess: Boolean? = false,
    var type: SdkEnum? = null,
    var error: AdError? = null,
    var state: Int? = 0
) {
    val isInitSuccess: Boolean? get() = isSuccess
    val adError: AdError? get() = error
    val sdkSource: SdkEnum? get() = type
}
