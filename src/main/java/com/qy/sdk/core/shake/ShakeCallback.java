package com.qy.sdk.core.shake;

public interface ShakeCallback {
    void onShake();
}
