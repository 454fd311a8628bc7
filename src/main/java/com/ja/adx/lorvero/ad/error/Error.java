package com.ja.adx.lorvero.ad.error;

/** An SDK error: its code and text. */
public class Error {
    private final int code;
    private final String error;

    public Error(int code, String error) {
        this.code = code;
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }
}
