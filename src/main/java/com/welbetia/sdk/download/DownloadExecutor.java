package com.welbetia.sdk.download;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The downloads' pool: three daemon threads that end after a minute idle. */
public class DownloadExecutor extends ThreadPoolExecutor {
    public DownloadExecutor(TimeUnit unit, BlockingQueue<Runnable> queue) {
        super(3, 3, 60, unit, queue, r -> {
            Thread t = new Thread(r, "hx-download");
            t.setDaemon(true);
            return t;
        });
        allowCoreThreadTimeOut(true);
    }
}
