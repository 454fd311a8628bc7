/*
 * Receives the template ad load result for a DomobTemplateAdHolder. On success it stores the ad
 * and its price, starts rendering, and attaches render and dislike listeners. On failure it
 * records an AdError and calls loadCallBack with false.
 */
package unnamed

import android.util.Pair
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 模板广告加载回调
 */
class DomobTemplateLoadListener(private val loader: DomobTemplateAdHolder, private val loadAd: LoadAd) : DMLoadTemplateAdListener {
    override fun onSuccess(dmTemplateAd: DMTemplateAd?) {
        AdLogger.logBidding("${loader.simpleName}___onSuccess", loadAd)
        loader.setDMTemplateAd(dmTemplateAd)
        // A missing ad or a missing price is stored as 0.
        loader.setEcpm((dmTemplateAd?.bidPrice ?: 0L).toInt())

        // The listeners go on before rendering starts: the render may finish inside startRender.
        dmTemplateAd?.setTemplateAdListener(DomobTemplateListener(loader, loadAd))
        dmTemplateAd?.setDislikeAdListener(TemplateDislikeListener(loader, loadAd))
        dmTemplateAd?.startRender()
    }

    override fun onFailed(errorCode: Int, message: String?) {
        AdLogger.logBidding("${loader.simpleName}___onLoadFail___code=$errorCode,message=$message", loadAd)
        loader.setAdError(AdError(errorCode.toString(), message))
        // Within this class, only the failure path calls loadCallBack.
        loader.getLoadCallBack().invoke(Pair.create(false, loader))
    }
}
