package com.valnolix.ads.common.net;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** The dispatcher's daemon threads. */
public class HttpThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, "valnolix-http-" + count.incrementAndGet());
        t.setDaemon(true);
        return t;
    }
}
