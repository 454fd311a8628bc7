/*
 * Logs show and click events of Kuaishou inner ads for a KsRewardAdHolder. Each entry is tagged
 * with the holder's simpleName and LoadAd, and nothing is forwarded to any ad listener.
 */
package unnamed

import com.kwad.sdk.api.KsInnerAd

class KsInnerAdListener(private val ksRewardAdHolder: KsRewardAdHolder) : KsInnerAd.KsInnerAdInteractionListener{

    override fun onAdShow(ksInnerAd: KsInnerAd) {
        // The log includes the inner ad's type.
        AdLogger.logBidding("${ksRewardAdHolder.simpleName}___内部广告曝光___onAdShow___type=${ksInnerAd.type}", ksRewardAdHolder.loadAd)

    }

    override fun onAdClicked(ksInnerAd: KsInnerAd) {
        AdLogger.logBidding("${ksRewardAdHolder.simpleName}___内部广告点击___onAdClicked", ksRewardAdHolder.loadAd)

    }
}
