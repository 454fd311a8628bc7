/*
 * Keeps one process-wide object that initializes the platform SDK with the app id from the adapter
 * init config and reports the outcome to a media init callback. init decides whether to call
 * initSDk: it always does so when the config asks for initialization on each call. Otherwise it
 * calls initSDk only until an earlier initialization has succeeded, and after that it reports
 * success at once. mIsInit becomes true only in the platform's finished callback, and every
 * failure path shown resets it to false.
 */
package com.nordatra.ad.lorvero.adapter;

import android.app.Application;

import cn.evvitra.ad.inland.base.init.EvvitraMediaInitCallback;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterInitConfig;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.ja.adx.lorvero.LorveRoADXSDK;
import com.ja.adx.lorvero.config.InitConfig;
import com.ja.adx.lorvero.listener.InitListener;

public class LorveRoSDk {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile LorveRoSDk sInstance;
    /**
     * volatile because it is written inside the platform init listener callbacks and read by init.
     */
    private volatile boolean mIsInit;

    private LorveRoSDk() {
    }

    public static LorveRoSDk getInstance() {
        if (sInstance == null) {
            synchronized (LorveRoSDk.class) {
                if (sInstance == null) {
                    sInstance = new LorveRoSDk();
                }
            }
        }
        return sInstance;
    }

    public void init(Application application, EvvitraAdapterInitConfig evvitraAdapterInitConfig, EvvitraMediaInitCallback evvitraMediaInitCallback) {
        try {
            // The config is dereferenced here, so a null config throws and reaches the catch
            // below, which reports onFail with the exception's message. When isInitPlatformEach is
            // true, a fresh platform init starts on every call, whatever mIsInit holds.
            if (evvitraAdapterInitConfig.isInitPlatformEach()) {
                initSDk(application, evvitraAdapterInitConfig, evvitraMediaInitCallback);
            } else if (!mIsInit) {
                initSDk(application, evvitraAdapterInitConfig, evvitraMediaInitCallback);
            } else {
                // Already initialized: success is reported without contacting the platform again.
                if (evvitraMediaInitCallback != null) {
                    evvitraMediaInitCallback.onSuccess();
                }
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e("LorveRoSDk initSDK --isInitSuccess=");
                }
            }
        } catch (Throwable e) {
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e("LorveRoSDk initSDK Throwable=" + e.getMessage());
            }
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
            if (evvitraMediaInitCallback != null) {
                evvitraMediaInitCallback.onFail(e.getMessage());
            }
            // Leaves the SDK marked uninitialized, so a later init call tries again.
            mIsInit = false;
        }
    }


    private void initSDk(Application application, EvvitraAdapterInitConfig evvitraAdapterInitConfig, EvvitraMediaInitCallback evvitraMediaInitCallback) {
        try {
            if (evvitraAdapterInitConfig != null) {
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e("LorveRoSDk initSDk getAppId()=" + evvitraAdapterInitConfig.getAppId());
                }
                // The platform's debug mode follows the adapter's log switch. The outcome is
                // delivered through the listener rather than returned.
                LorveRoADXSDK.getInstance().init(application, new InitConfig.Builder()
                        .appId(evvitraAdapterInitConfig.getAppId())
                        .debug(LogEvvitra.isSdkOpenLog)
                        .build(), new InitListener() {
                    @Override
                    public void onInitFinished() {
                        try {
                            if (LogEvvitra.isSdkOpenLog) {
                                LogEvvitra.e("LorveRoSDk onSuccess");
                            }
                            // Set before the callback is notified, so an init call made from
                            // within onSuccess already sees the SDK as initialized.
                            mIsInit = true;
                            if (evvitraMediaInitCallback != null) {
                                evvitraMediaInitCallback.onSuccess();
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                        }
                    }

                    @Override
                    public void onInitFailed(com.ja.adx.lorvero.ad.error.Error error) {
                        if (LogEvvitra.isSdkOpenLog) {
                            LogEvvitra.e("LorveRoSDk onFailed=" + error.getError());
                        }
                        // Clearing the flag lets the next init call retry the platform init.
                        mIsInit = false;
                        if (evvitraMediaInitCallback != null) {
                            evvitraMediaInitCallback.onFail(error.getError());
                        }
                    }
                });
            } else {
                if (LogEvvitra.isSdkOpenLog) {
                    LogEvvitra.e("LorveRoSDk evvitraAdapterInitConfig is null");
                }
                mIsInit = false;
                if (evvitraMediaInitCallback != null) {
                    evvitraMediaInitCallback.onFail("evvitraAdapterInitConfig is null");
                }
            }
        } catch (Throwable e) {
            if (LogEvvitra.isSdkOpenLog) {
                LogEvvitra.e("LorveRoSDk initSDk Throwable=" + e.getMessage());
            }
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
            if (evvitraMediaInitCallback != null) {
                evvitraMediaInitCallback.onFail(e.getMessage());
            }
            mIsInit = false;
        }
    }
}
