package com.seldenix.ssp.ad.event;

/** Who the other party of a bid was. */
public enum AdnTypeEnum {
    YT_BIDDING, YT_NON_BIDDING, OTHER
}
