package com.teltalor.sdk.loadAd.model

import android.view.View

/**
 * A rendered native or express ad view together with its eCPM.
 */
class NativeAdView(var view: View? = null, var ecpm: Int? = null)
