/*
 * Stand-in for the iQIYI ad SDK (com.mcto.sspsdk) entry: init answers on the main thread (an empty
 * app id fails with 1001), getAdClient hands out the ad client that creates the loaders.
 */
package com.mcto.sspsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QySdk {
    private static final QySdk CLIENT = new QySdk();
    static QySdkConfig config;

    public static void init(Context context, QySdkConfig sdkConfig, InitCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sdkConfig == null || sdkConfig.appId == null || sdkConfig.appId.isEmpty()) {
                callBack.fail(1001, "app id is empty");
                return;
            }
            config = sdkConfig;
            callBack.success();
        });
    }

    public static QySdk getAdClient() {
        return CLIENT;
    }

    public IQYNative createAdNative(Context context) {
        return new IQYNative(context);
    }

    public interface InitCallBack {
        void success();

        void fail(int code, String msg);
    }
}
