package com.valnolix.ads.common.task;

import com.valnolix.ads.common.net.HttpCallback;
import com.valnolix.ads.common.net.HttpError;

/** A task's failure goes to its listener. */
public class HttpTaskCallback implements HttpCallback {
    public final HttpTask task;

    public HttpTaskCallback(HttpTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(HttpError httpError, int statusCode, String message, Exception e) {
        if (task.listener != null) task.listener.onFailure(statusCode, message);
    }
}
