/*
 * Stand-in for the TopOn (AnyThink) SDK: how a custom adapter tells the host its load's outcome.
 */
package com.anythink.core.api;

public interface ATCustomLoadListener {
    void onAdCacheLoaded(BaseAd... ads);

    void onAdLoadError(String code, String msg);
}
