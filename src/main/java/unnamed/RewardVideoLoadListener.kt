/*
 * Connects a reward-video SDK's WindRewardVideoAdListener to RewardVideoAdLoader2. A load success
 * parses the ad's ecpm string into loader.ecpm and reports true through loadCallback. A load error
 * stores an AdError built from the SDK's code and message and reports false. Preload success and
 * failure are only logged. Playback start, end, click and close go to the loader's
 * adActionListener, and a play error goes to AdFailureReporter with that listener. The reward is
 * passed on only when the SDK's reward info says it was granted.
 */
package unnamed

import android.util.Pair

import com.google.gson.Gson
import com.sigmob.windad.WindAdError
import com.sigmob.windad.rewardVideo.WindRewardInfo
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class RewardVideoLoadListener(
    private val loader: RewardVideoAdLoader2,
    private val loadAd: LoadAd
) : WindRewardVideoAdListener {
    override fun onRewardAdLoadSuccess(placementId: String?) {
        // The ecpm arrives as a string, and a null ad or null ecpm falls back to "0".
        // Integer.parseInt accepts only whole-number text, e.g. "35" gives 35; other text throws.
        loader.ecpm = Integer.parseInt(RewardVideoAdLoader2.getRewardVideoAd(loader)?.ecpm ?: "0")
        AdLogger.log(
            "${RewardVideoAdLoader2.getSimpleName(loader)}___onRewardAdLoadSuccess${if (ProgressState.isShowPrice()) "___cpm=${loader.getCpm()}___" else ""}",
            loadAd
        )
        loader.loadCallback?.invoke(Pair.create(true, loader))
    }

    /**
     * Preload outcomes never touch the loader's state or its load callback.
     */
    override fun onRewardAdPreLoadSuccess(placementId: String?) {
        AdLogger.log("${RewardVideoAdLoader2.getSimpleName(loader)}___onRewardAdPreLoadSuccess", loadAd)
    }

    override fun onRewardAdLoadError(error: WindAdError?, placementId: String?) {
        AdLogger.log(
            "${RewardVideoAdLoader2.getSimpleName(loader)}___onRewardAdLoadErrorr___code=${error?.errorCode}___msg=${error?.message}",
            loadAd
        )
        // With a null error, the stored code is the text "null" and the message is null.
        loader.adError = AdError(error?.errorCode.toString(), error?.message)
        loader.loadCallback?.invoke(Pair.create(false, loader))
    }

    override fun onRewardAdPreLoadFail(placementId: String?) {
        AdLogger.log("${RewardVideoAdLoader2.getSimpleName(loader)}___onRewardAdPreLoadFail", loadAd)
    }

    override fun onRewardAdPlayStart(placementId: String?) {
        AdLogger.log("${RewardVideoAdLoader2.getSimpleName(loader)}___onRewardAdPlayStart", loadAd)
        loader.adActionListener?.onShow()
    }

    override fun onRewardAdPlayEnd(placementId: String?) {
        AdLogger.log("${RewardVideoAdLoader2.getSimpleName(loader)}___onRewardAdPlayEnd", loadAd)
        loader.adActionListener?.onVideoComplete()
    }

    override fun onRewardAdPlayError(error: WindAdError?, placementId: String?) {
        AdLogger.log(
            "${RewardVideoAdLoader2.getSimpleName(loader)}___onRewardAdPlayError___code=${error?.errorCode}___msg=${error?.message}",
            loadAd
        )
        // This is skipped without an action listener. The builder carries the prefix and the code,
        // and the message is passed separately.
        loader.adActionListener?.let {
            AdFailureReporter.notifyShowFail(
                StringBuilder("onRewardAdPlayError___code=").append(error?.errorCode).append("___msg="),
                error?.message,
                it
            )
        }
    }

    override fun onRewardAdClicked(placementId: String?) {
        AdLogger.log("${RewardVideoAdLoader2.getSimpleName(loader)}___onRewardAdClicked", loadAd)
        loader.adActionListener?.onClick()
    }

    override fun onRewardAdClosed(placementId: String?) {
        AdLogger.log("${RewardVideoAdLoader2.getSimpleName(loader)}___onRewardAdClosed", loadAd)
        loader.adActionListener?.onAdClose()
    }

    override fun onRewardAdRewarded(info: WindRewardInfo?, placementId: String?) {
        // The whole reward info is serialized with Gson for the log line; null info serializes as
        // "null".
        AdLogger.log("${RewardVideoAdLoader2.getSimpleName(loader)}___onRewardAdRewarded___${Gson().toJson(info)}", loadAd)
        // Null info or isReward false grants nothing.
        if (info?.isReward == true) {
            loader.adActionListener?.onRewardVerify()
        }
    }
}
