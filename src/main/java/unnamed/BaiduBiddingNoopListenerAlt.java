/*
 * Bidding-result callback that keeps a reference to its interaction ad loader and discards each
 * result along with its extras.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BaiduBiddingNoopListenerAlt implements BiddingListener {
    final NativeExpressInteractionAdLoader adLoader;

    public BaiduBiddingNoopListenerAlt(NativeExpressInteractionAdLoader nativeExpressInteractionAdLoader) {
        this.adLoader = nativeExpressInteractionAdLoader;
    }

    public void onBiddingResult(boolean success, String failureResult, HashMap extra) {
    }
}
