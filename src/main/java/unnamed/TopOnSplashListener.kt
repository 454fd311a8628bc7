/*
 * Adapts TopOn splash callbacks to a SplashAdLoader. A load result becomes a boolean passed to the
 * loader's callback. On every failure an AdError is recorded before that call, so the receiver can
 * read it. A successful load also stores the ad's eCPM, and show, click and dismiss are forwarded
 * to the loader's ad listener.
 */
package unnamed

import android.util.Pair
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATAdInfo
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class TopOnSplashListener(
    private val loader: SplashAdLoader,
    private val loadAd: LoadAd

) : ATSplashAdListener {

    /**
     * A load timeout counts as a failure: the timeout error is set before the callback reports
     * false.
     */
    override fun onAdLoadTimeout() {
        "${SplashAdLoader.getSimpleName(loader)}___onAdLoadTimeout___广告请求超时".logBidding(loadAd)
        ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR.let {
            loader.setAdError(
                AdError(
                    it.code.toString(), it.content
                )
            )
        }
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }

    /**
     * A load that TopOn flags as arriving after its timeout is handled exactly like
     * onAdLoadTimeout.
     */
    override fun onAdLoaded(isTimeout: Boolean) {
        if (!isTimeout) {
            SplashAdLoader.getSplashAd(loader)?.checkAdStatus()?.let {
                // The RMB-cent eCPM is truncated to Int, so 123.9 becomes 123; missing ad info
                // gives 0.
                loader.setEcpm((it.atTopAdInfo?.getEcpm(ATAdConst.CURRENCY.RMB_CENT) ?: 0.0).toInt())
            }
            "${SplashAdLoader.getSimpleName(loader)}___onAdLoaded${if (ProgressState.isShowPrice) "___cpm=${loader.getEcpm()}___" else ""}".logBidding(
                loadAd
            )
            loader.getLoadCallBack()?.invoke(Pair.create(true, loader))
        } else {
            "${SplashAdLoader.getSimpleName(loader)}___onAdLoaded___广告请求超时".logBidding(loadAd)
            ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR.let {
                loader.setAdError(
                    AdError(
                        it.code.toString(), it.content
                    )
                )
            }
            loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
        }
    }

    override fun onAdShow(info: ATAdInfo?) {
        "${SplashAdLoader.getSimpleName(loader)}___onAdShow".logBidding(loadAd)
        loader.mAdListener?.onShow()
    }

    override fun onAdClick(info: ATAdInfo?) {
        "${SplashAdLoader.getSimpleName(loader)}___onAdClick".logBidding(loadAd)
        loader.mAdListener?.onClick()
    }

    override fun onAdDismiss(info: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
        "${SplashAdLoader.getSimpleName(loader)}___onAdDismiss".logBidding(loadAd)
        // Dismissal notifies close first and then reward verification, in that order.
        loader.mAdListener?.onAdClose()
        loader.mAdListener?.onRewardVerify()
    }

    override fun onNoAdError(error: com.anythink.core.api.AdError?) {
        "${SplashAdLoader.getSimpleName(loader)}___onNoAdError___code=${error?.code},msg=${error?.desc}".logBidding(
            loadAd
        )
        // With a null error, the stored code becomes the string "null" and the message is null.
        loader.setAdError(AdError(error?.code.toString(), error?.desc))
        loader.getLoadCallBack()?.invoke(Pair.create(false, loader))
    }
}
