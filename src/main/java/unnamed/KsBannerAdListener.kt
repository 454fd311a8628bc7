/*
 * Handles banner load callbacks from KsLoadManager for a BannerAdHolder. It stores the ad and its
 * ecpm, or the error, then calls loadCallBack with true or false.
 */
package unnamed

import android.util.Pair

import com.kwad.sdk.api.KsBannerAd
import com.kwad.sdk.api.KsLoadManager
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class KsBannerAdListener(private val holder: BannerAdHolder, private val loadAd: LoadAd) : KsLoadManager.BannerAdListener {
    override fun onBannerAdLoad(ksBannerAd: KsBannerAd?) {
        holder.ksBannerAd = ksBannerAd
        AdLogger.logBidding(holder.simpleName + "___onBannerLoad", loadAd)
        // A null ad still reports success, with ecpm 0.
        holder.ecpm = if (holder.ksBannerAd != null) holder.ksBannerAd!!.ecpm else 0
        if (holder.mLoadCallBack != null) holder.mLoadCallBack!!.invoke(Pair.create(true, holder))
    }

    override fun onError(code: Int, msg: String?) {
        AdLogger.logBidding(holder.simpleName + "___onError__code=" + code + "__msg=" + msg, loadAd)
        // The code is stored as text, so -1 becomes "-1".
        holder.adError = AdError(code.toString(), msg)
        if (holder.mLoadCallBack != null) holder.mLoadCallBack!!.invoke(Pair.create(false, holder))
    }
}
