// Stand-in for the UBiX mediation host (com.ubimax): the base of a custom network's init; the host reads its answer.
package com.ubimax.api;

import android.content.Context;

import com.ubimax.api.custom.UMTCustomInitConfig;

public abstract class UMTCustomInitManager {
    public Boolean initResult;
    public String initError;

    public abstract void initAdn(Context context, UMTCustomInitConfig config);

    public abstract String getAdnSDKVersion();

    public void callInitSuccess() {
        initResult = true;
    }

    public void callInitFail(String code, String msg) {
        initResult = false;
        initError = code + " " + msg;
    }

    /** The device ids that the host itself read (this device has none). */
    public String getUMTOaid() {
        return "";
    }

    public String getUMTAndroidId() {
        return "";
    }
}
