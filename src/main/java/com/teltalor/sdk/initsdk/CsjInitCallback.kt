/*
 * Turns TTAdSdk.Callback results into InitAdInfoData tagged SdkEnum.TYPE_CSJ_MEDIA. Each result
 * carries the siteId given at construction, so the receiver can tell which site's init finished.
 * The outcome is logged first, and then callBack, which may be null, is invoked once.
 */
package com.teltalor.sdk.initsdk

import com.bytedance.sdk.openadsdk.TTAdSdk
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import unnamed.AdLogger
import unnamed.ErrorLogger

/**
 * 初始化回调
 */
class CsjInitCallback(
    private val callBack: ((InitAdInfoData) -> Unit)?,
    private val siteId: String
) : TTAdSdk.Callback{
    override fun fail(code: Int, msg: String?) {
        // msg may be null, so an empty string is logged in its place. The AdError below still
        // keeps the numeric code as text and the possibly null msg, with state 2.
        ErrorLogger.log(StringBuilder("initCSJ___fail___code=").append(code).append(",msg="), msg ?: "")
        callBack?.invoke(
            InitAdInfoData(
                siteId = siteId,
                isSuccess = false,
                type = SdkEnum.TYPE_CSJ_MEDIA,
                error = AdError(code.toString(), msg),
                state = 2
            )
        )
    }

    /**
     * Success reports state 10, while the other init callbacks in this package use 11.
     */
    override fun success() {
        AdLogger.log("initCSJ___Success")
        callBack?.invoke(
            InitAdInfoData(
                siteId = siteId,
                isSuccess = true,
                type = SdkEnum.TYPE_CSJ_MEDIA,
                state = 10
            )
        )
    }

}
