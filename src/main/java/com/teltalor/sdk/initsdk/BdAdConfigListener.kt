/*
 * Turns the BDAdConfig.BDAdInitListener result into an InitAdInfoData tagged SdkEnum.TYPE_BD and
 * passes it to callBack. Each of fail and success invokes callBack once, and when callBack is null
 * both do nothing.
 */
package com.teltalor.sdk.initsdk

import com.baidu.mobads.sdk.api.BDAdConfig
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData

class BdAdConfigListener(val callBack: ((InitAdInfoData)->Unit)?) : BDAdConfig.BDAdInitListener{
    /**
     * The listener's fail gives no code or message, so the AdError is filled with the generic
     * TYPE_INIT_SDK_ERROR code and content, with state 3.
     */
    override fun fail() {
        callBack?.invoke(
            InitAdInfoData(
                isSuccess = false,
                state = 3,
                type = SdkEnum.TYPE_BD,
                error = AdError(
                    ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(),
                    ErrorCodeEnum.TYPE_INIT_SDK_ERROR.content,
                ),
            )
        )
    }

    override fun success() {
        callBack?.invoke(
            InitAdInfoData(
                isSuccess = true,
                state = 11,
                type = SdkEnum.TYPE_BD,
            )
        )
    }

}
