/*
 * Stand-in for the dydroid (KD/Dy) ad SDK: an error code and message.
 */
package com.dydroid.ads.c;

public class ADError {
    private final int code;
    private final String message;

    public ADError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
