/*
 * Bidding-result callback that holds its interaction ad loader but ignores every result, so
 * nothing is logged or forwarded.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BaiduBiddingNoopListener implements BiddingListener {
    final NativeExpressInteractionAdLoader adLoader;

    public BaiduBiddingNoopListener(NativeExpressInteractionAdLoader nativeExpressInteractionAdLoader) {
        this.adLoader = nativeExpressInteractionAdLoader;
    }

    public void onBiddingResult(boolean success, String result, HashMap extra) {
    }
}
