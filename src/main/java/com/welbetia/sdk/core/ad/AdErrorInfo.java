package com.welbetia.sdk.core.ad;

/** The SDK's error codes and their messages. */
public enum AdErrorInfo {
    ERROR_NO_AD(40001, "no ad"),
    ERROR_PARAM(40002, "slot id is empty"),
    ERROR_NOT_READY(40003, "ad not ready"),
    ERROR_OTHER(40099, "other error");

    public final int code;
    public final String msg;

    AdErrorInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
