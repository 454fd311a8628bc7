package com.bririvan.sdk.common.code;

/** Why a bid was lost, as reported in the loss notice's {ERROR_CODE} macro. */
public enum DMAdBiddingCode {
    UNKNOWN(0),
    BUY_THROUGH_OTHER_CHANNEL(1);

    private final int code;

    DMAdBiddingCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
