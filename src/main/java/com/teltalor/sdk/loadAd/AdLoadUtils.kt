package com.teltalor.sdk.loadAd

import android.app.Activity
import android.content.Context
import com.teltalor.sdk.datasource.bean.AddRequestAdBody
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.initsdk.init.TosinSDK
import com.teltalor.sdk.loadAd.model.AdConfig
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdBase
import unnamed.AsyncLoadLambda
import unnamed.BaseAdLoader

/**
 * Loads the ad of one position for the SDK's own use (the reflow ad): the position's auction as
 * the public ads run it (PositionAd), the winner handed on as an AdBase with its position data.
 * upAction reports what became of it (SDKRequestBehaviorTypeEnum: 4 show, 5 click, 6 close,
 * 7 reward) to the Tosin server.
 */
class AdLoadUtils {
    fun loadAd(context: Context, id: String?, type: Int?, onError: (AdError?) -> Unit, onSuccess: (PositionData, AdBase) -> Unit) {
        object : PositionAd(context as? Activity, AdConfig(id), type ?: 0) {
            init {
                load(onError) {
                    val ad = mAd
                    val data = positionData
                    if (ad != null && data != null) onSuccess(data, ad as? AdBase ?: LoaderAd(ad))
                }
            }
        }
    }

    fun upAction(ad: AdBase?, type: Int) {
        val loadAd = ad?.loadAd ?: return
        val body = AddRequestAdBody(thirdUserId = loadAd.userId ?: "", trackId = loadAd.trackId, adSpaceId = loadAd.adSpaceId,
            sdkVersion = TosinSDK.getInstance().sdkVersion, adType = loadAd.loadPositionType, adSource = loadAd.adSource?.code,
            adSourceName = loadAd.adSource?.content, requestTime = System.currentTimeMillis().toString(),
            requestBehaviorType = type, upStreamSpaceId = loadAd.codeId, cpm = ad.ecpm.toString(), isAdx = loadAd.isAdx)
        CoroutineScope(Dispatchers.IO).launch { AsyncLoadLambda(body).invoke(this) }
    }

    /** A loader of the bidding flow as an AdBase: its show, listener and bidding go to the loader. */
    private class LoaderAd(private val ad: BaseAdLoader) : AdBase() {
        init {
            loadAd = ad.loadAd
            ecpm = ad.ecpm
        }

        override fun isReady(): Boolean = ad.isReady()

        override fun show() {
            ad.showActivity = showActivity
            ad.viewGroup = viewGroup
            ad.adListener = adListener
            ad.show()
        }

        override fun notifyWin(binddingData: BinddingData, binddingDataWin: BinddingData) = ad.bindWinner(binddingData, binddingDataWin)

        override fun notifyLoss(loseBinddingData: BinddingData) = ad.bindLoser(loseBinddingData)

        override fun destroy() = ad.release()
    }
}
