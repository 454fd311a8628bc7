package com.valnolix.ads.common.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Daemon threads, so the SDK's work never keeps the process alive. */
public class DaemonThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, "valnolix-" + count.incrementAndGet());
        t.setDaemon(true);
        return t;
    }
}
