/*
 * Receives bidding results from the ad SDK for one BiddingHolder, which the constructor stores as
 * its only field.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BaiduBiddingListener implements BiddingListener {
    final BiddingHolder holder;

    public BaiduBiddingListener(BiddingHolder biddingHolder) {
        this.holder = biddingHolder;
    }

    public final void onBiddingResult(boolean success, String msg, HashMap extra) {
    }
}
