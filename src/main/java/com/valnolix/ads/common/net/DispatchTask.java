package com.valnolix.ads.common.net;

import com.valnolix.ads.common.task.HttpTask;

import java.net.HttpURLConnection;

/**
 * Runs one request on the dispatcher's pool: without a network it fails at once (status 6);
 * a response of 200-299 is a success, anything else a failure with its status.
 */
public class DispatchTask implements Runnable {
    public final HttpDispatcher dispatcher;
    public final HttpTask task;
    public final HttpCallback callback;

    public DispatchTask(HttpDispatcher dispatcher, HttpTask task, HttpCallback callback) {
        this.dispatcher = dispatcher;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!dispatcher.networkMonitor.isConnected()) {
            HttpDispatcher.notifyFailure(callback, task, 6, "no network", null);
            return;
        }
        HttpURLConnection con = task.request.openConnection(true);
        if (con == null) {
            HttpDispatcher.notifyFailure(callback, task, 7, "cannot connect", null);
            return;
        }
        HttpResponse response = task.request.readResponse(con);
        if (response != null && response.statusCode >= 200 && response.statusCode < 300) {
            HttpDispatcher.notifySuccess(dispatcher, callback, task, response);
        } else {
            HttpDispatcher.notifyFailure(callback, task, response == null ? 7 : response.statusCode, "request failed", null);
        }
    }
}
