package com.teltalor.sdk.loadAd.interstitial

/**
 * The events of a shown interstitial ad, as a loader forwards them.
 */
interface AdInterstitialListener {
    fun onShow()

    fun onClick()

    fun onAdClose()

    fun onShowFail(fail: String)
}
