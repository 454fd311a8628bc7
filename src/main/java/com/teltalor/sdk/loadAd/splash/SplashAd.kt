package com.teltalor.sdk.loadAd.splash

import android.app.Activity
import android.view.ViewGroup
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.PositionAd
import com.teltalor.sdk.loadAd.splash.config.SplashConfig

/**
 * A splash ad of one Tosin position. loadSplash runs the position's auction (PositionAd); showAd
 * draws the winner into the given container and passes its events on to the SplashListener.
 */
class SplashAd(activity: Activity?, config: SplashConfig) : PositionAd(activity, config, PostionEnum.TYPE_splash.code) {
    private var listener: SplashListener? = null

    fun loadSplash(listener: SplashListener?) {
        this.listener = listener
        load({ this.listener?.onLoadFail(it) }, { this.listener?.onLoadSuccess() })
    }

    fun showAd(container: ViewGroup) {
        val ad = readyAd()
        if (ad == null) {
            listener?.onShowFail(ErrorCodeEnum.TYPE_Pision_ShowError.content)
            return
        }
        ad.viewGroup = container
        ad.showActivity = container.context as? Activity ?: activity
        ad.adListener = object : AdSplashListener {
            override fun onShow() {
                reflowOnShow()
                listener?.onShow()
                listener?.onExposure()
            }

            override fun onClick() {
                listener?.onClicked()
            }

            override fun onShowFail(error: String?) {
                listener?.onShowFail(error ?: "")
            }

            override fun onAdClose() {
                listener?.onDismiss()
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
