package com.teltalor.sdk.loadAd.feedAd

import android.view.View

/**
 * The events of a shown feed ad, each with the ad's view.
 */
interface AdFeedListener {
    fun onClick(view: View?)

    fun onADShow(view: View?)

    fun onAdClose(view: View?)

    fun onShowFail(view: View?, error: String?)
}
