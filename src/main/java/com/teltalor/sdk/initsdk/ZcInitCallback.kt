/*
 * Maps InitCallback results to InitAdInfoData tagged SdkEnum.TYPE_ZCSDK for the non-null callBack.
 * Success is logged through AdLogger with state 11, and failure through ErrorLogger with state 3.
 * Each outcome invokes callBack once.
 */
package com.teltalor.sdk.initsdk

import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import com.teltalor.zhongcheng.core.api.InitCallback
import com.teltalor.zhongcheng.core.bean.StarsAdError
import unnamed.AdLogger
import unnamed.ErrorLogger

/**
 * @Description: 星辰初始化结果返回
 */
class ZcInitCallback(private val callBack: (InitAdInfoData) -> Unit) : InitCallback {
    override fun onSuccess() {
        AdLogger.log("initZhongChen___onSuccess")
        callBack.invoke(
            InitAdInfoData(
                isSuccess = true,
                type = SdkEnum.TYPE_ZCSDK,
                state = 11
            )
        )
    }

    override fun onFail(error: StarsAdError?) {
        // error is nullable, so code and msg are read with safe calls. With a null error,
        // error?.code.toString() gives the string "null" and the AdError message is null.
        ErrorLogger.log(StringBuilder("initZhongChen___onFail___code=").append(error?.code).append(",msg="), error?.msg)
        callBack.invoke(
            InitAdInfoData(
                isSuccess = false,
                error = AdError(error?.code.toString(), error?.msg),
                type = SdkEnum.TYPE_ZCSDK,
                state = 3
            )
        )
    }

}
