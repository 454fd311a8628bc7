package com.seldenix.ssp.ad.event;

/** Why a bid was lost. */
public enum LoseReasonEnum {
    PRICE_LOW, TIMEOUT, OTHER
}
