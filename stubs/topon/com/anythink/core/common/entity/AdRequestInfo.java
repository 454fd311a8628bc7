/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * one ad request: its ad format code and the placement's setting.
 */
package com.anythink.core.common.entity;

public class AdRequestInfo {
    public int adFormat;
    public AdSetting setting;
}
