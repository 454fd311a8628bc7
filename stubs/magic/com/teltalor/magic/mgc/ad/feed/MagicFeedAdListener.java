// Stand-in for the Magic ad SDK's feed listener.
package com.teltalor.magic.mgc.ad.feed;

import com.teltalor.magic.mgc.manage.MagicAdError;
import java.util.Map;

public interface MagicFeedAdListener {
    void onMgcFeedAdLoaded(MagicFeedAd ad);

    void onMgcFeedAdError(MagicFeedAd ad, MagicAdError error);

    void onMgcFeedAdData(MagicFeedAd ad, Map<Object, Object> data);

    void onMgcFeedAdShow(MagicFeedAd ad);

    void onMgcFeedAdDidExposure(MagicFeedAd ad);

    void onMgcFeedAdClick(MagicFeedAd ad);

    void onMgcFeedAdClose(MagicFeedAd ad);

    void onMgcFeedAdHidden(MagicFeedAd ad);
}
