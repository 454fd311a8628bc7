/*
 * Relays TopOn's client-side bidding outcome to the Tosin ad object that took part in the bid. A
 * win passes secondPrice as the ecpm, and a loss passes the winning price together with the TopOn
 * network code. Prices are treated as RMB cents, as getNoticePriceCurrency declares. Each notify
 * method checks the ad's type in the order Splash, Interstitial, RewardVideo and stops at the
 * first match.
 */
package com.teltalor.sdk.adn.topon

import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingNotice
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.interstitial.InterstitialAd
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd
import com.teltalor.sdk.loadAd.splash.SplashAd
import unnamed.AdLogger

/**
 * 竞胜竞败回调
 */
internal class TosinATBiddingNotice(var adObject: Any?) : ATBiddingNotice {

    /**
     * 赢了通知（一次性竞价）
     * @param costPrice 成交价格
     * @param secondPrice 第二价格，作为ecpm回传
     * @param extra Map<String, Any>
     */
    override fun notifyBidWin(costPrice: Double, secondPrice: Double, extra: Map<String, Any>?) {
        AdLogger.log("TopOnAdn,tosinADX竞价成功,secondPrice=$secondPrice")

        val map = HashMap<String,Any>()
        // Truncated to a whole number before it becomes a string, e.g. 123.9 becomes "123".
        map["ecpm"] = secondPrice.toInt().toString()

        // Each type check has its own try, so an exception from a binding call is swallowed and
        // control moves on to the next check.
        try {
            if (adObject is SplashAd) {
                (adObject as SplashAd).bindingSuccess(map)
                return
            }
        }catch (_:Throwable){}
        try {
            if (adObject is InterstitialAd) {
                (adObject as InterstitialAd).bindingSuccess(map)
                return
            }
        }catch (_:Throwable){}
        try {
            if (adObject is RewardVideoAd) {
                (adObject as RewardVideoAd).bindingSuccess(map)
                return
            }
        }catch (_:Throwable){}

        // Reached only when no type matched or a binding call threw, because a successful match
        // returns first.
        adObject = null
    }

    /**
     * 输了通知（一次性竞价）
     * @param lossCode 竞败原因枚举值
     * @param winPrice 赢家价格 单位分
     * @param extra Map<String, Any>
     */
    override fun notifyBidLoss(lossCode: String, winPrice: Double, extra: Map<String, Any>?) {
        AdLogger.log("TopOnAdn,tosinADX竞价失败,lossCode=$lossCode,winPrice=$winPrice")
        val map = HashMap<String,Any>()
        // Marks the loss as coming from the TopOn network so the ad object can report who won.
        map["adn"] = SdkEnum.TYPE_TopOnSDK.code
        map["ecpm"] = winPrice.toInt().toString()

        try {
            if (adObject is SplashAd) {
                (adObject as SplashAd).bindingFail(map)
                return
            }
        }catch (_:Throwable){}
        try {
            if (adObject is InterstitialAd) {
                (adObject as InterstitialAd).bindingFail(map)
                return
            }
        }catch (_:Throwable){}
        try {
            if (adObject is RewardVideoAd) {
                (adObject as RewardVideoAd).bindingFail(map)
                return
            }
        }catch (_:Throwable){}

        adObject = null
    }

    /**
     * 汇报竞价广告渲染结果给ADN
     * @param isWinner Bid是否竞胜
     * @param displayPrice 最终价格
     */
    override fun notifyBidDisplay(isWinner: Boolean, displayPrice: Double) {
    }

    /**
     * 最终价格的币种：CNY cent 10^-2
     * @return ATAdConst.CURRENCY
     */
    override fun getNoticePriceCurrency(): ATAdConst.CURRENCY {
        // Matches the currency that the adapter passes to ATBiddingResult.success.
        return ATAdConst.CURRENCY.RMB_CENT
    }
}
