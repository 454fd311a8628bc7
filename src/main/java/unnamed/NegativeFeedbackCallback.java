/*
 * Logs a successful complaint about a native express ad under the wrapper's name and load record.
 * It notifies no listener.
 */
package unnamed;

import com.qq.e.comm.listeners.NegativeFeedbackListener;

public final class NegativeFeedbackCallback implements NegativeFeedbackListener {
    final NativeExpressAdWrapper2 loader;

    public NegativeFeedbackCallback( NativeExpressAdWrapper2 loader) {
        this.loader = loader;
    }


    public final void onComplainSuccess() {
        AdLog.logAd(loader.getSimpleName() + "___onComplainSuccess", loader.getLoadAd());
    }

}
