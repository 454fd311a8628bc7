/*
 * Passes an ad's click, close and exposure events to the MeishuAdHolder's action listener, as
 * onClick, onAdClose and onShow. Each event is first logged with the holder's tag and the LoadAd
 * given to the constructor.
 */
package unnamed;

import com.meishu.sdk.core.loader.InteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class MeishuInteractionListener implements InteractionListener {

    /**
     * The LoadAd given at construction is used for logging, not one read from the holder, so logs
     * name the load this listener was created for.
     */
    final LoadAd loadAd;
    final MeishuAdHolder holder;

    public MeishuInteractionListener(MeishuAdHolder meishuAdHolder, LoadAd loadAd) {
        this.holder = meishuAdHolder;
        this.loadAd = loadAd;
    }

    public final void onAdClicked() {
        AdLogger.log(MeishuAdHolder.getLogTag(this.holder) + "___onAdClicked", this.loadAd);
        // The action listener is read on each event. Events that come while it is unset are only
        // logged.
        AdActionListener actionListener = this.holder.getActionListener();
        if (actionListener != null) {
            actionListener.onClick();
        }
    }

    public final void onAdClosed() {
        AdLogger.log(MeishuAdHolder.getLogTag(this.holder) + "___onAdClosed", this.loadAd);
        AdActionListener actionListener = this.holder.getActionListener();
        if (actionListener != null) {
            actionListener.onAdClose();
        }
    }

    /**
     * Exposure is reported to the host as a show event.
     */
    public final void onAdExposure() {
        AdLogger.log(MeishuAdHolder.getLogTag(this.holder) + "___onAdExposure", this.loadAd);
        AdActionListener actionListener = this.holder.getActionListener();
        if (actionListener != null) {
            actionListener.onShow();
        }
    }
}
