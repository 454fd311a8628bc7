package com.bririvan.sdk.adload;

import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.listener.AdLoadListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;

/** The listener of a self-render native request. */
public interface SelfRenderLoadListener extends AdLoadListener<DMNativeAd, ChannelAdTracker> {
}
