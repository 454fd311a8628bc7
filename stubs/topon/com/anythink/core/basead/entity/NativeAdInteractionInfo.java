/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * what the full-screen ad activity is started with.
 */
package com.anythink.core.basead.entity;

import com.anythink.core.common.entity.AdRequestInfo;
import com.anythink.core.common.entity.OfferInfo;

public class NativeAdInteractionInfo {
    public String requestId;
    public OfferInfo<?> offerInfo;
    public AdRequestInfo requestInfo;
    public boolean useMediationView;
}
