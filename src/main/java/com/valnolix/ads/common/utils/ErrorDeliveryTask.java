package com.valnolix.ads.common.utils;

/** Hands a load error to its callback on the main thread. */
public class ErrorDeliveryTask implements Runnable {
    public final ImageLoadCallback callback;
    public final Exception exception;

    public ErrorDeliveryTask(ImageLoadCallback callback, Exception exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (callback != null) callback.onError(exception);
    }
}
