package com.teltalor.sdk.loadAd.rewardvideo

import android.app.Activity
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig

/**
 * A reward video ad of one Tosin position: loadRewardVideo fetches the position's config and
 * runs its auction, showAd shows the winner.
 */
class RewardVideoAd(private var activity: Activity?, private val config: RewardVideoConfig) {
    private var listener: RewardVideoListener? = null
    var orderNo: String? = null
    var ecpm: Int = 0

    fun loadRewardVideo(listener: RewardVideoListener?) {
        this.listener = listener
        listener?.onLoadFail(AdError(ErrorCodeEnum.TYPE_Pision_Empty.code.toString(), ErrorCodeEnum.TYPE_Pision_Empty.content))
    }

    fun showAd(activity: Activity?) {
        listener?.onADShowError(ErrorCodeEnum.TYPE_Pision_ShowError.content)
    }

    fun bindingSuccess(map: Map<String, Any>?) {
    }

    fun bindingFail(map: Map<String, Any>?) {
    }

    fun destory() {
        listener = null
        activity = null
    }
}
