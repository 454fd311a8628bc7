/*
 * Forwards an interaction ad's events to the InteractionAdLoader's action listener. Click becomes
 * onClick and show becomes onShow. Dismiss becomes onAdClose followed by onRewardVerify. A render
 * error is reported through AdErrorReporter. Every event is logged with the loader's tag and the
 * LoadAd given to the constructor.
 */
package unnamed;

import com.teltalor.sdk.loadAd.model.LoadAd;
import com.obdavio.adsdk.lib.interf.PtgInteractionAd;
import com.obdavio.adsdk.lib.model.AdError;

public final class PtgInteractionListener implements PtgInteractionAd.AdInteractionListener {

    final LoadAd loadAd;
    final InteractionAdLoader holder;

    public PtgInteractionListener(InteractionAdLoader interactionAdLoader, LoadAd loadAd) {
        this.holder = interactionAdLoader;
        this.loadAd = loadAd;
    }

    public final void onAdClicked() {
        AdLogger.log(InteractionAdLoader.getLogTag(this.holder) + "___onAdClicked", this.loadAd);
        AdActionListener actionListener = this.holder.getActionListener();
        if (actionListener != null) {
            actionListener.onClick();
        }
    }

    /**
     * Dismissal counts as both a close and a reward verification, in that order. The listener is
     * fetched again before the second call, so a listener cleared or replaced inside onAdClose
     * decides whether the reward call happens.
     */
    public final void onAdDismiss() {
        AdLogger.log(InteractionAdLoader.getLogTag(this.holder) + "___onDismiss___", this.loadAd);
        AdActionListener actionListener = this.holder.getActionListener();
        if (actionListener != null) {
            actionListener.onAdClose();
        }
        AdActionListener actionListener2 = this.holder.getActionListener();
        if (actionListener2 != null) {
            actionListener2.onRewardVerify();
        }
    }

    public final void onAdShow() {
        AdLogger.log(InteractionAdLoader.getLogTag(this.holder) + "___onAdShow", this.loadAd);
        AdActionListener actionListener = this.holder.getActionListener();
        if (actionListener != null) {
            actionListener.onShow();
        }
    }

    public final void onRenderError(AdError adError) {
        // A null adError does not throw. String concatenation writes both code and message as
        // "null".
        AdLogger.log(InteractionAdLoader.getLogTag(this.holder) + "___onRenderError___code=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + ",message=" + (adError != null ? adError.getMessage() : null), this.loadAd);
        AdActionListener actionListener = this.holder.getActionListener();
        if (actionListener != null) {
            // The message prefix is built here with the error code, for example ending in
            // "code=40,message=", and the error message is passed to the reporter separately. With
            // a null adError, StringBuilder appends "null" in place of the code. No report is made
            // when there is no action listener, although the error is still logged.
            AdErrorReporter.report(new StringBuilder("广告渲染失败:code=")
                    .append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null).append(",message="),
                    adError != null ? adError.getMessage() : null, actionListener);
        }
    }
}
