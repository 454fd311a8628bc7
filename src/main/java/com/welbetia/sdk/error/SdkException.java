package com.welbetia.sdk.error;

import com.welbetia.sdk.status.Status;

/** An SDK failure, possibly from a status. */
public class SdkException extends Exception {
    public final Status status;

    public SdkException() {
        status = null;
    }

    public SdkException(String message) {
        super(message);
        status = null;
    }

    public SdkException(String message, Exception cause) {
        super(message, cause);
        status = null;
    }

    public SdkException(Status status) {
        super(status == null ? null : status.code + ": " + status.message);
        this.status = status;
    }
}
