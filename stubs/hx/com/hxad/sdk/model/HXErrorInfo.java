// Stand-in for the HuiX ads SDK's error: a code and a message.
package com.hxad.sdk.model;

public class HXErrorInfo {
    private final int code;
    private final String message;

    public HXErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public Object getCode() { return code; }
    public Object getMessage() { return message; }
}
