// Stand-in for the Magic ad SDK's reward listener.
package com.teltalor.magic.mgc.ad.reward;

import com.teltalor.magic.mgc.manage.MagicAdError;
import java.util.Map;

public interface MagicRewardAdListener {
    void onMgcRewardAdLoaded(MagicRewardAd ad);

    void onMgcRewardAdError(MagicRewardAd ad, MagicAdError error);

    void onMgcRewardAdData(MagicRewardAd ad, Map<String, Object> data);

    void onMgcRewardAdShow(MagicRewardAd ad);

    void onMgcRewardAdDidExposure(MagicRewardAd ad);

    void onMgcRewardAdVideoStart(MagicRewardAd ad);

    void onMgcRewardAdVideoEnd(MagicRewardAd ad);

    void onMgcRewardAdVideoError(MagicRewardAd ad, String code, String msg);

    void onMgcRewardAdClick(MagicRewardAd ad);

    void onMgcRewardAdClose(MagicRewardAd ad);

    void onMgcRewardAdDidFinish(MagicRewardAd ad);

    void onMgcRewardAdHidden(MagicRewardAd ad);
}
