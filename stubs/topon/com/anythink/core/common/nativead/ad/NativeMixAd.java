/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * a network's native ad that TopOn renders as a mixed ad (splash, banner, full screen, template).
 */
package com.anythink.core.common.nativead.ad;

import com.anythink.core.api.BaseAd;

public class NativeMixAd extends BaseAd {
}
