/*
 * Forwards an ad's close, click and exposure events to the wrapper's action callback, logging each
 * with the wrapper's name and load record. A close is reported twice: first as a close, then as a
 * reward verification.
 */
package unnamed;

import com.meishu.sdk.core.loader.InteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class MeishuInteractionCallback implements InteractionListener {
    final MeishuAdWrapper loader;
    final LoadAd loadAd;

    public MeishuInteractionCallback( MeishuAdWrapper wrapper,  LoadAd loadAd) {
        loader = wrapper;
        this.loadAd = loadAd;
    }


    public final void onAdClosed() {
        AdLog.logAd(MeishuAdWrapper.getSimpleName(loader) + "___onAdClosed", loadAd);
        AdActionListener adInteractionCallback = loader.getAdInteractionCallback();
        if (adInteractionCallback != null) {
            adInteractionCallback.onAdClose();
        }
        // The callback is fetched again, so if onAdClose cleared or replaced it, the reward goes
        // to the current one or is skipped.
        AdActionListener adInteractionCallback1 = loader.getAdInteractionCallback();
        if (adInteractionCallback1 != null) {
            adInteractionCallback1.onRewardVerify();
        }
    }


    public final void onAdClicked() {
        AdLog.logAd(MeishuAdWrapper.getSimpleName(loader) + "___onAdClicked", loadAd);
        AdActionListener adInteractionCallback = loader.getAdInteractionCallback();
        if (adInteractionCallback != null) {
            adInteractionCallback.onClick();
        }
    }



    public final void onAdExposure() {
        AdLog.logAd(MeishuAdWrapper.getSimpleName(loader) + "___onAdExposure", loadAd);
        AdActionListener adInteractionCallback = loader.getAdInteractionCallback();
        if (adInteractionCallback != null) {
            // An exposure is reported to the callback as a show.
            adInteractionCallback.onShow();
        }
    }
}
