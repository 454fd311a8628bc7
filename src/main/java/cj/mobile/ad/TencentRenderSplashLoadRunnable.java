/*
 * Runs on the SDK's handler once the Tencent init wait has ended, and hands the waiter's saved
 * arguments to loadSplashRenderTemp to load the rendered splash.
 */
package cj.mobile.ad;

public class TencentRenderSplashLoadRunnable implements Runnable {
    public final TencentRenderSplashInitWaiter waiter;

    public TencentRenderSplashLoadRunnable(TencentRenderSplashInitWaiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public void run() {
        this.waiter.sdk.loadSplashRenderTemp(this.waiter.context, this.waiter.cjPosId, this.waiter.posId, this.waiter.requestId, this.waiter.listener, this.waiter.loadListener);
    }
}
