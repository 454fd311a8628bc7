// Stand-in for the ToBid (WindMill) ads SDK, com.windmill: an error a custom adapter reports.
package com.windmill.sdk.base;

public class WMAdapterError {
    private final int code;
    private final String message;

    public WMAdapterError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
