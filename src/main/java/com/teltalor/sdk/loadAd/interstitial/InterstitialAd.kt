package com.teltalor.sdk.loadAd.interstitial

import android.app.Activity
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.PositionAd
import com.teltalor.sdk.loadAd.interstitial.config.InterstitialConfig
import unnamed.AdActionListener

/**
 * An interstitial ad of one Tosin position. loadInterstitial runs the position's auction
 * (PositionAd); showAd shows the winner and passes its events on to the InterstitialListener.
 */
class InterstitialAd(activity: Activity?, config: InterstitialConfig) :
    PositionAd(activity, config, PostionEnum.TYPE_interaction.code) {
    private var listener: InterstitialListener? = null

    fun loadInterstitial(listener: InterstitialListener?) {
        this.listener = listener
        load({ this.listener?.onLoadFail(it) }, { this.listener?.onLoadSuccess() })
    }

    fun showAd(activity: Activity?) {
        val ad = readyAd()
        if (ad == null) {
            listener?.onShowError(ErrorCodeEnum.TYPE_Pision_ShowError.content)
            return
        }
        ad.showActivity = activity
        ad.adListener = object : AdActionListener {
            override fun onShow() {
                reflowOnShow()
                listener?.onShow()
                listener?.onExposure()
            }

            override fun onClick() {
                listener?.onADClick()
            }

            override fun onShowFail(error: String?) {
                listener?.onShowError(error ?: "")
            }

            override fun onAdClose() {
                listener?.onAdClose()
                reflowOnClose()
            }

            override fun onVideoComplete() {}

            override fun onRewardVerify() {}
        }
        ad.show()
    }

    override fun destory() {
        super.destory()
        listener = null
    }
}
