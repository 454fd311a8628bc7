// Stand-in for the GroMore mediation (CSJ com.bytedance.sdk.openadsdk.mediation), the host of custom network adapters: the base of a network's init class; its result goes back to the host.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public abstract class MediationCustomInitLoader {
    final CountDownLatch done = new CountDownLatch(1);
    private volatile boolean init;
    private Runnable then;

    public abstract void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> extra);

    public abstract String getNetworkSdkVersion();

    public boolean isInit() {
        return init;
    }

    public void callInitSuccess() {
        init = true;
        finish();
    }

    public void callInitFail(int code, String msg) {
        finish();
    }

    /** Runs next once the network has answered its init. */
    synchronized void whenDone(Runnable next) {
        if (done.getCount() == 0) next.run();
        else then = next;
    }

    private synchronized void finish() {
        done.countDown();
        Runnable next = then;
        then = null;
        if (next != null) next.run();
    }
}
