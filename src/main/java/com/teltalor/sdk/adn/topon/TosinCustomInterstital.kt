/*
 * Adapts a Tosin interstitial to TopOn's custom interstitial adapter and also serves as the ad's
 * own listener. A load reads app_id and slot_id, initializes Tosin through the shared InitTosin,
 * then builds and loads an InterstitialAd on the Activity context. On load success, a C2S bidding
 * request reports the ad's ecpm with a TosinATBiddingNotice, while a normal load reports the cache
 * as loaded. Show, click and close events go to TopOn's impression listener, and destory releases
 * the ad.
 */
package com.teltalor.sdk.adn.topon

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.core.api.MediationInitCallback
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter
import com.teltalor.sdk.initsdk.init.TosinSDK
import com.teltalor.sdk.loadAd.interstitial.InterstitialAd
import com.teltalor.sdk.loadAd.interstitial.InterstitialListener
import com.teltalor.sdk.loadAd.interstitial.config.InterstitialConfig
import com.teltalor.sdk.loadAd.model.AdError
import unnamed.AdLogger

class TosinCustomInterstital : CustomInterstitialAdapter(), InterstitialListener {
    private var TAG = "TosinAdn_Interstital"
    private var codeId = ""
    private var mAppId = ""
    private var mCustomInterstitialAd: InterstitialAd? = null
    private var isReady = false
    /**
     * Set by startBiddingRequest before the load starts. onLoadSuccess reads it to choose between
     * returning a bid result and signalling a plain cache load.
     */
    private var isC2SBidding = false
    override fun loadCustomNetworkAd(context: Context?, serverExtra: Map<String, Any>?, localExtra: Map<String, Any>?) {
        mAppId = getStringFromMap(serverExtra, "app_id")
        codeId = getStringFromMap(serverExtra, "slot_id")

        InitTosin.instance?.initSDK(context, serverExtra, object : MediationInitCallback{
            override fun onFail(fail: String?) {
                notifyATLoadFail("",fail)
            }

            override fun onSuccess() {
                AdLogger.log(TAG + "：Load codeId=" + codeId)

                val interstitialConfig = InterstitialConfig.Builder()
                    .codeId(codeId)
                    .setUserId(mUserId)
                    .build()
                // InterstitialAd needs an Activity, so a load from any other kind of Context fails
                // here.
                val activity = context as? Activity
                if (activity == null) {
                    notifyATLoadFail("", "context is not an Activity")
                    return
                }
                mCustomInterstitialAd = InterstitialAd(activity, interstitialConfig)
                // The adapter passes itself as the listener, so the ad's onLoadSuccess and
                // onLoadFail callbacks come back into this class.
                mCustomInterstitialAd?.loadInterstitial(this@TosinCustomInterstital)
            }
        })
    }

    /**
     * 聚合接口展示广告
     *
     * @param activity
     */
    override fun show(activity: Activity?) {
        if (activity != null) {
            mCustomInterstitialAd?.showAd(activity)
        }
    }

    /**
     * Becomes true on the first load success.
     */
    override fun isAdReady(): Boolean {
        return isReady
    }

    override fun onLoadSuccess() {
        isReady = true
        AdLogger.log(TAG + "：onLoadSuccess___orderNo=" + mCustomInterstitialAd?.orderNo + ",ecpm=" + mCustomInterstitialAd?.getEcpm())
        if (isC2SBidding) {
            if (mBiddingListener != null) {
                if (mCustomInterstitialAd != null) {
                    // Falls back to 0 when the ad returns no ecpm.
                    val ecpm = mCustomInterstitialAd?.getEcpm() ?: 0
                    // Uses the current time in milliseconds as the token. The notice keeps the ad,
                    // so TopOn's later win or loss reaches its bindingSuccess or bindingFail.
                    val bidSuccess = ATBiddingResult.success(
                        ecpm,
                        System.currentTimeMillis().toString(),
                        TosinATBiddingNotice(mCustomInterstitialAd),
                        ATAdConst.CURRENCY.RMB_CENT
                    )
                    // No separate base ad is passed; the loaded ad stays in mCustomInterstitialAd
                    // for show.
                    mBiddingListener.onC2SBiddingResultWithCache(bidSuccess, null)
                } else {
                    notifyATLoadFail("", "GDT: SplashAD had been destroy.")
                }
            }
        } else {
            mLoadListener.onAdCacheLoaded()
        }
    }

    override fun startBiddingRequest(context: Context?, serverExtra: Map<String, Any>?, localExtra: Map<String, Any>?, biddingListener: ATBiddingListener?): Boolean {
        // Must be set before the load, because onLoadSuccess may run asynchronously and reads the
        // flag then.
        isC2SBidding = true
        loadCustomNetworkAd(context, serverExtra, localExtra)
        return true
    }

    override fun getNetworkSDKVersion(): String {
        return TosinSDK.instance.sdkVersion
    }

    override fun getNetworkName(): String {
        return ""
    }

    override fun getNetworkPlacementId(): String {
        return codeId
    }

    override fun onShow() {
        mImpressListener.onInterstitialAdShow()
    }

    /**
     * A null error gives TopOn a null code and a null message.
     */
    override fun onLoadFail(error: AdError?) {
        notifyATLoadFail(error?.errorCode?.toString(), error?.errorMsg)
    }

    override fun onADClick() {
        mImpressListener.onInterstitialAdClicked()
    }

    override fun onShowError(fail: String) {
    }

    override fun onExposure() {
    }

    override fun onAdClose() {

        mImpressListener.onInterstitialAdClose()
    }

    /**
     * Clears the reference after destroying the ad, so a later show call does nothing.
     */
    override fun destory() {
        if (mCustomInterstitialAd != null) {
            mCustomInterstitialAd?.destory()
            mCustomInterstitialAd = null
        }
    }
}
