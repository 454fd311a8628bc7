package com.welbetia.sdk.nativead;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable with no logic of its own. It passes its five captured values, in constructor order, to
 * UnifiedAdLoader._lambda$runUnifiedOnMainBlocking$28. The field order must match that method's
 * parameter order.
 */
public final /* synthetic */ class UnifiedLoadOnMainRunnable implements Runnable {
    public final /* synthetic */ AtomicBoolean f$0;
    public final /* synthetic */ UnifiedAdLoader.LoadListener f$1;
    public final /* synthetic */ AtomicReference f$2;
    public final /* synthetic */ AtomicReference f$3;
    public final /* synthetic */ CountDownLatch f$4;

    public /* synthetic */ UnifiedLoadOnMainRunnable(AtomicBoolean atomicBoolean, UnifiedAdLoader.LoadListener loadListener, AtomicReference atomicReference, AtomicReference atomicReference2, CountDownLatch countDownLatch) {
        this.f$0 = atomicBoolean;
        this.f$1 = loadListener;
        this.f$2 = atomicReference;
        this.f$3 = atomicReference2;
        this.f$4 = countDownLatch;
    }

    @Override
    public final void run() {
        UnifiedAdLoader._lambda$runUnifiedOnMainBlocking$28(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4);
    }
}
