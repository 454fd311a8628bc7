package com.bririvan.sdk.platform.interfaces.nativead;

/** Result of a self-render native load. */
public interface DMLoadNativeAdListener {
    void onSuccess(DMNativeAd ad);

    void onFailed(int code, String message);
}
