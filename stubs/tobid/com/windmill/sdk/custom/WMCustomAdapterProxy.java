// Stand-in for the ToBid (WindMill) ads SDK, com.windmill: base of a custom network's initialiser; the host starts it with initializeADN and hears callInitSuccess / callInitFail.
package com.windmill.sdk.custom;

import android.content.Context;

import java.util.Map;

public abstract class WMCustomAdapterProxy {
    public interface InitListener {
        void onInitSuccess();

        void onInitFail(int code, String message);
    }

    public InitListener initListener;

    public abstract void initializeADN(Context context, Map<String, Object> serverExtra);

    public abstract int baseOnToBidCustomAdapterVersion();

    public abstract String getNetworkSdkVersion();

    public abstract void notifyPrivacyStatusChange();

    public void callInitSuccess() {
        if (initListener != null) initListener.onInitSuccess();
    }

    public void callInitFail(int code, String message) {
        if (initListener != null) initListener.onInitFail(code, message);
    }
}
