/*
 * Routes splash SDK events into a JdSplashAd. A load failure stores an AdError and reports false
 * through loadCallBack. Load success only records the price, and success is reported to the caller
 * once rendering succeeds and the view is stored. Show-time events go to adListener. Closing
 * removes the splash view before close and reward verification are signalled.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.jd.ad.sdk.splash.JADSplashListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class JdSplashListener(
    private val splashAd: JdSplashAd,
    private val loadAd: LoadAd,
) : JADSplashListener {


    /**
     * 广告加载失败
     *
     * @param code 错误码
     * @param msg 错误码对应 String 说明
     */
    override fun onLoadFailure(code: Int, msg: String?) {
        AdLogger.logBidding("${splashAd.simpleName}___onAdFailed___code=${code},message=${msg}", loadAd)
        splashAd.adError = AdError(code.toString(), msg)
        splashAd.getLoadCallBack().invoke(Pair.create(false, splashAd))
    }


    /**
     * 广告内容加载完成，ECPM 才有有效值
     */
    override fun onLoadSuccess() {
        AdLogger.logBidding("${splashAd.simpleName}___onAdSucceed", loadAd)
        // The price is read here because it only holds a valid value after the content has loaded;
        // a missing extra or price gives 0.
        splashAd.ecpm = splashAd.mJADSplash?.jadExtra?.price ?: 0

    }

    /**
     * 物料渲染失败
     *
     * @param code 错误码
     * @param msg 错误码对应 String 说明
     */
    override fun onRenderFailure(code: Int, msg: String?) {
        AdLogger.logBidding("${splashAd.simpleName}___onRenderFailure___code=${code},msg=$msg", loadAd)
        splashAd.adListener?.onShowFail("onRenderFailure___code=${code},msg=$msg")
    }

    /**
     * 物料渲染成功
     *
     * @param view 广告视图
     */
    override fun onRenderSuccess(view: View) {
        splashAd.mSplashAdView = view
        // splashAdView is set before the success callback, so the caller can show it at once.
        splashAd.getLoadCallBack().invoke(Pair.create(true, splashAd))
    }

    /**
     * 广告曝光回调
     */
    override fun onExposure() {
        AdLogger.logBidding("${splashAd.simpleName}___onExposure", loadAd)
        splashAd.adListener?.onShow()
    }

    /**
     * 广告点击回调
     */
    override fun onClick() {
        AdLogger.logBidding("${splashAd.simpleName}___onClick", loadAd)
        splashAd.adListener?.onClick()

    }

    /**
     * 广告关闭回调
     */
    override fun onClose() {
        AdLogger.logBidding("${splashAd.simpleName}___onClose", loadAd)
        splashAd.mJADSplash?.removeSplashView()
        splashAd.adListener?.onAdClose()
        // Every close also fires onRewardVerify, right after onAdClose.
        splashAd.adListener?.onRewardVerify()

    }


}
