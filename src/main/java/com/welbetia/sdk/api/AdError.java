package com.welbetia.sdk.api;

import com.welbetia.sdk.core.ad.AdErrorInfo;

/** An error handed to the app: a code and a message. */
public class AdError {
    public final int code;
    public final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static AdError newInstance(AdErrorInfo info) {
        return new AdError(info.code, info.msg);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
