/*
 * Receives negative-feedback events for a GdtDrawAdLoader and only logs a successful complaint
 * with the loader's name and LoadAd; no listener is notified.
 */
package unnamed;

import com.qq.e.comm.listeners.NegativeFeedbackListener;

public final class QqFeedbackListener implements NegativeFeedbackListener {
    final GdtDrawAdLoader loader;

    public QqFeedbackListener(GdtDrawAdLoader gdtDrawAdLoader) {
        this.loader = gdtDrawAdLoader;
    }

    @Override // com.qq.e.comm.listeners.NegativeFeedbackListener
    public final void onComplainSuccess() {
        AdLogger.log(this.loader.getSimpleName() + "___onComplainSuccess", this.loader.getLoadAd());
    }
}
