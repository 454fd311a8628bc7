/*
 * Implements the Baidu SDK BiddingListener for a BiddingRewardAdHolder, which is kept in the
 * holder field from construction.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BiddingResultListener implements BiddingListener {
    final BiddingRewardAdHolder holder;

    public BiddingResultListener(BiddingRewardAdHolder father) {
        this.holder = father;
    }

    // Bidding results are ignored.
    @Override
    public final void onBiddingResult(boolean result, String msg, HashMap extra) {
    }
}
