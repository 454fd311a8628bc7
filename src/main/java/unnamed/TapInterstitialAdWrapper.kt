package unnamed

import android.content.Context
import android.util.Pair
import com.tapsdk.tapad.AdRequest
import com.tapsdk.tapad.TapAdManager
import com.tapsdk.tapad.TapInterstitialAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * TapTap's interstitial loader: loads a TapInterstitialAd for the code id (InterstitialLoadListener
 * settles the load and attaches TapInterstitialCallback) and shows it over the show activity.
 */
class TapInterstitialAdWrapper(private val loadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var tapInterstitialAd: TapInterstitialAd? = null
    private val simpleName = "loadInterstitial___TapTap"

    fun getAdTag() = simpleName

    fun getInterstitialAd() = tapInterstitialAd

    fun getLoadCallBack() = loadCallBack

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        val request = AdRequest.Builder().withSpaceId((loadAd.codeId ?: "0").toLong()).build()
        TapAdManager.get().createAdNative(context).loadInterstitialAd(request, InterstitialLoadListener(this, loadAd))
    }

    override fun isReady(): Boolean = tapInterstitialAd?.isValid == true

    override fun show() {
        tapInterstitialAd?.show(showActivity)
    }

    override fun reportWin(winBinding: BinddingData, loseBinding: BinddingData) {}

    override fun reportLoss(loseBinding: BinddingData) {}

    override fun release() {
        tapInterstitialAd?.dispose()
        tapInterstitialAd = null
    }

    companion object {
        @JvmStatic
        fun getSimpleName(wrapper: TapInterstitialAdWrapper) = wrapper.simpleName
    }
}
