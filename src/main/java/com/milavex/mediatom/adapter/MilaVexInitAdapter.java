/*
 * Starts the MilaVex SDK on behalf of a host ad SDK through one shared instance. initADN skips
 * work once init has succeeded and the SDK still reports itself initialized. Otherwise it takes
 * the host's context, puts the app id in a map and hands it to initSDK, which turns on
 * personalized ads and starts the SDK with the application context.
 */
package com.milavex.mediatom.adapter;

import android.content.Context;

import com.meishu.sdk.core.AdSdk;

import com.milavex.sdk.MilaVexSdk;
import com.milavex.sdk.api.MilaVexSdkConfig;
import com.milavex.sdk.api.InitCallback;

import java.util.HashMap;
import java.util.Map;

public class MilaVexInitAdapter {

    /**
     * The key initADN stores the app id under and initSDK reads it back by; the two must match.
     */
    public static final String appId = "appId";

    public static final String codeId = "codeId";

    /**
     * Parsed to the int -100 when the host context is missing.
     */
    public static final String errorCode = "-100";
    public static final String errorMsg = "No Ad And MilaVexError 为null ";

    public static boolean isCanShake = true;

    private volatile boolean isInit = false;

    private static MilaVexInitAdapter instance;

    public synchronized static MilaVexInitAdapter getInstance(){

        if (instance == null){
            synchronized (MilaVexInitAdapter.class){
                instance = new MilaVexInitAdapter();
            }
        }
        return instance;
    }

    public void initSDK(Context context, Map<String ,Object> extras, final InitCallback initCallback) {
        // A missing key gives a null app id, which goes to the builder as is.
        String appId = (String) extras.get("appId");
        MilaVexSdk.getInstance().setPersonalizedAdvertisingOn(true);
        MilaVexSdkConfig sdkConfig = new MilaVexSdkConfig.Builder()
                .appId(appId)
                .customController(null)
                .setInitCallback(initCallback)
                .build();
        MilaVexSdk.getInstance()
                .init(context.getApplicationContext(), sdkConfig);

    }

    /**
     * Inits MilaVex with this app id once, in the host's app context; later calls with the SDK
     * already up succeed at once.
     */
    public void initADN(String appId, final InitCallback initCallback) {
        // Both checks must pass; isInit alone turns true only after a successful init here.
        if (isInit && MilaVexSdk.getInstance().isInit()) {
            initCallback.onSuccess();
            return;
        }
        Context context = AdSdk.getContext();
        if (context == null) {
            initCallback.onFail(Integer.parseInt(errorCode), "host not initialized");
            return;
        }
        Map<String, Object> extras = new HashMap<>();
        extras.put(MilaVexInitAdapter.appId, appId);
        initSDK(context, extras, new InitCallback() {
            @Override
            public void onSuccess() {
                // Set only on success, so a failed init is tried again on the next call.
                isInit = true;
                initCallback.onSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                initCallback.onFail(code, msg);
            }
        });
    }
}
