package com.bririvan.sdk.callback;

/** Result of opening an ad's deeplink: 1 opened, 0 failed. */
public interface DeeplinkCallback {
    void onResult(int code);
}
