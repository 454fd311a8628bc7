/*
 * Stand-in for the CSJ (Pangle) ad SDK's entry TTAdSdk: hands out the ad manager.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** The outcome of the SDK's init. */
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    // members the CJ library calls
    public static void init(android.content.Context p0, com.bytedance.sdk.openadsdk.TTAdConfig p1) {  }
    public static void start(com.bytedance.sdk.openadsdk.TTAdSdk.Callback p0) {  }
}
