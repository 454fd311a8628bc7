package com.teltalor.sdk.initsdk.init

/**
 * What the app gives TosinSDK.init: its Tosin app id, the debug switch and its privacy switches.
 */
class TosinInitConfig private constructor(builder: Builder) {
    val appId: Long = builder.appId
    val isDebug: Boolean = builder.isDebug
    val customController: CustomController? = builder.customController

    class Builder {
        internal var appId: Long = 0L
        internal var isDebug: Boolean = false
        internal var customController: CustomController? = null

        fun appId(appId: Long) = apply { this.appId = appId }

        fun isDebug(isDebug: Boolean) = apply { this.isDebug = isDebug }

        fun customController(customController: CustomController?) = apply { this.customController = customController }

        fun build() = TosinInitConfig(this)
    }
}
