package com.welbetia.sdk.api.interstitial;

import com.welbetia.sdk.api.AdRequest;

/** The request of one load of this format. */
public class HXInterstitialAdRequest extends AdRequest {
    public static class Builder extends AdRequest.Builder<HXInterstitialAdRequest, Builder> {
        public Builder() {
            super(new HXInterstitialAdRequest());
        }
    }
}
