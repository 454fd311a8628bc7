/*
 * Turns WMAdSdk.IInitCallback outcomes into InitAdInfoData tagged SdkEnum.TYPE_MaiMengSDK and
 * passes each to callBack once. Unlike the other callbacks here it logs nothing, so callBack is
 * the only record of the result.
 */
package com.teltalor.sdk.initsdk

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import com.talnobex.appsdkdex.WMAdSdk

class MaiMengInitCallback(private val callBack: (InitAdInfoData) -> Unit) : WMAdSdk.IInitCallback {
    /**
     * error may be null. It is stored as the AdError message next to the generic
     * TYPE_INIT_SDK_ERROR code, with state 3.
     */
    override fun onFail(error: String?) {
        callBack.invoke(
            InitAdInfoData(
                isSuccess = false,
                error = AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), error),
                type = SdkEnum.TYPE_MaiMengSDK,
                state = 3
            )
        )
    }

    override fun onSuccess() {
        callBack.invoke(
            InitAdInfoData(
                isSuccess = true,
                type = SdkEnum.TYPE_MaiMengSDK,
                state = 11
            )
        )
    }
}
