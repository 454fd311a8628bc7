/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * a mixed ad placement's setting: how it is rendered and shaken.
 */
package com.anythink.core.common.inner.mixad.model;

import com.anythink.core.common.entity.AdSetting;

public class MixAdSetting extends AdSetting {
    private boolean shakeToMediationRender;
    private int screenMode;
    private int shakeStyle;

    public boolean isShakeToMediationRender() {
        return shakeToMediationRender;
    }

    public int getScreenMode() {
        return screenMode;
    }

    public int getShakeStyle() {
        return shakeStyle;
    }
}
