package com.teltalor.sdk.loadAd.splash.config

import com.teltalor.sdk.loadAd.model.AdConfig

/**
 * The splash position to load (codeId).
 */
class SplashConfig private constructor(builder: Builder) : AdConfig(builder.codeId) {

    class Builder {
        internal var codeId: String? = null

        fun codeId(codeId: String?) = apply { this.codeId = codeId }

        fun build() = SplashConfig(this)
    }
}
