// Stand-in for the ToBid (WindMill) mediation SDK, the host of custom network adapters: the base of a network's init proxy; its result goes back to the host.
package com.windmill.sdk.custom;

import android.content.Context;

import java.util.Map;

public abstract class WMCustomAdapterProxy {
    Boolean initResult;
    String initError;
    private Runnable then;

    public abstract void initializeADN(Context context, Map<String, Object> map);

    public abstract String getNetworkSdkVersion();

    public abstract int baseOnToBidCustomAdapterVersion();

    public void notifyPrivacyStatusChange() {
    }

    public final void callInitSuccess() {
        initResult = true;
        finish();
    }

    public final void callInitFail(int code, String msg) {
        initResult = false;
        initError = code + " " + msg;
        finish();
    }

    /** Runs next once the network has answered its init. */
    synchronized void whenDone(Runnable next) {
        if (initResult != null) next.run();
        else then = next;
    }

    private synchronized void finish() {
        Runnable next = then;
        then = null;
        if (next != null) next.run();
    }
}
