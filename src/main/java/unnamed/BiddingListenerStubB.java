/*
 * Receives bidding results for an express feed holder and discards them, since the handler body is
 * empty whatever the outcome.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BiddingListenerStubB implements BiddingListener {

    final ExpressFeedAdHolder holder;

    public BiddingListenerStubB(ExpressFeedAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onBiddingResult(boolean isSuccess, String resultMsg, HashMap<String, Object> data) {
    }
}
