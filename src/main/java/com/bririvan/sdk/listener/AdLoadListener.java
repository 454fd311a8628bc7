package com.bririvan.sdk.listener;

/** One channel's answer to a request whose ad is of type A (self-render native). */
public interface AdLoadListener<A, T> {
    void onLoadSuccess(A ad, T tracker);

    void onLoadFailed(String msg);

    void onLoadCancelled(String msg);
}
