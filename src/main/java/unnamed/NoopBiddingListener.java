/*
 * Receives bidding results and ignores the success flag, message and map alike; it only keeps the
 * BiddingRewardAdHolder it was built with.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class NoopBiddingListener implements BiddingListener {
    final BiddingRewardAdHolder holder;

    public NoopBiddingListener(final BiddingRewardAdHolder holder) {
        this.holder = holder;
    }

    public final void onBiddingResult(final boolean success, final String message, final HashMap hashMap) {
    }
}
