/*
 * Stand-in for the CSJ ad SDK's TTAdManager: creates the loader of ads for a context.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    // members the CJ library calls
    public Object getSDKVersion() { return null; }
    public Object getSdkVersion() { return null; }
}
