package com.teltalor.sdk.loadAd.rewardvideo

import com.teltalor.sdk.loadAd.model.AdError

/**
 * What a RewardVideoAd tells the app: the load's outcome, then the events of the shown ad.
 */
interface RewardVideoListener {
    fun onLoadSuccess()

    fun onLoadFail(error: AdError?)

    fun onADShow()

    fun onADClick()

    fun onExposure()

    fun onADShowError(error: String)

    fun onVideoComplete()

    fun onRewardVerify()

    fun onAdClose()
}
