/*
 * Application subclass that publishes itself through a static getter once onCreate runs. It also
 * offers two synchronized, lazy initializers: one for the TapTap SDK, fed by client id and token
 * string resources, and one for the Tosin ad SDK, fed by AdConfig.APP_ID. Each initializer
 * remembers success in a volatile flag. A skip, failure or exception leaves the flag false, so a
 * later call tries again. onDone is called on the success, skip and failure paths; for Tosin it is
 * called from the SDK's listener.
 */
package com.dorretix.app;

import android.app.Application;
import android.widget.Toast;

import com.taptap.sdk.core.TapTapLanguage;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.teltalor.sdk.initsdk.init.CustomController;
import com.teltalor.sdk.initsdk.init.InitListener;
import com.teltalor.sdk.initsdk.init.TosinInitConfig;
import com.teltalor.sdk.initsdk.init.TosinSDK;

public class App extends Application {
    /**
     * Set in onCreate, so getInstance() returns null before the Application has been created.
     */
    private static App instance;
    /**
     * Becomes true only inside onInitSuccess. Volatile, so a write made from the SDK callback is
     * seen by later calls on other threads.
     */
    private volatile boolean initDone = false;
    private volatile boolean tapTapInit = false;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Returns at once through onDone if TapTap is already set up. Otherwise it reads the
     * credentials, initializes, and then calls onDone whether or not init worked.
     */
    public synchronized void initTapTapIfNeeded(Runnable onDone) {
        if (tapTapInit) {
            if (onDone != null) onDone.run();
            return;
        }
        try {
            String cid = getString(R.string.taptap_client_id);
            String ctoken = getString(R.string.taptap_client_token);
            // Credentials starting with "REPLACE_" count as not configured. Init is skipped and
            // tapTapInit stays false, so a later call checks again.
            if (cid == null || cid.startsWith("REPLACE_") || ctoken == null || ctoken.startsWith("REPLACE_")) {
                if (onDone != null) onDone.run();
                return;
            }
            TapTapSdkOptions options = new TapTapSdkOptions(
                    cid,
                    ctoken,
                    0,
                    null,
                    false,
                    TapTapLanguage.AUTO,
                    0
            );
            TapTapSdk.init(this, options);
            // Only reached when TapTapSdk.init returns normally. Any Throwable is swallowed by the
            // catch below and the flag stays false.
            tapTapInit = true;
        } catch (Throwable ignored) {
        }
        if (onDone != null) onDone.run();
    }

    public synchronized void initTosinIfNeeded(Runnable onDone) {
        if (initDone) {
            if (onDone != null) onDone.run();
            return;
        }
        try {
            // Every override returns the superclass answer, so the SDK's default permission and
            // identifier decisions apply unchanged.
            CustomController controller = new CustomController() {
                @Override public boolean canReadLocation() { return super.canReadLocation(); }
                @Override public boolean canUseAndroidId() { return super.canUseAndroidId(); }
                @Override public boolean canUsePhoneState() { return super.canUsePhoneState(); }
                @Override public String getImei() { return super.getImei(); }
                @Override public boolean canUseWifiState() { return super.canUseWifiState(); }
                @Override public boolean canUseWriteExternal() { return super.canUseWriteExternal(); }
                @Override public boolean canUseOaid() { return super.canUseOaid(); }
                @Override public String getOaId() { return super.getOaId(); }
                @Override public boolean canUseMacAddress() { return super.canUseMacAddress(); }
                @Override public String getMacAddress() { return super.getMacAddress(); }
                @Override public boolean canUsePermissionRecordAudio() { return super.canUsePermissionRecordAudio(); }
            };

            TosinInitConfig config = new TosinInitConfig.Builder()
                    .appId(AdConfig.APP_ID)
                    .isDebug(false)
                    .customController(controller)
                    .build();

            // initDone flips only in the asynchronous success callback, not when this call
            // returns.
            TosinSDK.getInstance().init(this, config, new InitListener() {
                @Override
                public void onInitSuccess() {
                    initDone = true;
                    if (onDone != null) onDone.run();
                }

                @Override
                public void onInitFail(String errorCode) {
                    initDone = false; // 失败时重置，后续仍可再次尝试
                    // 吐司提示失败原因
                    try {
                        // Uses App.instance, which onCreate must have set. The try guards against
                        // Toast failing, for example when the callback runs on a thread without a
                        // Looper.
                        Toast.makeText(App.instance, "广告初始化失败：" + (errorCode == null ? "未知原因" : errorCode), Toast.LENGTH_LONG).show();
                    } catch (Throwable ignored) {}
                    if (onDone != null) onDone.run();
                }
            });
        } catch (Throwable ignored) {
            // Synchronous failure while building the config or calling init takes the same
            // retry-later path as onInitFail, without the toast.
            initDone = false;
            if (onDone != null) onDone.run();
        }
    }
}
