package com.bririvan.sdk.ad;

/** An ad network that the aggregation asks for ads (see BaseAdChannel). */
public interface AdChannel {
}
