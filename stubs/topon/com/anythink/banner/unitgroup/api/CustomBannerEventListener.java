/*
 * Stand-in for the TopOn (AnyThink) SDK: what a custom banner adapter tells the host.
 */
package com.anythink.banner.unitgroup.api;

public interface CustomBannerEventListener {
    void onBannerAdShow();

    void onBannerAdClicked();

    void onBannerAdClose();
}
