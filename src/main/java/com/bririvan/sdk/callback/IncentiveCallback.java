package com.bririvan.sdk.callback;

/** The server's answer on whether a watched reward video earns its reward. */
public interface IncentiveCallback {
    void onResult(boolean rewarded, String message);
}
