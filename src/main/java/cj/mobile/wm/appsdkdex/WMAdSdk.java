package cj.mobile.wm.appsdkdex;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import cj.mobile.wm.common.utils.ConstantInfo;

/**
 * Start of the WM SDK: keeps the app key and token that the plug-in and the reports use. A key and
 * a token are both needed; without them the start fails.
 */
public class WMAdSdk {
    public static int sdkStatus = SdkStatus.NOT_INITIALIZED;
    public static WMCustomPrivateController privateController;
    public static boolean personalized = true;
    public static boolean sensor = true;

    public static int getSdkStatus() {
        return sdkStatus;
    }

    public interface IInitCallback {
        void onSuccess();

        void onFail(String code);
    }

    public static class Builder {
        private String token;
        private String key;
        private boolean personalized = true;
        private boolean sensor = true;
        private WMCustomPrivateController controller;
        private Context context;

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setkey(String key) {
            this.key = key;
            return this;
        }

        public Builder enablePersonalized(boolean personalized) {
            this.personalized = personalized;
            return this;
        }

        public Builder enableSensor(boolean sensor) {
            this.sensor = sensor;
            return this;
        }

        public Builder setPrivateController(WMCustomPrivateController controller) {
            this.controller = controller;
            return this;
        }

        public Builder build(Context context) {
            this.context = context.getApplicationContext();
            return this;
        }

        public void init(IInitCallback callback) {
            sdkStatus = SdkStatus.INITIALIZING;
            ConstantInfo.sdkInitStartTime = SystemClock.elapsedRealtime();
            WMDexAdHelper.context = context;
            privateController = controller;
            WMAdSdk.personalized = personalized;
            WMAdSdk.sensor = sensor;
            if (context == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(token)) {
                sdkStatus = SdkStatus.FAILED;
                if (callback != null) {
                    callback.onFail("key or token is empty");
                }
                return;
            }
            ConstantInfo.appKey = key;
            ConstantInfo.appToken = token;
            sdkStatus = SdkStatus.INITIALIZED;
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}
