/*
 * Connects InitSDKManager.InitCallback to callBack. Each outcome is logged, wrapped in an
 * InitAdInfoData tagged SdkEnum.TYPE_KYSDK and delivered once. Here callBack's type is not
 * nullable, so every result reaches it without a null check.
 */
package com.teltalor.sdk.initsdk

import com.jalnotra.open.InitSDKManager
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import unnamed.AdLogger

/**
 * 快游初始化
 */
class InitAdViewCallback(private val callBack: (InitAdInfoData) -> Unit) : InitSDKManager.InitCallback{
    /**
     * fail gets no error detail from InitSDKManager, so the failure carries the generic
     * TYPE_INIT_SDK_ERROR code and content with state 3.
     */
    override fun fail() {
        AdLogger.log("initAdView___fail")
        callBack.invoke(
            InitAdInfoData(
                isSuccess = false,
                error = AdError(
                    ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(),
                    ErrorCodeEnum.TYPE_INIT_SDK_ERROR.content,
                ),
                type = SdkEnum.TYPE_KYSDK,
                state = 3
            )
        )
    }

    override fun success() {
        AdLogger.log("initAdView___success")
        callBack.invoke(
            InitAdInfoData(
                isSuccess = true,
                type = SdkEnum.TYPE_KYSDK,
                state = 11
            )
        )
    }

}
