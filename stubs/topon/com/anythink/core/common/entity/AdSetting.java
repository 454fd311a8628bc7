/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * a placement's setting (MixAdSetting for a mixed ad).
 */
package com.anythink.core.common.entity;

public class AdSetting {
    private String nativeTemplateSetting;

    public String getNativeTemplateSetting() {
        return nativeTemplateSetting;
    }
}
