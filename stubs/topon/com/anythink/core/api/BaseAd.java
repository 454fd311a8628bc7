/*
 * Stand-in for the TopOn (AnyThink) SDK: a loaded ad object a network hands the host (none here),
 * with the listener of its native events that TopOn's mixed-native render factory sets.
 */
package com.anythink.core.api;

import com.anythink.core.common.base.Md5Utils;

public class BaseAd {
    private Md5Utils nativeEventListener;

    public void setNativeEventListener(Md5Utils nativeEventListener) {
        this.nativeEventListener = nativeEventListener;
    }
}
