package com.teltalor.sdk.loadAd.interstitial.config

import com.teltalor.sdk.loadAd.model.AdConfig

/**
 * The interstitial position to load (codeId), and the user it is shown to.
 */
class InterstitialConfig private constructor(builder: Builder) : AdConfig(builder.codeId, builder.userId) {

    class Builder {
        internal var codeId: String? = null
        internal var userId: String? = null

        fun codeId(codeId: String?) = apply { this.codeId = codeId }

        fun setUserId(userId: String?) = apply { this.userId = userId }

        fun build() = InterstitialConfig(this)
    }
}
