// Stand-in for the Moxiu (ZY) SDK's error: a code and a message.
package com.zy.advsdk.ads;

public class ZYError {
    private final int code;
    private final String msg;

    public ZYError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getErrorCode() { return code; }

    public String getErrorMsg() { return msg; }
}
