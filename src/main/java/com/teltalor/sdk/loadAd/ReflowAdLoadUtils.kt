/*
 * Counts splash, interstitial and reward-video loads per type and, once a count passes the
 * interval in the position's reflow data, loads an extra reflow ad through a new AdLoadUtils. A
 * Handler-posted runnable polls every second and shows the stored reflow ad only after
 * showReflowAd() has raised the show flag. Before showing, it attaches listeners that report show,
 * click, close and reward actions via adLoadUtils.upAction and resets the counter of the
 * triggering load type. Each load is expected to call loadReflowCallBack, then showReflowAd when
 * display is allowed; all state lives in the single shared instance.
 */
package com.teltalor.sdk.loadAd

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SDKRequestBehaviorTypeEnum
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener
import unnamed.AdBase
import unnamed.AdLogger

/**
 * Only the companion's instance exists, so counters and the pending reflow ad are shared by every
 * caller.
 */
class ReflowAdLoadUtils private constructor(){
    /**
     * Raised only by showReflowAd; lowered at the start of every loadReflowCallBack and again once
     * the reflow ad is shown.
     */
    private var isCanShow = false
    /**
     * Each counter grows by one per load of its type and returns to zero only when a reflow ad
     * triggered by that type is shown.
     */
    private var mShowSplashCount = 0
    private var mShowInterstitialCount = 0
    private var mShowRewardCount = 0
    /**
     * Set when the reflow load succeeds and cleared on close or show failure, so a closed ad is
     * never shown twice.
     */
    internal var mReflowAd: AdBase? = null
    internal var adLoadUtils: AdLoadUtils? = null
    private var mContext: Activity? = null
    /**
     * Load type that last crossed its threshold; the runnable uses it to pick which counter to
     * reset.
     */
    private var mReflowLoadType = 0
    private var mReflowInfo: PositionData.ReflowData? = null
    /**
     * Made lazily and set to null after a close or show failure, so the next call creates a fresh
     * one.
     */
    private var mHandler: Handler? = null
    private  var mRunnable: Runnable?=null
    companion object {
        @JvmStatic
        val instance = ReflowAdLoadUtils()
    }


