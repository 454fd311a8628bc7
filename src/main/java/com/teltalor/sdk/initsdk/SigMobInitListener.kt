/*
 * Wraps OnInitializationListener results as InitAdInfoData tagged SdkEnum.TYPE_SigMob, with state
 * 3 on failure and 11 on success. callBack defaults to null, and then the listener only logs.
 */
package com.teltalor.sdk.initsdk

import com.sigmob.windad.OnInitializationListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import unnamed.AdLogger

/**
 * Logs the result and hands it to callBack, as the other init callbacks do.
 */
class SigMobInitListener(private val callBack: ((InitAdInfoData) -> Unit)? = null) : OnInitializationListener{
    override fun onInitializationFail(error: String?) {
        // error is put straight into the string template, so a null error is logged as the text
        // null.
        AdLogger.log("initSingMob___onFail__$error")
        callBack?.invoke(InitAdInfoData(isSuccess = false, type = SdkEnum.TYPE_SigMob, state = 3,
            error = AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), error)))
    }

    override fun onInitializationSuccess() {
        AdLogger.log("initSingMob___onSuccess")
        callBack?.invoke(InitAdInfoData(isSuccess = true, type = SdkEnum.TYPE_SigMob, state = 11))
    }

}
