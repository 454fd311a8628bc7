// Stand-in for the ToBid (WindMill) mediation SDK, the host of custom network adapters: the base of a network's init proxy; its result goes back to the host.
package com.windmill.sdk.custom;

import android.content.Context;

import java.util.Map;

public abstract class WMCustomAdapterProxy {
    Boolean initResult;
    String initError;

    public abstract void initializeADN(Context context, Map<String, Object> map);

    public abstract String getNetworkSdkVersion();

    public abstract int baseOnToBidCustomAdapterVersion();

    public void notifyPrivacyStatusChange() {
    }

    public final void callInitSuccess() {
        initResult = true;
    }

    public final void callInitFail(int code, String msg) {
        initResult = false;
        initError = code + " " + msg;
    }
}
