/*
 * Relays an ad view's callbacks to the FlAdapter. Display, click and close go to its action
 * listener, if one is set. A failure records the error and reports a failed load through the
 * adapter's load callback.
 */
package unnamed

import android.util.Pair
import com.fl.saas.adx.base.exception.FLError
import com.fl.saas.adx.base.interfaces.AdViewSpreadListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class FlAdViewListener(private val adapter: FlAdapter, private val loadAd: LoadAd) : AdViewSpreadListener {
    override fun onAdDisplay() {
        AdLogger.log("${adapter.simpleName}___onAdDisplay", loadAd)
        adapter.getActionListener()?.onShow()
    }

    override fun onAdClick(clickInfo: String?) {
        AdLogger.log("${adapter.simpleName}___onAdClick", loadAd)
        adapter.getActionListener()?.onClick()
    }

    override fun onAdClose() {
        AdLogger.log("${adapter.simpleName}___onAdClose", loadAd)
        adapter.getActionListener()?.onAdClose()
        // Every close is followed by onRewardVerify on the same listener.
        adapter.getActionListener()?.onRewardVerify()
    }
    override fun onAdFailed(error: FLError?) {
        AdLogger.log("${adapter.simpleName}___onError___code=${error?.code},message=${error?.msg}", loadAd)
        // Set before the callback so the callback can read it; a null error gives the code string
        // "null".
        adapter.adError = AdError(error?.code.toString(),error?.msg)
        adapter.getLoadCallBack().invoke(Pair.create(false,adapter))
    }


}
