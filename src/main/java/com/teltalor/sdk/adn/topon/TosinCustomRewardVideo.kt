/*
 * Connects a Tosin reward video ad to the AnyThink custom reward video adapter contract. A load
 * reads the app and slot ids from the server extras and initialises the SDK through InitTosin. It
 * then builds a RewardVideoAd with this adapter as its listener, and each Tosin callback is
 * forwarded to the inherited mediation load, bidding or impression listener. startBiddingRequest
 * sets a flag before loading, so onLoadSuccess reports an eCPM bid instead of a plain cache-loaded
 * event. The ad instance and isReady are shared by load, show and destory.
 */
package com.teltalor.sdk.adn.topon

import android.app.Activity
import android.content.Context

import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.core.api.ATInitMediation
import com.anythink.core.api.MediationInitCallback
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter
import com.teltalor.sdk.initsdk.init.TosinSDK
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoListener
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig

import unnamed.AdLogger

class TosinCustomRewardVideo : CustomRewardVideoAdapter(), RewardVideoListener {

    /**
     * Assigned only after initialisation succeeds and the context is an Activity. It is null
     * before that and after destory, and show then does nothing.
     */
    private var mCustomRewardVideoAd: RewardVideoAd? = null
    /**
     * Set in onLoadSuccess; isAdReady returns it.
     */
    private var isReady = false
    /**
     * Only startBiddingRequest sets this; onLoadSuccess reads it to choose between answering the
     * bidding listener and the load listener.
     */
    private var isC2SBidding = false
    private var TAG = "TosinAdn_Splash"

    /**
     * Taken from the "slot_id" server extra and returned by getNetworkPlacementId; it stays empty
     * until a load starts.
     */
    private var codeId: String = ""
    private var mAppId: String = ""

    override fun destory() {
        mCustomRewardVideoAd?.destory()
        mCustomRewardVideoAd = null
    }

    override fun getNetworkSDKVersion(): String {
        return TosinSDK.getInstance().sdkVersion
    }

    override fun loadCustomNetworkAd(
        context: Context?,
        serverExtra: Map<String, Any>?,
        localExtra: Map<String, Any>?
    ) {
        // The ids are read before initialisation, so the placement id is known even when
        // initialisation fails.
        mAppId = ATInitMediation.getStringFromMap(serverExtra, "app_id")
        codeId = ATInitMediation.getStringFromMap(serverExtra, "slot_id")

        // The ad is created only inside onSuccess, after initialisation; an initialisation failure
        // becomes a load failure with an empty code.
        InitTosin.instance?.initSDK(context, serverExtra, object : MediationInitCallback {
            override fun onFail(error: String?) {
                notifyATLoadFail("", error)
            }

            override fun onSuccess() {
                AdLogger.log("${TAG}：Load codeId=$codeId")
                // mUserId and mUserData are fields inherited from CustomRewardVideoAdapter and are
                // passed into the Tosin config.
                val config = RewardVideoConfig.Builder()
                    .codeId(codeId)
                    .setUserId(mUserId)
                    .setExtraData(mUserData)
                    .build()
                // A context that is not an Activity fails the load.
                val activity = context as? Activity
                if (activity == null) {
                    notifyATLoadFail("", "context is not an Activity")
                    return
                }
                mCustomRewardVideoAd = RewardVideoAd(activity, config)
                // The adapter is passed as the listener, so the RewardVideoListener overrides
                // below receive the load and playback events of this ad.
                mCustomRewardVideoAd?.loadRewardVideo(this@TosinCustomRewardVideo)
            }
        })
    }

    override fun onADClick() {

        // Each playback event maps onto exactly one method of the inherited impression listener.
        this.mImpressionListener.onRewardedVideoAdPlayClicked()
    }

    override fun onADShow() {
        this.mImpressionListener.onRewardedVideoAdPlayStart()
    }

    override fun onADShowError(fail: String) {
        // Show errors carry an empty error code together with the Tosin message.
        this.mImpressionListener.onRewardedVideoAdPlayFailed("", fail)
    }

    override fun onAdClose() {
        this.mImpressionListener.onRewardedVideoAdClosed()
    }

    override fun onLoadFail(error: AdError?) {
        // A null error produces a null code and a null message.
        notifyATLoadFail(error?.errorCode, error?.errorMsg)
    }

    override fun onRewardVerify() {
        // Reward verification is reported separately from onVideoComplete, which only signals that
        // playback ended.
        this.mImpressionListener.onReward()

    }

    override fun onVideoComplete() {
        this.mImpressionListener.onRewardedVideoAdPlayEnd()
    }

    override fun show(activity: Activity?) {
        activity?.let {
            // With a null activity or no loaded ad, nothing is shown and no failure is reported.
            mCustomRewardVideoAd?.showAd(it)
        }
    }

    override fun onExposure() {
    }

    override fun getNetworkName(): String {
        return ""
    }

    override fun onLoadSuccess() {
        isReady = true
        AdLogger.log("${TAG}：onLoadSuccess___orderNo=${mCustomRewardVideoAd?.orderNo},ecpm=${mCustomRewardVideoAd?.ecpm}")
        if (isC2SBidding) {
            if (mBiddingListener != null) {
                if (mCustomRewardVideoAd != null) {
                    // The bid price is the ad's ecpm in RMB cents, so an ecpm of 150 is offered as
                    // 150 cents; a null ad would bid 0. The current time in milliseconds is passed
                    // as the token string.
                    mBiddingListener.onC2SBiddingResultWithCache(
                        ATBiddingResult.success(
                            mCustomRewardVideoAd?.ecpm ?: 0,
                            System.currentTimeMillis().toString(), TosinATBiddingNotice(
                                mCustomRewardVideoAd
                            ), ATAdConst.CURRENCY.RMB_CENT
                        ), null
                    )
                } else {
                    notifyATLoadFail("", "GDT: SplashAD had been destroy.")
                }
            }
        } else {
            // Loads without bidding signal readiness through the load listener instead.
            mLoadListener.onAdCacheLoaded()
        }

    }

    override fun isAdReady(): Boolean {
        return isReady
    }

    override fun getNetworkPlacementId(): String {
        return codeId
    }

    override fun startBiddingRequest(
        context: Context?,
        serverExtra: Map<String, Any>?,
        localExtra: Map<String, Any>?,
        biddingListener: ATBiddingListener?
    ): Boolean {
        // The flag must be set before loading so that the later onLoadSuccess takes the bidding
        // branch. The result arrives later through mBiddingListener.
        isC2SBidding = true
        loadCustomNetworkAd(context, serverExtra, localExtra)
        return true
    }
}
