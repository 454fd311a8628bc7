/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * the kinds of click on a mixed ad.
 */
package com.anythink.core.common.inner.mixad.constant;

public class MixAdClickType {
    /** A click that went through the close shade over a splash. */
    public static final int SHADE_CLICK = 1;
}
