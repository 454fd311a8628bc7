package com.fl.saas.adx.base.exception;

/** An FL SDK error: code and message. */
public class FLError {
    private final int code;
    private final String msg;

    public FLError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "FLError{code=" + code + ", msg=" + msg + "}";
    }
}
