/*
 * Relays reward-video callbacks from the SDK to ValnoLixAdapter. A successful load stores the
 * bidding data and price, then fires the adapter's load callback with true. A failed load records
 * the error and fires the callback with false. Playback events reach the adapter's action listener
 * only when one is set, and every callback logs first, tagged with the adapter's simpleName.
 */
package unnamed

import android.util.Pair
import com.valnolix.ads.core.modle.AdError
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData
import com.valnolix.ads.core.reward.ValnoLixRewardVideoAdListener
import com.teltalor.sdk.loadAd.model.LoadAd

class ValnoLixRewardAdListener(
    private val adapter: ValnoLixAdapter,
    private val loadAd: LoadAd,
) : ValnoLixRewardVideoAdListener {
    override fun onAdLoaded(adData: IValnoLixBiddingAdData?) {
        // Stored before the callback fires, so any code the callback runs already sees the data
        // and price.
        adapter.mBiddingData = adData
        // A null adData or a null price gives ecpm 0.
        adapter.ecpm = adData?.ecpm?.toInt() ?: 0
        AdLogger.log("${adapter.simpleName}___onAdLoaded${if (LogConfig.isShowPrice()) "___cpm=${adapter.cpm}___" else ""}", loadAd)
        adapter.getLoadCallBack().invoke(Pair.create(true, adapter))
    }

    override fun onAdPresent() {
        AdLogger.log("${adapter.simpleName}___onAdPresent", loadAd)
        adapter.getActionListener()?.onShow()
    }

    override fun onAdDismissed() {
        AdLogger.log("${adapter.simpleName}___onAdDismissed", loadAd)
        adapter.getActionListener()?.onAdClose()
    }

    override fun onAdClicked() {
        AdLogger.log("${adapter.simpleName}___onAdClicked", loadAd)
        adapter.getActionListener()?.onClick()
    }

    override fun onNoAd(error: AdError?) {
        AdLogger.log("${adapter.simpleName}___onNoAd___code=${error?.code},message=${error?.message}", loadAd)
        // Converted to the shared AdError type; a null error yields the code string "null".
        adapter.adError = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(),error?.message)
        adapter.getLoadCallBack().invoke(Pair.create(false, adapter))
    }

    override fun onShowError(error: AdError?) {
        AdLogger.log("${adapter.simpleName}___onShowError___code=${error?.code},message=${error?.message}", loadAd)
        // Without an action listener, the show error is only logged.
        adapter.getActionListener()?.let { listener ->
            AdErrorReporter.report(
                StringBuilder("onShowError:code=").append(error?.code).append(",message="),
                error?.message,
                listener
            )
        }
    }

    override fun onVideoCached() {
        AdLogger.log("${adapter.simpleName}___onVideoCached", loadAd)
    }
    override fun onVideoAdComplete() {
        AdLogger.log("${adapter.simpleName}___onVideoAdComplete", loadAd)
        adapter.getActionListener()?.onVideoComplete()
    }

    override fun onVideoRewarded() {
        AdLogger.log("${adapter.simpleName}___onVideoRewarded", loadAd)
        adapter.getActionListener()?.onRewardVerify()
    }

    override fun onVideoSkipped() {
        AdLogger.log("${adapter.simpleName}___onVideoSkipped", loadAd)
        // A skip is passed on as onAdClose, the same as a dismissal.
        adapter.getActionListener()?.onAdClose()
    }

}
