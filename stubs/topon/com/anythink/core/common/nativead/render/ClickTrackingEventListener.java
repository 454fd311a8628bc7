/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * an ad event listener that is told where and how the ad was clicked before the click itself.
 */
package com.anythink.core.common.nativead.render;

public interface ClickTrackingEventListener {
    void setClickedArea(int clickedArea);

    void setClickType(int clickType);
}
