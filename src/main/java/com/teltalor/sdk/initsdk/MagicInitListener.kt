/*
 * Reports MagicInitAdListener results as InitAdInfoData tagged SdkEnum.TYPE_MagicSDK. Each outcome
 * is logged and then passed once to the non-null callBack, with state 3 on error and 11 on
 * success.
 */
package com.teltalor.sdk.initsdk

import com.teltalor.magic.mgc.manage.MagicInitAdListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import unnamed.AdLogger

/**
 * @Description: MagicSdk初始化结果返回
 */
class MagicInitListener(private val callBack: (InitAdInfoData) -> Unit) : MagicInitAdListener {
    /**
     * The SDK's own error text, which may be null, becomes the AdError message. It is paired with
     * the generic TYPE_INIT_SDK_ERROR code because the listener supplies no numeric code.
     */
    override fun onMagicAdInitError(error: String?) {
        AdLogger.log("initMagicSdk___初始化失败")
        callBack.invoke(
            InitAdInfoData(
                isSuccess = false,
                error = AdError(ErrorCodeEnum.TYPE_INIT_SDK_ERROR.code.toString(), error),
                type = SdkEnum.TYPE_MagicSDK,
                state = 3
            )
        )
    }

    override fun onMagicAdInitSuccess() {
        AdLogger.log("initMagicSdk___初始化完成")
        callBack.invoke(
            InitAdInfoData(
                isSuccess = true,
                type = SdkEnum.TYPE_MagicSDK,
                state = 11
            )
        )
    }
}
