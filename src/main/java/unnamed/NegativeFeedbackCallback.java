package unnamed;

import com.qq.e.comm.listeners.NegativeFeedbackListener;

/**
 * Only logs complaint success. Nothing is forwarded.
 */
public final class NegativeFeedbackCallback implements NegativeFeedbackListener {
    final FeedAdLoaderC loader;

    public NegativeFeedbackCallback( FeedAdLoaderC feedAdLoaderC) {
        loader = feedAdLoaderC;
    }


    public final void onComplainSuccess() {
        AdLog.logAd(FeedAdLoaderC.getSimpleName(loader) + "___onComplainSuccess", loader.getLoadAd());
    }

}
