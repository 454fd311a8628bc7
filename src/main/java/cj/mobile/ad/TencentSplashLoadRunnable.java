package cj.mobile.ad;

public class TencentSplashLoadRunnable implements Runnable {
    public final TencentSplashInitWaiter this$1;

    public TencentSplashLoadRunnable(TencentSplashInitWaiter this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        // Runs the splash load on the handler's looper, after the timeout message has been queued.
        this.this$1.this$0.loadSplashTemp(this.this$1.val$context, this.this$1.val$cjPosId, this.this$1.val$posId, this.this$1.val$requestId, this.this$1.val$listener, this.this$1.val$loadListener);
    }
}
