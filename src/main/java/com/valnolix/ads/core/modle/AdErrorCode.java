package com.valnolix.ads.core.modle;

/** The SDK's errors. */
public enum AdErrorCode {
    UNKNOWN(-1, "unknown error"),
    NOT_INIT(10001, "sdk not initialized"),
    PARAM_ERROR(10002, "slot id is empty"),
    NETWORK_ERROR(10003, "network error"),
    NO_AD(20001, "no ad"),
    TIMEOUT(20002, "ad expired"),
    BIDDING_NOT_READY(30001, "no bidding token was taken"),
    BIDDING_PARSE_ERROR(30002, "bid result cannot be read"),
    BIDDING_EXPIRED(30003, "bid result expired"),
    RENDER_INVALID_CONTEXT(40001, "activity is null"),
    RENDER_HAD_EXPOSED(40002, "ad was shown already"),
    TEMPLATE_UNKNOWN(40003, "ad view cannot be made");

    public final int code;
    public final String message;

    AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
