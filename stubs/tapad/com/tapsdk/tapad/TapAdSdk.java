// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) entry: init answers success for a positive media
// id, error -1 "mediaId is invalid" otherwise.
package com.tapsdk.tapad;

import android.content.Context;

public final class TapAdSdk {
    public interface TapAdSdkInitCallback {
        void onInitSuccess();

        void onInitFail(int code, String message);
    }

    private TapAdSdk() {
    }

    public static void init(Context context, TapAdConfig config, TapAdSdkInitCallback callback) {
        if (config.mediaId > 0) callback.onInitSuccess();
        else callback.onInitFail(-1, "mediaId is invalid");
    }
}
