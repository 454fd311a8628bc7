/*
 * Receives Baidu bidding results for a bidding ad holder, but the callback ignores the outcome,
 * message and extra map, so a result changes nothing.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BaiduBiddingResultListenerAlt implements BiddingListener {
    final BaiduBiddingAdHolder holder;

    public BaiduBiddingResultListenerAlt(BaiduBiddingAdHolder baiduBiddingHolder) {
        this.holder = baiduBiddingHolder;
    }

    @Override
    public final void onBiddingResult(boolean success, String msg, HashMap extra) {
    }
}
