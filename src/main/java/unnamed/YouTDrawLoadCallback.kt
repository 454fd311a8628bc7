/*
 * The YouT draw load listener that SaDrawAdHolder hands the SDK: the first ad becomes the
 * holder's ad (its ecpm as the holder's), gets the interaction and video forwarders and is
 * rendered; DrawAdInteractionListener then completes the load. An error or an empty list sets the
 * holder's error and completes the load with false.
 */
package unnamed

import android.util.Pair
import com.seldenix.ssp.ad.api.draw.SADrawAd
import com.seldenix.ssp.ad.api.draw.SADrawAdLoadListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class YouTDrawLoadCallback(private val holder: SaDrawAdHolder, private val loadAd: LoadAd) : SADrawAdLoadListener {
    override fun onDrawAdLoad(adList: List<SADrawAd>?) {
        val ad = adList?.firstOrNull()
        if (ad == null) {
            val msg = ErrorCodeEnum.get(30004)
            onError(msg?.code ?: 30004, msg?.content)
            return
        }
        AdLogger.logBidding(holder.simpleName + "___onDrawAdLoad", loadAd)
        holder.mSaDrawAd = ad
        holder.ecpm = ad.getECPM().toInt()
        ad.setDrawAdInteractionListener(DrawAdInteractionListener(holder, loadAd))
        ad.setDrawAdVideoListener(SaDrawVideoListener(holder, loadAd))
        ad.render()
    }

    override fun onError(code: Int, message: String?) {
        AdLogger.logBidding(holder.simpleName + "___onError___code=$code,message=$message", loadAd)
        holder.adError = AdError(code.toString(), message)
        holder.getLoadCallBack().invoke(Pair.create<Boolean, BaseAdLoader>(false, holder))
    }
}
