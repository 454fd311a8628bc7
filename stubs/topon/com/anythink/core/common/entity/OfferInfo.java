/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * an ad offer (the factory only hands it to the views).
 */
package com.anythink.core.common.entity;

public class OfferInfo<T> {
}
