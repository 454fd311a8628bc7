/*
 * Receives bidding results and ignores the success flag, message and map alike; it only keeps the
 * BaiduSplashAd it was built with.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class NoopBiddingResultListener implements BiddingListener {
    final BaiduSplashAd splashAd;

    public NoopBiddingResultListener(final BaiduSplashAd splashAd) {
        this.splashAd = splashAd;
    }

    public final void onBiddingResult(final boolean success, final String message, final HashMap hashMap) {
    }
}
