// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) manager: makes the loader of a context.
package com.tapsdk.tapad;

import android.content.Context;

public class TapAdManager {
    private static final TapAdManager INSTANCE = new TapAdManager();

    public static TapAdManager get() { return INSTANCE; }

    public TapAdNative createAdNative(Context context) { return new TapAdNative(context); }
}
