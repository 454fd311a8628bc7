package com.teltalor.sdk.loadAd.model

import unnamed.BaseAdLoader

/**
 * The outcome of loading one position: its error, whether it loaded, the loader holding the ad,
 * and whether its price reached the position's target price.
 */
class AdInfoData(
    var adError: AdError? = null,
    var isLoadSuccess: Boolean? = false,
    var ad: BaseAdLoader? = null,
    var isBinddingTargetPrice: Boolean? = false
)
