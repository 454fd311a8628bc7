package com.seldenix.ssp.ad.event;

/** The currency of a bid price. */
public enum CurrencyEnum {
    CNY, USD
}
