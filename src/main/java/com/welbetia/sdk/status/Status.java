package com.welbetia.sdk.status;

/** The outcome of an SDK call: a code and its message. */
public class Status {
    public final int code;
    public final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
