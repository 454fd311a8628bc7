// Stand-in for the Magic ad SDK's (com.teltalor.magic.mgc) entry: init keeps the app id and
// answers success for an app id that is not empty, "appId is empty" otherwise.
package com.teltalor.magic.mgc.manage;

import android.content.Context;

public final class MagicAdSdk {
    private static String appId;

    private MagicAdSdk() {
    }

    public static String getAppId() { return appId; }

    public static void init(Context context, String id, MagicInitAdListener listener) {
        appId = id;
        if (id == null || id.isEmpty()) listener.onMagicAdInitError("appId is empty");
        else listener.onMagicAdInitSuccess();
    }
}
