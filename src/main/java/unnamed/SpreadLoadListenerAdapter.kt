/*
 * Receives the load result of an FL spread ad for a FlAdapter and reports it through the adapter's
 * loadCallBack as a (success, adapter) pair.
 */
package unnamed

import android.util.Pair
import com.fl.saas.adx.base.interfaces.SpreadLoadListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class SpreadLoadListenerAdapter(
    private val adapter: FlAdapter,
    private val loadAd: LoadAd
) : SpreadLoadListener {

    override fun onADLoaded(ad: SpreadLoadListener.SpreadAd?) {
        // A null ad counts as a load failure. The adapter gets an AdError built from a fixed
        // ErrorCodeEnum entry, and false is reported before returning.
        if (ad == null) {
            AdLogger.logBidding(adapter.simpleName + "___onADLoaded___广告请求失败", loadAd)
            val loadFailError = ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR
            adapter.setAdError(AdError(loadFailError.code.toString(), loadFailError.content))
            adapter.getLoadCallBack().invoke(Pair.create(false, adapter))
            return
        }
        // On success the ad is stored and its ecpm copied before true is reported, so the callback
        // already sees the price.
        adapter.mSpreadAd = ad
        adapter.setEcpm(ad.getEcpm())
        AdLogger.logBidding(adapter.simpleName + "___onADLoaded" + if (ProgressState.isShowPrice()) "___cpm=${adapter.ecpm}___" else "", loadAd)
        adapter.getLoadCallBack().invoke(Pair.create(true, adapter))
    }
}
