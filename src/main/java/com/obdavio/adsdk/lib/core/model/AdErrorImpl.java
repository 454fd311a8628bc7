package com.obdavio.adsdk.lib.core.model;

import com.obdavio.adsdk.lib.model.AdError;

/** An error with its code, message and, where there is one, its cause. */
public class AdErrorImpl implements AdError {
    public int code;
    public String message;
    public Throwable cause;

    public AdErrorImpl() {
    }

    public AdErrorImpl(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    @Override
    public int getErrorCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
