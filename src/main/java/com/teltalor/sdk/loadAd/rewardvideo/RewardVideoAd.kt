package com.teltalor.sdk.loadAd.rewardvideo

import android.app.Activity
import com.teltalor.sdk.datasource.bean.AddRequestAdBody
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.initsdk.init.TosinSDK
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdPrefs
import unnamed.AsyncLoadLambda
import unnamed.BaseAdLoader
import unnamed.BiddingFloorAdLoader
import unnamed.PositionAdLoader
import unnamed.ReportRewardCallback

/**
 * A reward video ad of one Tosin position. loadRewardVideo gets the position's config (from the
 * AdPrefs cache while it is fresh, else from the Tosin server) and runs its auction
 * (BiddingFloorAdLoader); the winning loader holds the ad. showAd shows it and passes its events
 * on to the RewardVideoListener.
 */
class RewardVideoAd(private var activity: Activity?, private val config: RewardVideoConfig) {
    private var listener: RewardVideoListener? = null
    private var biddingLoader: BiddingFloorAdLoader? = null
    private var mAd: BaseAdLoader? = null
    var orderNo: String? = null
    var ecpm: Int = 0

    fun loadRewardVideo(listener: RewardVideoListener?) {
        this.listener = listener
        val context = activity ?: return
        val codeId = config.codeId ?: ""
        val useCache = !AdPrefs.getInstance(context).getString("posin_data_$codeId").isNullOrEmpty() &&
                !TosinSDK.getInstance().isNotGoHttp(codeId)
        PositionAdLoader.loadPosition(useCache, context, codeId, { positionData ->
            val trackId = UUID.randomUUID().toString().replace("-", "")
            orderNo = trackId
            biddingLoader = BiddingFloorAdLoader().also {
                it.load(codeId, trackId, context, config, PostionEnum.TYPE_rewardVideo.code, positionData,
                    { error ->
                        report(it, codeId, trackId, error)
                        this.listener?.onLoadFail(error)
                    },
                    { adInfo ->
                        mAd = adInfo.ad
                        ecpm = adInfo.ad?.ecpm ?: 0
                        report(it, codeId, trackId, null)
                        this.listener?.onLoadSuccess()
                    })
            }
        }, { msg ->
            this.listener?.onLoadFail(AdError(ErrorCodeEnum.TYPE_Pision_Empty.code.toString(), msg))
        })
    }

    /** Reports this load's requests and their outcomes to the Tosin server. */
    private fun report(loader: BiddingFloorAdLoader, codeId: String, trackId: String, error: AdError?) {
        val body = AddRequestAdBody(thirdUserId = config.userId ?: "", trackId = trackId, adSpaceId = codeId,
            sdkVersion = TosinSDK.getInstance().sdkVersion, adType = PostionEnum.TYPE_rewardVideo.code,
            requestTime = System.currentTimeMillis().toString(), errorCode = error?.errorCode ?: "",
            requestProcess = loader.getRequestResults().toMutableList(), extraInfo = loader.collectRequests().toMutableList())
        CoroutineScope(Dispatchers.IO).launch { AsyncLoadLambda(body).invoke(this) }
    }

    fun showAd(activity: Activity?) {
        val ad = mAd
        if (ad == null || !ad.isReady()) {
            listener?.onADShowError(ErrorCodeEnum.TYPE_Pision_ShowError.content)
            return
        }
        ad.showActivity = activity
        ad.adListener = object : AdRewardVideoListener {
            override fun onShow() {
                listener?.onADShow()
                listener?.onExposure()
            }

            override fun onClick() {
                listener?.onADClick()
            }

            override fun onShowFail(error: String?) {
                listener?.onADShowError(error)
            }

            override fun onAdClose() {
                listener?.onAdClose()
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

    /** The host's auction won: the ad reports its own price and the second price (map "ecpm"). */
    fun bindingSuccess(map: Map<String, Any>?) {
        val ad = mAd ?: return
        ad.bindWinner(BinddingData(ad.loadAd, ad.ecpm), BinddingData(ad.loadAd, map?.get("ecpm")?.toString()?.toIntOrNull()))
    }

    /** The host's auction lost to the price in map "ecpm". */
    fun bindingFail(map: Map<String, Any>?) {
        val ad = mAd ?: return
        ad.bindLoser(BinddingData(ad.loadAd, map?.get("ecpm")?.toString()?.toIntOrNull()))
    }

    fun destory() {
        biddingLoader?.destroy()
        mAd?.release()
        biddingLoader = null
        mAd = null
        listener = null
        activity = null
    }
}
