/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * the native ad info handed to a custom render, and the views prepared for it.
 */
package com.anythink.core.api;

public class ATNativeAdInfo {
    /** The views the app prepared for the ad. */
    public static class AdPrepareInfo {
    }
}
