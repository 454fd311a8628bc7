/*
 * Receives bidding results for an express feed holder and drops them: the handler is empty for
 * both success and failure.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BiddingListenerStub implements BiddingListener {

    final ExpressFeedAdHolder holder;

    public BiddingListenerStub(ExpressFeedAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onBiddingResult(boolean isSuccess, String resultMsg, HashMap<String, Object> data) {
    }
}
