package com.valnolix.ads.core.bidding;

import com.valnolix.ads.core.modle.AdErrorCode;

/** A bid result that cannot be used, with the error it gives. */
public class BiddingException extends Exception {
    public final AdErrorCode errorCode;

    public BiddingException(AdErrorCode errorCode) {
        super(errorCode.message);
        this.errorCode = errorCode;
    }
}
