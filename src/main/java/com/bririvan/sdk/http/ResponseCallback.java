package com.bririvan.sdk.http;

/** Result of one HTTP exchange: the body's bytes, or why it failed. */
public interface ResponseCallback {
    void onSuccess(byte[] data);

    void onFailure(String error);
}
