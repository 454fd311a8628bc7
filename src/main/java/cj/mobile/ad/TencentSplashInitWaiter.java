package cj.mobile.ad;

import android.content.Context;
import android.os.Message;

import cj.mobile.listener.CJSplashListener;
import cj.mobile.utils.Common;
import cj.mobile.utils.NewLoadItemListener;

public class TencentSplashInitWaiter implements Runnable {
    public final Context val$context;
    public final String val$cjPosId;
    public final CJSplashListener val$listener;
    public final NewLoadItemListener val$loadListener;
    public final String val$posId;
    public final String val$requestId;
    public final TencentSDK this$0;

    public TencentSplashInitWaiter(TencentSDK tencentSDK, String str, Context context, String str2, String str3, CJSplashListener cJSplashListener, NewLoadItemListener newLoadItemListener) {
        this.this$0 = tencentSDK;
        this.val$posId = str;
        this.val$context = context;
        this.val$cjPosId = str2;
        this.val$requestId = str3;
        this.val$listener = cJSplashListener;
        this.val$loadListener = newLoadItemListener;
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
        // The timeout message is queued before the load is posted, so the 3000 ms countdown starts
        // first. Its obj carries the position id.
        Message message = new Message();
        message.obj = this.val$posId;
        this.this$0.handler.sendMessageDelayed(message, 3000);
        this.this$0.handler.post(new TencentSplashLoadRunnable(this));
    }
}
