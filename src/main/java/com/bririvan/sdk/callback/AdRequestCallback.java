package com.bririvan.sdk.callback;

/** Result of an ad server request made by one of the SDK's own ads. */
public interface AdRequestCallback {
    void onSuccess();

    void onFailed(int code, String message);
}
