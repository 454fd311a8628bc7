package cn.evvitra.ad.inland.base.util.init;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The mediation's state: the application and app id it was started with, and the exceptions its
 * code caught (kept for upload, and logged).
 */
public final class EvvitraSDkManager {
    private static final EvvitraSDkManager INSTANCE = new EvvitraSDkManager();
    private final List<String> caught = Collections.synchronizedList(new ArrayList<>());
    private volatile Application application;
    private volatile String appId;

    public static EvvitraSDkManager getInstance() {
        return INSTANCE;
    }

    public void setUp(Application application, String appId) {
        this.application = application;
        this.appId = appId;
    }

    public Application getApplication() {
        return application;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isInit() {
        return appId != null;
    }

    public void upLoadCatchException(Throwable e) {
        if (e == null) return;
        caught.add(e.getClass().getName() + ": " + e.getMessage());
        Log.w("Evvitra", "caught", e);
    }

    public List<String> getCaughtExceptions() {
        return new ArrayList<>(caught);
    }
}
