package com.welbetia.sdk.api.splash;

import com.welbetia.sdk.api.AdRequest;

/** The request of one load of this format. */
public class HXSplashAdRequest extends AdRequest {
    public static class Builder extends AdRequest.Builder<HXSplashAdRequest, Builder> {
        public Builder() {
            super(new HXSplashAdRequest());
        }
    }
}
