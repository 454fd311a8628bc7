package cn.evvitra.ad.inland.core;

import android.app.Application;

import cn.evvitra.ad.inland.base.init.EvvitraMediaInitCallback;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/** Entry of the Evvitra mediation: init once with the app id; ads load after that. */
public final class EvvitraAdSdk {
    private EvvitraAdSdk() {
    }

    /** An empty app id fails. */
    public static void init(Application application, String appId, EvvitraMediaInitCallback callback) {
        if (application == null || appId == null || appId.isEmpty()) {
            if (callback != null) callback.onFail("appId is empty");
            return;
        }
        EvvitraSDkManager.getInstance().setUp(application, appId);
        if (callback != null) callback.onSuccess();
    }
}
