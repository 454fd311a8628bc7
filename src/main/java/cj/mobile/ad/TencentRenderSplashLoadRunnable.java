package cj.mobile.ad;

public class TencentRenderSplashLoadRunnable implements Runnable {
    public final TencentRenderSplashInitWaiter this$1;

    public TencentRenderSplashLoadRunnable(TencentRenderSplashInitWaiter this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        // Runs the render splash load on the handler's looper, after the timeout message has been
        // queued.
        this.this$1.this$0.loadSplashRenderTemp(this.this$1.val$context, this.this$1.val$cjPosId, this.this$1.val$posId, this.this$1.val$requestId, this.this$1.val$listener, this.this$1.val$loadListener);
    }
}
