// Stand-in for the ToBid (WindMill) mediation SDK, the host of custom network adapters: an adapter's error, passed on to the app.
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
