package cj.mobile.ad;

import android.content.Context;
import android.os.Message;

import cj.mobile.listener.CJSplashListener;
import cj.mobile.utils.Common;
import cj.mobile.utils.NewLoadItemListener;

public class TencentRenderSplashInitWaiter implements Runnable {
    public final Context context;
    public final String cjPosId;
    public final CJSplashListener listener;
    public final NewLoadItemListener loadListener;
    public final String posId;
    public final String requestId;
    public final TencentSDK sdk;

    public TencentRenderSplashInitWaiter(TencentSDK sdk, String posId, Context context, String cjPosId, String requestId, CJSplashListener listener, NewLoadItemListener loadListener) {
        this.sdk = sdk;
        this.posId = posId;
        this.context = context;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.listener = listener;
        this.loadListener = loadListener;
    }

    @Override
    public void run() {
        // Polls every 100 ms while the GDT init flag is 0, blocking this thread. Keep this
        // runnable off the main thread.
        while (Common.isInitSuccessGDT == 0) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }
        // The timeout message is queued before the load is posted. Its obj carries the position
        // id, and its what is 1 as on the loads' own timeout messages, so the load posted next
        // replaces it with its own, which a later load on this instance removes in turn.
        Message message = new Message();
        message.what = 1;
        message.obj = this.posId;
        this.sdk.handler.sendMessageDelayed(message, Common.singleTimeOut);
        this.sdk.handler.post(new TencentRenderSplashLoadRunnable(this));
    }
}