    fun loadReflowCallBack(context: Context, loadType: Int,
        positionData: PositionData
    ) {
        // Callers must pass an Activity; any other Context makes this cast throw.
        mContext = context as Activity
        // Clears a showReflowAd from an earlier load so it cannot release an ad for this one.
        isCanShow = false
        if (mHandler == null) {
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, such as the main thread.
            mHandler = Handler()
        }
        // The runnable is built only while null and reads the load type and reflow data of the
        // load that last requested a reflow ad. Later calls reuse it until a close or show failure clears it.
        if (mRunnable == null) {
            // Polls every second until showReflowAd() was called and a reflow ad has been loaded
            mRunnable = object :Runnable{
                override fun run() {
                    // A finishing activity ends polling, because this return skips the repost and
                    // drops the reference.
                    if (mContext?.isFinishing == true) {
                        mContext = null
                        return
                    }
                    if (isCanShow && mReflowAd != null) {
                        AdLogger.log("广告关闭，开始展示回流")

                        isCanShow = false
                        // Reset the counter of the load type that triggered the reflow
                        if (mReflowLoadType == PostionEnum.TYPE_splash.code) {
                            mShowSplashCount = 0
                        } else if (mReflowLoadType == PostionEnum.TYPE_interaction.code) {
                            mShowInterstitialCount = 0
                        } else {
                            mShowRewardCount = 0
                        }
                        val reflowInfo: PositionData.ReflowData? = mReflowInfo
                        val reflowType: Int? = reflowInfo?.type
                        // Listeners are attached only for interstitial and reward-video reflow
                        // types; any other type is shown without callbacks.
                        if (reflowType != null && reflowType == PostionEnum.TYPE_interaction.code) {
                            mReflowAd?.setInterstitialListener(
                                object : AdInterstitialListener {
                                    override fun onShow() {
                                        adLoadUtils?.upAction(mReflowAd, SDKRequestBehaviorTypeEnum.TYPE_SHOW.code)
                                    }

                                    override fun onClick() {
                                        adLoadUtils?.upAction(mReflowAd, SDKRequestBehaviorTypeEnum.TYPE_CLICK.code)
                                    }

                                    override fun onAdClose() {
                                        adLoadUtils?.upAction(mReflowAd, SDKRequestBehaviorTypeEnum.TYPE_CLOSE.code)

                                        // With the handler and runnable cleared, the next
                                        // loadReflowCallBack builds new ones around its own state.
                                        mHandler = null
                                        mRunnable = null
                                        mReflowAd = null
                                    }

                                    override fun onShowFail(fail: String) {
                                        mHandler = null
                                        mRunnable = null
                                        mReflowAd = null
                                    }
                                },
                            )
                        } else {
                            if (reflowType != null && reflowType == PostionEnum.TYPE_rewardVideo.code) {
                                mReflowAd?.setRewardVideoListener(
                                    object : AdRewardVideoListener {
                                        override fun onRewardVerify() {
                                            adLoadUtils?.upAction(mReflowAd, SDKRequestBehaviorTypeEnum.TYPE_REWARD.code)
                                        }

                                        override fun onShow() {
                                            adLoadUtils?.upAction(mReflowAd, SDKRequestBehaviorTypeEnum.TYPE_SHOW.code)
                                        }

                                        override fun onVideoComplete() {
                                        }

                                        override fun onClick() {
                                            adLoadUtils?.upAction(mReflowAd, SDKRequestBehaviorTypeEnum.TYPE_CLICK.code)
                                        }

                                        override fun onAdClose() {
                                            adLoadUtils?.upAction(mReflowAd, SDKRequestBehaviorTypeEnum.TYPE_CLOSE.code)

                                            mHandler = null
                                            mRunnable = null
                                            mReflowAd = null
                                        }

                                        override fun onShowFail(fail: String) {
                                            mHandler = null
                                            mRunnable = null
                                            mReflowAd = null
                                        }
                                    },
                                )
                            }
                        }
                        // The ad receives the current activity before show is called.
                        mContext?.let { activity ->
                            mReflowAd?.setActivity(activity)
                        }
                        mReflowAd?.show()
                        // Removes pending posts of this runnable, so polling stops until the next
                        // loadReflowCallBack posts it again.
                        mRunnable?.let { runnable ->
                            mHandler?.removeCallbacks(runnable)
                        }
                    } else {
                        mRunnable?.let { runnable ->
                            mHandler?.postDelayed(runnable, 1 * 1000.toLong())
                        }
                    }
                }
            }
        }
        // Posting happens on every call, even when the reflow checks below return early.
        mRunnable?.let { runnable ->
            mHandler?.postDelayed(runnable, 1 * 1000.toLong())
        }
        if (positionData.reflow == null) {
            return
        }
        // An sw value of 0 disables reflow for this position.
        if (positionData.reflow?.sw == 0) {
            return
        }
        // With interval 2 the threshold is 3: calls one and two return, and the third loads. A
        // null interval gives threshold 1, so every call loads. A load type matching none of the
        // three checks skips straight to loading.
        if (loadType == PostionEnum.TYPE_splash.code) {
            mShowSplashCount++
            if (mShowSplashCount < (positionData.reflow?.interval?:0) + 1) {
                return
            }
            AdLogger.log("满足回流___loaType=" + loadType + "___loadCount=" + mShowSplashCount + "___加载回流")
        }
        if (loadType == PostionEnum.TYPE_interaction.code) {
            mShowInterstitialCount++
            if (mShowInterstitialCount < (positionData.reflow?.interval?:0) + 1) {
                return
            }
            AdLogger.log("满足回流___loaType=" + loadType + "___loadCount=" + mShowInterstitialCount + "___加载回流")
        }
        if (loadType == PostionEnum.TYPE_rewardVideo.code) {
            mShowRewardCount++
            if (mShowRewardCount < (positionData.reflow?.interval?:0) + 1) {
                return
            }
            AdLogger.log("满足回流___loaType=" + loadType + "___loadCount=" + mShowRewardCount + "___加载回流")
        }
        val reflowInfo:PositionData.ReflowData = positionData.reflow?: return
        // Kept so the runnable later resets the right counter and chooses listeners from this
        // reflow data.
        mReflowLoadType = loadType
        mReflowInfo = reflowInfo
        // A new loader replaces any earlier one, so listener upAction reports go through the
        // latest loader.
        adLoadUtils = AdLoadUtils()
        adLoadUtils?.loadAd(
            context,
            reflowInfo.id,
            reflowInfo.type,
            { adError: AdError? -> reportLoadError(adError) },
            { data, reflowAd ->
                onReflowLoadSuccess(
                    this,
                    data,
                    reflowAd,
                )
            },
        )
    }



    /**
     * Failure is only logged; any earlier mReflowAd is left in place.
     */
    private fun reportLoadError(
        adError: AdError?
    ) {
        AdLogger.logWithTag("reflowCallBack_loadError:code=" + adError?.errorCode + ",msg=" + adError?.errorMsg, null)
    }
    private fun onReflowLoadSuccess(
        self: ReflowAdLoadUtils,
        positionData: PositionData,
        adBase: AdBase
    ) {
        AdLogger.logWithTag("reflowCallBack_loadSuccess", null)
        // Storing the ad lets the polling runnable's check succeed once the show flag is also set.
        self.mReflowAd = adBase
    }

    fun showReflowAd() {
        // If no reflow ad is loaded yet, the runnable keeps polling and shows it on the first tick
        // after loading finishes.
        isCanShow = true
    }

}
