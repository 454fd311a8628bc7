package com.milavex.mediatom.adapter;

import android.content.Context;

import com.milavex.sdk.MilaVexSdk;
import com.milavex.sdk.api.MilaVexSdkConfig;
import com.milavex.sdk.api.InitCallback;

import java.util.Map;

public class MilaVexInitAdapter {

    public static final String appId = "appId";

    public static final String codeId = "codeId";

    public static final String errorCode = "-100";
    public static final String errorMsg = "No Ad And MilaVexError 为null ";

    public static boolean isCanShake = true;

    private volatile boolean isInit = false;

    private static MilaVexInitAdapter instance;

    /**
     * The method-level lock alone ensures only one instance is created across threads.
     */
    public synchronized static MilaVexInitAdapter getInstance(){

        if (instance == null){
            synchronized (MilaVexInitAdapter.class){
                instance = new MilaVexInitAdapter();
            }
        }
        return instance;
    }

    public void initSDK(Context context, Map<String ,Object> extras, final InitCallback initCallback) {
        // The "appId" value must be a String, or this cast throws ClassCastException.
        String appId = (String) extras.get("appId");
        // Set before init on every call.
        MilaVexSdk.getInstance().setPersonalizedAdvertisingOn(true);
        MilaVexSdkConfig sdkConfig = new MilaVexSdkConfig.Builder()
                .appId(appId)
                .customController(null)
                .setInitCallback(initCallback)
                .build();
        // Passes the application context so the SDK holds no reference to the caller's Activity.
        MilaVexSdk.getInstance()
                .init(context.getApplicationContext(), sdkConfig);

    }


}
