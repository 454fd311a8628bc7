// Stand-in for the TopOn (AnyThink) SDK: hears the close button of a native ad.
package com.anythink.nativead.api;

public abstract class ATNativeDislikeListener {
    public abstract void onAdCloseButtonClick(com.anythink.nativead.api.ATNativeAdView view, com.anythink.core.api.ATAdInfo adInfo);
}
