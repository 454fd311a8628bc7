// Stand-in for the ToBid (WindMill) mediation SDK, the host of custom network adapters: its error codes.
package com.windmill.sdk;

public class WindMillError {
    public static final WindMillError ERROR_AD_NO_FILL = new WindMillError(600108, "no fill");
    public static final WindMillError ERROR_AD_ADAPTER_LOAD = new WindMillError(600300, "adapter load error");
    public static final WindMillError ERROR_AD_PLACEMENT_ID_EMPTY = new WindMillError(600101, "no custom adapter set for the placement");
    private final int code;
    private final String message;

    public WindMillError(int code, String message) {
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
