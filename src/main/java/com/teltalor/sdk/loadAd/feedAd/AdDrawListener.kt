package com.teltalor.sdk.loadAd.feedAd

/**
 * The events of a shown draw (full-screen video feed) ad.
 */
interface AdDrawListener {
    fun onShow()

    fun onClick()

    fun onShowFail(error: String?)

    fun onVideoStart()

    fun onVideoPause()

    fun onVideoResume()

    fun onVideoCompleted()
}
