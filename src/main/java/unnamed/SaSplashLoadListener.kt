/*
 * Handles a splash SDK's load outcome for SaSplashAdLoader. A non-null ad is stored with its
 * parsed ecpm and reported as success. A null ad, an SDK error or a timeout each set
 * loader.loadError and report failure through loadCallback. The log prefix comes from the loader's
 * runtime class name, and onResourceLoad does nothing.
 */
package unnamed

import android.util.Pair

import com.seldenix.ssp.ad.api.splash.SASplashAd
import com.seldenix.ssp.ad.api.splash.SASplashAdLoadListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class SaSplashLoadListener(
    private val loader: SaSplashAdLoader,
    private val loadAd: LoadAd
) : SASplashAdLoadListener {
    override fun onSplashAdLoad(splashAd: SASplashAd?) {
        // A null ad is treated as a load failure and uses the generic load-fail entry from
        // ErrorCodeEnum, since the SDK gives no error of its own here.
        if (splashAd != null) {
            loader.splashAd = splashAd
            // A null ecpm counts as "0", and the text must be a whole number for parseInt.
            loader.ecpm = Integer.parseInt(splashAd.ecpm ?: "0")
            AdLogger.log(
                "${loader.javaClass.simpleName}___onSplashAdLoad${if (ProgressState.isShowPrice()) "___cpm=${loader.getCpm()}___" else ""}",
                loadAd
            )
            loader.loadCallback?.invoke(Pair.create(true, loader))
        } else {
            AdLogger.log(
                "${loader.javaClass.simpleName}___onSplashAdLoad___广告加载失败",
                loadAd
            )
            val errorCodeEnum = ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR
            loader.loadError = AdError(errorCodeEnum.code.toString(), errorCodeEnum.content)
            loader.loadCallback?.invoke(Pair.create(false, loader))
        }
    }

    override fun onResourceLoad() {

    }

    override fun onError(code: Int, message: String?) {
        AdLogger.log(
            "${loader.javaClass.simpleName}___onError___code=$code,message=$message",
            loadAd
        )
        loader.loadError = AdError(code.toString(), message)
        loader.loadCallback?.invoke(Pair.create(false, loader))
    }

    override fun onTimeOut() {
        AdLogger.log(
            "${loader.javaClass.simpleName}___onTimeOut",
            loadAd
        )
        // A timeout is reported with the TYPE_LOAD_AD_TIMEOUT_ERROR entry's code and content
        // rather than an SDK code.
        val closeEnum = ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR
        loader.loadError = AdError(closeEnum.code.toString(), closeEnum.content)
        loader.loadCallback?.invoke(Pair.create(false, loader))
    }

}
