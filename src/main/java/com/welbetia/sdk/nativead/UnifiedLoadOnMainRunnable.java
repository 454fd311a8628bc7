/*
 * Carries a flag, a load listener, two references and a latch. When run, it passes all five
 * unchanged to UnifiedAdLoader's static method for the runUnifiedOnMainBlocking lambda.
 */
package com.welbetia.sdk.nativead;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class UnifiedLoadOnMainRunnable implements Runnable {
    public final AtomicBoolean flag;
    public final UnifiedAdLoader.LoadListener loadListener;
    public final AtomicReference firstReference;
    public final AtomicReference secondReference;
    public final CountDownLatch latch;

    public UnifiedLoadOnMainRunnable(AtomicBoolean flag, UnifiedAdLoader.LoadListener loadListener, AtomicReference firstReference, AtomicReference secondReference, CountDownLatch latch) {
        this.flag = flag;
        this.loadListener = loadListener;
        this.firstReference = firstReference;
        this.secondReference = secondReference;
        this.latch = latch;
    }

    @Override
    public final void run() {
        // Holds no logic of its own. All behaviour lives in that static method, which gets the
        // exact shared objects given to the constructor.
        UnifiedAdLoader._lambda$runUnifiedOnMainBlocking$28(this.flag, this.loadListener, this.firstReference, this.secondReference, this.latch);
    }
}
