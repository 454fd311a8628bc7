package com.valnolix.ads.common.net;

/** Told how a request ended when it failed. */
public interface HttpCallback {
    void onFailure(HttpError httpError, int statusCode, String message, Exception e);
}
