/*
 * Forwards SAInterstitialAdInteractionListener events of an AllianceInterstitialAdapter to its
 * AdActionListener after logging each with the adapter name and LoadAd. Click, show and error map
 * to onClick, onShow and onShowFail. Dismiss and skipped video each send onAdClose, then
 * onRewardVerify.
 */
package unnamed;

import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener;

public final class SAInterstitialForwarder implements SAInterstitialAdInteractionListener {
    final AllianceInterstitialAdapter adapter;

    public SAInterstitialForwarder(AllianceInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClick() {
        AdLogger.log(AllianceInterstitialAdapter.getSimpleName(this.adapter) + "___onAdClick", this.adapter.getLoadAd());
        // Fetched from the adapter at every event; a null listener means the event is only logged.
        AdActionListener mActionListener = this.adapter.getActionListener();
        if (mActionListener != null) {
            mActionListener.onClick();
        }
    }

    @Override
    public void onAdDismiss() {
        AdLogger.log(AllianceInterstitialAdapter.getSimpleName(this.adapter) + "___onAdDismiss", this.adapter.getLoadAd());
        AdActionListener mActionListener = this.adapter.getActionListener();
        if (mActionListener != null) {
            mActionListener.onAdClose();
        }
        // Looked up a second time after onAdClose, so a listener replaced or cleared during the
        // close handler decides whether and where onRewardVerify goes.
        AdActionListener mActionListener2 = this.adapter.getActionListener();
        if (mActionListener2 != null) {
            mActionListener2.onRewardVerify();
        }
    }

    /**
     * The log carries the adapter name; the app gets "onAdError,code=<code>___msg=<message>", with a
     * comma after onAdError.
     */
    @Override
    public void onAdError(int code, String message) {
        StringBuilder logBuilder = new StringBuilder().append(AllianceInterstitialAdapter.getSimpleName(this.adapter)).append("___onAdError___code=").append(code).append("___msg=");
        AdLogger.log(logBuilder.append(message).toString(), this.adapter.getLoadAd());
        AdActionListener mActionListener = this.adapter.getActionListener();
        if (mActionListener != null) {
            // With code 3 and message timeout, the listener sees onAdError,code=3___msg=timeout; a
            // null message is appended as the text null.
            StringBuilder failBuilder = new StringBuilder().append("onAdError,code=").append(code).append("___msg=");
            mActionListener.onShowFail(failBuilder.append(message).toString());
        }
    }

    @Override
    public void onAdShow() {
        AdLogger.log(AllianceInterstitialAdapter.getSimpleName(this.adapter) + "___onAdShow", this.adapter.getLoadAd());
        AdActionListener mActionListener = this.adapter.getActionListener();
        if (mActionListener != null) {
            mActionListener.onShow();
        }
    }

    @Override
    public void onSkippedVideo() {
        AdLogger.log(AllianceInterstitialAdapter.getSimpleName(this.adapter) + "___onSkippedVideo", this.adapter.getLoadAd());
        AdActionListener mActionListener = this.adapter.getActionListener();
        if (mActionListener != null) {
            mActionListener.onAdClose();
        }
        // A skip ends the interstitial the same way as a dismiss, including the reward callback.
        AdActionListener mActionListener2 = this.adapter.getActionListener();
        if (mActionListener2 != null) {
            mActionListener2.onRewardVerify();
        }
    }
}
