package com.valnolix.ads.core.modle;

/** An error handed to the app: its code and message. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class Builder {
        private int code = AdErrorCode.UNKNOWN.code;
        private String message = AdErrorCode.UNKNOWN.message;

        public Builder fromAdErrorCode(AdErrorCode errorCode) {
            code = errorCode.code;
            message = errorCode.message;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AdError build() {
            return new AdError(code, message);
        }
    }
}
