package com.teltalor.sdk.loadAd

import android.app.Activity
import com.teltalor.sdk.datasource.bean.AddRequestAdBody
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.initsdk.init.TosinSDK
import com.teltalor.sdk.loadAd.model.AdConfig
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdPrefs
import unnamed.AsyncLoadLambda
import unnamed.BaseAdLoader
import unnamed.BiddingFloorAdLoader
import unnamed.PositionAdLoader

/**
 * What the public ads of one Tosin position share (reward video, splash, interstitial): load gets
 * the position's config (from the AdPrefs cache while it is fresh, else from the Tosin server) and
 * runs its auction (BiddingFloorAdLoader) for the format positionType; the winning loader (mAd)
 * holds the ad, and the outcome is reported to the Tosin server. The host's own auction result
 * goes to the winner through bindingSuccess/bindingFail. A position's reflow ad
 * (ReflowAdLoadUtils) is loaded at its shows and shown after its close.
 */
abstract class PositionAd(protected var activity: Activity?, private val config: AdConfig, private val positionType: Int) {
    private var biddingLoader: BiddingFloorAdLoader? = null
    protected var mAd: BaseAdLoader? = null
    protected var positionData: PositionData? = null
    var orderNo: String? = null
    @get:JvmName("ecpmValue")
    var ecpm: Int = 0
    fun getEcpm(): Int = ecpm

    protected fun load(onFail: (AdError?) -> Unit, onSuccess: () -> Unit) {
        val context = activity ?: return onFail(AdError(ErrorCodeEnum.TYPE_Pision_Empty.code.toString(), "activity is null"))
        val codeId = config.codeId ?: ""
        val useCache = !AdPrefs.getInstance(context).getString("posin_data_$codeId").isNullOrEmpty() &&
                !TosinSDK.getInstance().isNotGoHttp(codeId)
        PositionAdLoader.loadPosition(useCache, context, codeId, { positionData ->
            this.positionData = positionData
            val trackId = UUID.randomUUID().toString().replace("-", "")
            orderNo = trackId
            biddingLoader = BiddingFloorAdLoader().also {
                it.load(codeId, trackId, context, config, positionType, positionData,
                    { error ->
                        report(it, codeId, trackId, error)
                        onFail(error)
                    },
                    { adInfo ->
                        mAd = adInfo.ad
                        ecpm = adInfo.ad?.ecpm ?: 0
                        report(it, codeId, trackId, null)
                        onSuccess()
                    })
            }
        }, { msg ->
            onFail(AdError(ErrorCodeEnum.TYPE_Pision_Empty.code.toString(), msg))
        })
    }

    /** Reports this load's requests and their outcomes to the Tosin server. */
    private fun report(loader: BiddingFloorAdLoader, codeId: String, trackId: String, error: AdError?) {
        val body = AddRequestAdBody(thirdUserId = config.userId ?: "", trackId = trackId, adSpaceId = codeId,
            sdkVersion = TosinSDK.getInstance().sdkVersion, adType = positionType,
            requestTime = System.currentTimeMillis().toString(), errorCode = error?.errorCode ?: "",
            requestProcess = loader.getRequestResults().toMutableList(), extraInfo = loader.collectRequests().toMutableList())
        CoroutineScope(Dispatchers.IO).launch { AsyncLoadLambda(body).invoke(this) }
    }

    /** A position with a reflow counts its shows there; after the close its reflow ad may show. */
    protected fun reflowOnShow() {
        val data = positionData?.takeIf { it.reflow != null } ?: return
        activity?.let { ReflowAdLoadUtils.instance.loadReflowCallBack(it, positionType, data) }
    }

    protected fun reflowOnClose() {
        if (positionData?.reflow != null) ReflowAdLoadUtils.instance.showReflowAd()
    }

    /** The loaded ad when it can be shown, else null. */
    protected fun readyAd(): BaseAdLoader? = mAd?.takeIf { it.isReady() }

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

    open fun destory() {
        biddingLoader?.destroy()
        mAd?.release()
        biddingLoader = null
        mAd = null
        activity = null
    }
}
