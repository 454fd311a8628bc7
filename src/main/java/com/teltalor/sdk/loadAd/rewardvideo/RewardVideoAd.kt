package com.teltalor.sdk.loadAd.rewardvideo

import android.app.Activity
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.PositionAd
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ReportRewardCallback

/**
 * A reward video ad of one Tosin position. loadRewardVideo runs the position's auction
 * (PositionAd); the winning loader holds the ad. showAd shows it and passes its events
 * on to the RewardVideoListener.
 */
class RewardVideoAd(activity: Activity?, config: RewardVideoConfig) :
    PositionAd(activity, config, PostionEnum.TYPE_rewardVideo.code) {
    private var listener: RewardVideoListener? = null

    fun loadRewardVideo(listener: RewardVideoListener?) {
        this.listener = listener
        load({ this.listener?.onLoadFail(it) }, { this.listener?.onLoadSuccess() })
    }

    fun showAd(activity: Activity?) {
        val ad = readyAd()
        if (ad == null) {
            listener?.onADShowError(ErrorCodeEnum.TYPE_Pision_ShowError.content)
            return
        }
        ad.showActivity = activity
        ad.adListener = object : AdRewardVideoListener {
            override fun onShow() {
                reflowOnShow()
                listener?.onADShow()
                listener?.onExposure()
            }

            override fun onClick() {
                listener?.onADClick()
            }

            override fun onShowFail(error: String?) {
                listener?.onADShowError(error ?: "")
            }

            override fun onAdClose() {
                listener?.onAdClose()
                reflowOnClose()
            }

            override fun onVideoComplete() {
                listener?.onVideoComplete()
            }

            override fun onRewardVerify() {
                // With reward callbacks on, the signed reward goes to the Tosin server too.
                val context = ad.showActivity
                if (ad.loadAd?.rewardCallback2 == 1 && context != null) {
                    val body = ad.getRewardCallbackBody(context)
                    CoroutineScope(Dispatchers.IO).launch { with(ReportRewardCallback(body)) { report() } }
                }
                listener?.onRewardVerify()
            }
        }
        ad.show()
    }

    override fun destory() {
        super.destory()
        listener = null
    }
}
