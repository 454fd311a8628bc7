package com.teltalor.sdk.initsdk.init

/**
 * The outcome of TosinSDK.init.
 */
interface InitListener {
    fun onInitSuccess()

    fun onInitFail(fail: String?)
}
