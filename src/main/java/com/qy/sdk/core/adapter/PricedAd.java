package com.qy.sdk.core.adapter;

public interface PricedAd {
    int getECPM();
}
