package com.qy.sdk.core.model;

/** Why an ad failed: a code and a message. */
public class AdError {
    public int code;
    public String message;

    public AdError() {
    }

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
