package com.talnobex.appsdkdex;

import android.content.Context;

import com.google.gson.Gson;
import com.talnobex.ConfigHelper;
import com.talnobex.common.bean.AppConfigReqBean;
import com.talnobex.common.utils.ConstantInfo;
import com.talnobex.common.utils.CrashHandler;
import com.talnobex.common.utils.DebugLog;
import com.talnobex.common.utils.ThreadUtils;
import com.talnobex.server.WmServer;

/**
 * The SDK's start: built with the app's key and token, init sends the app configuration to the
 * server off the main thread and answers on the main thread. Ads load only after a successful init.
 */
public class WMAdSdk {
    public static volatile boolean isInitSuccess;
    public static Context appContext;

    public final Context context;
    public final String appKey;
    public final String token;
    public final boolean personalized;
    public final boolean sensor;

    public interface IInitCallback {
        void onSuccess();

        void onFail(String error);
    }

    public WMAdSdk(Builder builder, Context context) {
        this.context = context.getApplicationContext();
        this.appKey = builder.appKey;
        this.token = builder.token;
        this.personalized = builder.personalized;
        this.sensor = builder.sensor;
    }

    public void init(IInitCallback callback) {
        appContext = context;
        // The crash handler is started once a process: a second start would hand crashes to itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != CrashHandler.getInstance()) CrashHandler.getInstance().init(context);
        ThreadUtils.runOnThreadPool(() -> {
            String error;
            try {
                AppConfigReqBean bean = ConfigHelper.buildAppConfig(context, token, appKey);
                WmServer.Answer answer = WmServer.config(new Gson().toJson(bean));
                error = answer.code == 0 ? null : answer.code + ":" + answer.msg;
                if (error == null) ConstantInfo.wmId = answer.wmId;
            } catch (Throwable e) {
                error = "init fail " + e;
            }
            final String fail = error;
            isInitSuccess = fail == null;
            DebugLog.W("WMAdSdk", "init " + (fail == null ? "success" : fail));
            ThreadUtils.runOnUIThread(() -> {
                if (fail == null) callback.onSuccess();
                else callback.onFail(fail);
            });
        });
    }

    public static class Builder {
        public String appKey = "";
        public String token = "";
        public boolean personalized = true;
        public boolean sensor;

        public Builder setkey(String appKey) { this.appKey = appKey; return this; }
        public Builder setToken(String token) { this.token = token; return this; }
        public Builder enablePersonalized(boolean personalized) { this.personalized = personalized; return this; }
        public Builder enableSensor(boolean sensor) { this.sensor = sensor; return this; }
        public WMAdSdk build(Context context) { return new WMAdSdk(this, context); }
    }
}
