/*
 * Posted to the SDK's handler by the init waiter after GDT init is done, it passes the waiter's
 * stored arguments on to loadSplashTemp.
 */
package cj.mobile.ad;

public class TencentSplashLoadRunnable implements Runnable {
    public final TencentSplashInitWaiter waiter;

    public TencentSplashLoadRunnable(TencentSplashInitWaiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public void run() {
        this.waiter.sdk.loadSplashTemp(this.waiter.context, this.waiter.cjPosId, this.waiter.posId, this.waiter.requestId, this.waiter.listener, this.waiter.loadListener);
    }
}
