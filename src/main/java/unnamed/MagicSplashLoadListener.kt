/*
 * Relays callbacks from a Magic splash ad to its MagicSplashLoader. Load outcomes go to
 * loader.loadCallBack as a (success, loader) pair. On error or timeout, loader.adError is set
 * before the callback so the receiver can read it. User events go to loader.adActionListener,
 * while the data, hidden and show callbacks only log.
 */
package unnamed

import android.util.Pair
import com.google.gson.Gson
import com.teltalor.magic.mgc.ad.splash.MagicSplashAd
import com.teltalor.magic.mgc.ad.splash.MagicSplashAdListener
import com.teltalor.magic.mgc.manage.MagicAdError
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class MagicSplashLoadListener(
    private val loader: MagicSplashLoader,
    private val loadAd: LoadAd
) : MagicSplashAdListener {
    override fun onMgcSplashAdClick(ad: MagicSplashAd?) {
        AdLogger.log("${loader.simpleName}___onMgcSplashAdClick", loadAd)
        loader.adActionListener?.onClick()
    }

    override fun onMgcSplashAdData(
        ad: MagicSplashAd?,
        map: MutableMap<Any?, Any?>?
    ) {
        AdLogger.log("${loader.simpleName}___onMgcSplashAdData___data=${Gson().toJson(map)}", loadAd)
    }

    override fun onMgcSplashAdDidExposure(ad: MagicSplashAd?) {
        AdLogger.log("${loader.simpleName}___onMgcSplashAdDidExposure", loadAd)
        loader.adActionListener?.onShow()
    }

    override fun onMgcSplashAdDidFinish(ad: MagicSplashAd?) {
        AdLogger.log("${loader.simpleName}___onMgcSplashAdDidFinish", loadAd)
        // Finish and skip take the same path, and in both the close is reported before reward
        // verification.
        loader.adActionListener?.onAdClose()
        loader.adActionListener?.onRewardVerify()
    }

    override fun onMgcSplashAdError(
        ad: MagicSplashAd?,
        e: MagicAdError?
    ) {
        AdLogger.log("${loader.simpleName}___onMgcSplashAdError___code=${e?.code},msg=${e?.msg}", loadAd)
        // With a null error, code.toString() yields the string "null" and the message is null.
        loader.adError = AdError(e?.code.toString(), e?.msg)
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }

    override fun onMgcSplashAdHidden(ad: MagicSplashAd?) {
        AdLogger.log("${loader.simpleName}___onMgcSplashAdHidden", loadAd)
    }

    override fun onMgcSplashAdLoaded(ad: MagicSplashAd?) {
        AdLogger.log("${loader.simpleName}___onMgcSplashAdLoaded", loadAd)
        // The price is read from the loader's stored splash ad, not from the callback argument. It
        // falls back to 0 when that ad is null, and is set before success is reported.
        loader.ecpm = loader.mMagicSplashAd?.bidPrice ?: 0
        loader.loadCallBack?.invoke(Pair.create(true, loader))
    }

    override fun onMgcSplashAdShow(ad: MagicSplashAd?) {
        AdLogger.log("${loader.simpleName}___onMgcSplashAdShow", loadAd)
    }

    override fun onMgcSplashAdSkip(ad: MagicSplashAd?) {
        AdLogger.log("${loader.simpleName}___onMgcSplashAdSkip", loadAd)
        loader.adActionListener?.onAdClose()
        loader.adActionListener?.onRewardVerify()
    }

    override fun onMgcSplashAdTimeout(ad: MagicSplashAd?) {
        AdLogger.log("${loader.simpleName}___onMgcSplashAdTimeout___广告请求超时", loadAd)
        // Timeouts are reported as load failures, using the timeout code and text from
        // ErrorCodeEnum.
        loader.adError = AdError(ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR.code.toString(), ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR.content)
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }

}
