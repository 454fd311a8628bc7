/*
 * Handles reward video load results. A non-empty list makes the first ad the holder's ad: inner
 * and reward interaction forwarders are attached, its ecpm is recorded and success goes to
 * loadCallBack. An error, a null list or an empty list stores an AdError and reports failure.
 * onRewardVideoAdLoad stays empty, so all results are handled in onRewardVideoResult.
 */
package unnamed

import android.util.Pair
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class KsRewardVideoListener(
    private var adHolder: KsRewardAdHolder,
    private val loadAd: LoadAd
) :
    KsLoadManager.RewardVideoAdListener {

    /**
     * 广告加载失败
     */
    override fun onError(code: Int, msg: String) {
        AdLogger.logBidding("${adHolder.simpleName}___onError__code=${code}__msg=$msg", loadAd)
        adHolder.adError = AdError(code.toString(), msg)
        adHolder.loadCallBack?.invoke(Pair.create(false, adHolder))

    }

    override fun onRewardVideoAdLoad(result: MutableList<KsRewardVideoAd>?) {
    }

    /**
     * result为空表示无广告填充
     */
    override fun onRewardVideoResult(result: MutableList<KsRewardVideoAd>?) {
        if (result != null && result.size > 0) {
            // Only the first ad is kept; any others in the list are ignored.
            adHolder.ksRewardVideoAd = result[0]
            adHolder.ksRewardVideoAd?.setInnerAdInteractionListener(KsInnerAdListener(adHolder))
            adHolder.ksRewardVideoAd?.setRewardAdInteractionListener(
                KsRewardAdForwarder(adHolder))
            // The price appears in the log only when ProgressState.isShowPrice() is set.
            AdLogger.logBidding(
                "${adHolder.simpleName}___onRewardVideoAdLoad${if (ProgressState.isShowPrice()) "___cpm=${adHolder.ksRewardVideoAd?.ecpm ?: 0}___" else ""}",
                loadAd
            )
            // ecpm is stored before the callback, so the caller sees the price; a missing ad gives
            // 0.
            adHolder.ecpm = adHolder.ksRewardVideoAd?.ecpm ?: 0
            adHolder.loadCallBack?.invoke(Pair.create(true, adHolder))

        } else {
            val error = ErrorCodeEnum.get(30004)
            // If ErrorCodeEnum.get returns null, the code string becomes "null" because toString
            // is called on the nullable value.
            adHolder.adError = AdError(
                error?.code.toString(),
                "onRewardVideoAdLoad___${ErrorCodeEnum.get(30004)?.content}"
            )
            AdLogger.logBidding(
                "${adHolder.simpleName}___onRewardVideoAdLoad___暂无激励视频广告填充",
                loadAd
            )
            adHolder.loadCallBack?.invoke(Pair.create(false, adHolder))
        }

    }
}
