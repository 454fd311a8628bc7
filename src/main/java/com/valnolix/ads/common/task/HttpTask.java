package com.valnolix.ads.common.task;

import com.valnolix.ads.common.net.BaseHttpRequest;
import com.valnolix.ads.common.net.HttpCallback;
import com.valnolix.ads.common.net.HttpError;
import com.valnolix.ads.common.net.HttpResponse;

import java.util.function.Predicate;

/**
 * One request with what handles its answer: handler reads the response and says whether it was
 * good; listener hears the task's start, success and failure.
 */
public class HttpTask implements HttpError {
    public final String url;
    public final BaseHttpRequest request;
    public final Predicate<HttpResponse> handler;
    public final TaskListener listener;
    public final HttpCallback callback;

    public HttpTask(String url, BaseHttpRequest request, Predicate<HttpResponse> handler, TaskListener listener) {
        this.url = url;
        this.request = request;
        this.handler = handler;
        this.listener = listener;
        this.callback = new HttpTaskCallback(this);
    }

    public boolean handleResponse(HttpResponse response) {
        return handler == null || handler.test(response);
    }

    @Override
    public String getUrl() {
        return url;
    }
}
