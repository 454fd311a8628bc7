/*
 * Connects a Tosin splash ad to the AnyThink custom splash adapter contract. Loading reads the app
 * and slot ids from the server extras and initialises the SDK through InitTosin. It then creates a
 * SplashAd with this adapter as its listener, and the Tosin splash callbacks are forwarded to the
 * inherited impression listener. When the load came from startBiddingRequest, onLoadSuccess
 * answers the bidding listener with the ad's eCPM; otherwise it reports a cache load. show places
 * the ad into a container view that the caller supplies.
 */
package com.teltalor.sdk.adn.topon

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.core.api.ATInitMediation
import com.anythink.core.api.ErrorCode
import com.anythink.core.api.MediationInitCallback
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter
import com.teltalor.sdk.initsdk.init.TosinSDK
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.splash.SplashAd
import com.teltalor.sdk.loadAd.splash.SplashListener
import com.teltalor.sdk.loadAd.splash.config.SplashConfig

import unnamed.AdLogger

class TosinCustomSplash : CustomSplashAdapter(), SplashListener {

    /**
     * Created only after successful initialisation with an Activity context, and used by show and
     * by the bid in onLoadSuccess.
     */
    private var mCustomSplashAd: SplashAd? = null
    private var isReady = false
    /**
     * Set only by startBiddingRequest, which decides how onLoadSuccess reports.
     */
    private var isC2SBidding = false
    private var TAG = "TosinAdn_Splash"

    private var codeId: String = ""
    private var mAppId: String = ""

    /**
     * Nothing is released here, so mCustomSplashAd keeps its reference.
     */
    override fun destory() {
    }

    override fun getNetworkSDKVersion(): String {
        return TosinSDK.getInstance().sdkVersion
    }

    override fun loadCustomNetworkAd(
        context: Context?,
        serverExtra: Map<String, Any>?,
        localExtra: Map<String, Any>?
    ) {
        mAppId = ATInitMediation.getStringFromMap(serverExtra, "app_id")
        codeId = ATInitMediation.getStringFromMap(serverExtra, "slot_id")
        // Initialisation failure is reported as a load failure with an empty code; the ad is built
        // only in onSuccess.
        InitTosin.instance?.initSDK(context, serverExtra, object : MediationInitCallback {
            override fun onFail(error: String?) {
                notifyATLoadFail("", error)
            }

            override fun onSuccess() {
                AdLogger.log("${TAG}：Load codeId=$codeId")
                // The splash config carries only the code id, with no user id or extra data.
                val config = SplashConfig.Builder().codeId(codeId).build()
                // A context that is not an Activity fails the load.
                val activity = context as? Activity
                if (activity == null) {
                    notifyATLoadFail("", "context is not an Activity")
                    return
                }
                mCustomSplashAd = SplashAd(activity, config)
                // The adapter is passed as the SplashListener, so its overrides receive this ad's
                // events.
                mCustomSplashAd?.loadSplash(this@TosinCustomSplash)
            }
        })
    }

    override fun onExposure() {
    }

    override fun onClicked() {
        this.mImpressionListener.onSplashAdClicked()
    }

    override fun onDismiss() {
        this.mImpressionListener.onSplashAdDismiss()
    }

    override fun onLoadFail(error: AdError?) {
        notifyATLoadFail(error?.errorCode, error?.errorMsg)
    }

    override fun onShow() {
        this.mImpressionListener.onSplashAdShow()
    }

    override fun onShowFail(fail: String) {
        // A show failure is wrapped as a mediation error with the fixed code "4006", an empty
        // network code and the Tosin message.
        this.mImpressionListener.onSplashAdShowFail(
            ErrorCode.getErrorCode(
                "4006", "",
                fail
            )
        )
    }

    /**
     * The activity argument is not used; the ad goes into parentView. A null parentView or a
     * missing ad shows nothing and reports no failure.
     */
    override fun show(activity: Activity?, parentView: ViewGroup?) {

        parentView?.let {
            mCustomSplashAd?.showAd(parentView)
        }
    }

    override fun getNetworkName(): String {
        return ""
    }

    /**
     * isReady becomes true before reporting, so isAdReady already answers true when a listener
     * reacts.
     */
    override fun onLoadSuccess() {
        isReady = true
        AdLogger.log("${TAG}：onLoadSuccess___orderNo=${mCustomSplashAd?.orderNo},ecpm=${mCustomSplashAd?.ecpm}")
        if (isC2SBidding) {
            if (mBiddingListener != null) {
                if (mCustomSplashAd != null) {
                    // The bid uses the splash ecpm in RMB cents, or 0 if it is missing, with the
                    // current time in milliseconds as the token.
                    mBiddingListener.onC2SBiddingResultWithCache(
                        ATBiddingResult.success(
                            mCustomSplashAd?.ecpm ?: 0,
                            System.currentTimeMillis().toString(), TosinATBiddingNotice(
                                mCustomSplashAd
                            ), ATAdConst.CURRENCY.RMB_CENT
                        ), null
                    )
                } else {
                    notifyATLoadFail("", "TosinAdn: SplashAD had been destroy.")
                }
            }
        } else {
            // Loads without bidding notify the load listener that the ad is cached.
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
        // The bidding flag is set before loading so that the later onLoadSuccess answers the
        // bidding listener rather than the load listener.
        isC2SBidding = true
        loadCustomNetworkAd(context, serverExtra, localExtra)
        return true
    }
}
