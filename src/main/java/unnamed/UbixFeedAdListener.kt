/*
 * The UBiX express feed load listener of UbixFeedAdHolder: a load failure records the error and
 * reports false; loaded ads are kept on the holder, each gets a UbixNativeExpressForwarder and is
 * rendered, and the holder reports once every ad has rendered or failed.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.nativee.express.NativeExpressAd
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressAdListener

class UbixFeedAdListener(private val holder: UbixFeedAdHolder, private val loadAd: LoadAd) : UBiXNativeExpressAdListener {
    override fun onAdLoadSucceed(ads: List<NativeExpressAd>?) {
        AdLogger.log("${UbixFeedAdHolder.getSimpleName(holder)}___onAdLoadSucceed,count=${ads?.size}", loadAd)
        if (ads.isNullOrEmpty()) {
            holder.setAdError(AdError(ErrorCodeEnum.get(30004)?.code.toString(), "onAdLoadSucceed___" + ErrorCodeEnum.get(30004)?.content))
            holder.getLoadCallBack().invoke(Pair.create(false, holder))
            return
        }
        UbixFeedAdHolder.getAdDrawList(holder).addAll(ads.orEmpty())
        ads?.forEach {
            it.setInteractionListener(UbixNativeExpressForwarder(holder, loadAd, it))
            it.render()
        }
    }

    override fun onAdLoadFailed(error: com.ubix.ssp.open.AdError?) {
        AdLogger.log("${UbixFeedAdHolder.getSimpleName(holder)}___onAdLoadFailed___code=${error?.errorCode},msg=${error?.errorMessage}", loadAd)
        holder.setAdError(AdError(error?.errorCode.toString(), error?.errorMessage))
        holder.getLoadCallBack().invoke(Pair.create(false, holder))
    }
}
