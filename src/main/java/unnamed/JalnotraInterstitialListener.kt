/*
 * Relays interstitial SDK events to InterstitialLoader. It fills the loader's ecpm or adError and
 * calls loadCallBack once per load outcome, and passes display events on to adListener.
 */
package unnamed

import android.util.Pair
import com.jalnotra.open.interfaces.AdViewInstlListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class JalnotraInterstitialListener(
    private val loader: InterstitialLoader,
    private val loadAd: LoadAd
) : AdViewInstlListener {
    
    override fun onAdClicked() {
        AdLogger.logBidding("${InterstitialLoader.getSimpleName(loader)}___onAdClicked", loader.loadAd)
        loader.adListener?.onClick()
    }

    override fun onAdClosed() {
        AdLogger.logBidding("${InterstitialLoader.getSimpleName(loader)}___onAdClosed", loader.loadAd)
        loader.adListener?.onAdClose()
        // Closing also counts as reward verification for the listener.
        loader.adListener?.onRewardVerify()
    }

    override fun onAdDisplayed() {
        AdLogger.logBidding("${InterstitialLoader.getSimpleName(loader)}___onAdDisplayed", loader.loadAd)
        loader.adListener?.onShow()
    }

    override fun onAdFailedReceived(error: String?) {
        AdLogger.logBidding("${InterstitialLoader.getSimpleName(loader)}___onAdFailedReceived___error=$error", loadAd)
        // The SDK gives only a message, so every failure uses the fixed load-fail code from
        // ErrorCodeEnum together with that message.
        loader.adError = AdError(
            ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(), error
        )
        loader.mLoadCallBack.invoke(Pair.create(false, loader))
    }

    override fun onAdReady() {
        // Price falls back to 0 when instlManagerAd or its price is null; toInt keeps only the low
        // 32 bits of a larger Long.
        loader.ecpm = (InterstitialLoader.getInstlManagerAd(loader)?.price ?: 0L).toInt()
        AdLogger.logBidding(
            "${InterstitialLoader.getSimpleName(loader)}___onAdReady${if (ProgressState.isShowPrice()) "___cpm=${loader.ecpm}___" else ""}",
            loader.loadAd
        )
        loader.mLoadCallBack.invoke(Pair.create(true, loader))
    }

    override fun onAdReceived() {
        AdLogger.logBidding("${InterstitialLoader.getSimpleName(loader)}___onAdReceived", loader.loadAd)
    }
}
