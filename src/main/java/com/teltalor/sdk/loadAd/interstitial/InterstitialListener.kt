package com.teltalor.sdk.loadAd.interstitial

import com.teltalor.sdk.loadAd.model.AdError

/**
 * What an InterstitialAd tells the app: the load's outcome, then the events of the shown ad.
 */
interface InterstitialListener {
    fun onLoadSuccess()

    fun onLoadFail(error: AdError?)

    fun onShow()

    fun onExposure()

    fun onADClick()

    fun onShowError(fail: String)

    fun onAdClose()
}
