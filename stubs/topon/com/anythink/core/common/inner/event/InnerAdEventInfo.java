/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * an impression or click event: where and how the ad was clicked.
 */
package com.anythink.core.common.inner.event;

public class InnerAdEventInfo {
    public int clickedArea;
    public int clickType;
}
