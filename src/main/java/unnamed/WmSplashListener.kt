/*
 * Adapts splash SDK callbacks for a TalnoBexSplashAd, logging each one through AdLogger. A
 * successful request copies the ad's ecpm, or 0 when absent, and reports success through
 * loadCallBack. A no-ad result stores an AdError with the load-failure code and reports failure.
 * Material download success is only logged, while download and exposure failures go to onShowFail.
 * After zoom-out, half-screen events map to the same show, click and close calls as the
 * full-screen ones.
 */
package unnamed

import android.util.Pair

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.talnobex.common.Ilistener.XAdSplashListener

class WmSplashListener(private val talnoBexSplashAd: TalnoBexSplashAd, private val loadAd: LoadAd) : XAdSplashListener {

    override fun onAdRequest() { //广告请求成功的回调
        AdLogger.log(talnoBexSplashAd.simpleName + "___onAdRequest", loadAd)
        talnoBexSplashAd.ecpm = talnoBexSplashAd.wmSplashAd?.ecpm?:0
        talnoBexSplashAd.loadCallBack?.invoke(Pair.create<Boolean, BaseAdLoader>(true, talnoBexSplashAd))
    }

    override fun onNoAd(s: String) { //广告请求失败的回调
        AdLogger.log(talnoBexSplashAd.simpleName + "___onNoAd___error=" + s, loadAd)
        // The SDK's message is kept as the error text beside the fixed load-failure enum code.
        talnoBexSplashAd.adError = AdError((ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code).toString(), s)
        talnoBexSplashAd.loadCallBack?.invoke(Pair.create<Boolean, BaseAdLoader>(false, talnoBexSplashAd))
    }

    override fun onAdDownloadSuccess() { //广告素材加载成功
        AdLogger.log(talnoBexSplashAd.simpleName + "___onAdDownloadSuccess", loadAd)
    }

    override fun onAdDownloadFail(s: String) { //广告素材加载失败
        AdLogger.log(talnoBexSplashAd.simpleName + "___onAdDownloadFail___fail=$s", loadAd)
        talnoBexSplashAd.adListener?.onShowFail("onAdDownloadFail___error=$s")
    }

    override fun onExposure() { //广告曝光
        AdLogger.log(talnoBexSplashAd.simpleName + "___onExposure", loadAd)
        talnoBexSplashAd.adListener?.onShow()
    }

    override fun onClick() { //广告被点击
        AdLogger.log(talnoBexSplashAd.simpleName + "___onClick", loadAd)
        talnoBexSplashAd.adListener?.onClick()
    }

    override fun onAdDismissed() { //广告关闭
        AdLogger.log(talnoBexSplashAd.simpleName + "___onAdDismissed", loadAd)
        talnoBexSplashAd.adListener?.onAdClose()
        talnoBexSplashAd.adListener?.onRewardVerify()
    }

    override fun onExposureFailed(s: String) { //广告曝光失败
        AdLogger.log(talnoBexSplashAd.simpleName + "___onExposureFailed___fail=$s", loadAd)
        talnoBexSplashAd.adListener?.onShowFail("onExposureFailed___error=$s")
    }

    override fun onAdZoomOut() { //广告由全屏，放弃全屏，转成半屏模式
        AdLogger.log(talnoBexSplashAd.simpleName + "___onAdZoomOut", loadAd)
        // onShow can therefore fire twice for one ad: once on exposure and again on zoom-out.
        talnoBexSplashAd.adListener?.onShow()
    }

    override fun onAdZoomOutClick() { //半屏开屏广告点击
        AdLogger.log(talnoBexSplashAd.simpleName + "___onAdZoomOutClick", loadAd)
        talnoBexSplashAd.adListener?.onClick()
    }

    override fun onAdZoomOutDismissed() { //半屏开屏广告关闭的回调
        AdLogger.log(talnoBexSplashAd.simpleName + "___onAdZoomOutDismissed", loadAd)
        // As with full-screen dismissal, closing is followed by onRewardVerify, so a listener sees
        // both on either close path.
        talnoBexSplashAd.adListener?.onAdClose()
        talnoBexSplashAd.adListener?.onRewardVerify()
    }
}
