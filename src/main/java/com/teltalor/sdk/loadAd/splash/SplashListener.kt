package com.teltalor.sdk.loadAd.splash

import com.teltalor.sdk.loadAd.model.AdError

/**
 * What a SplashAd tells the app: the load's outcome, then the events of the shown ad.
 */
interface SplashListener {
    fun onLoadSuccess()

    fun onLoadFail(error: AdError?)

    fun onShow()

    fun onExposure()

    fun onClicked()

    fun onShowFail(fail: String)

    fun onDismiss()
}
