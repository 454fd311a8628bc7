package com.welbetia.sdk.api.natives;

import com.welbetia.sdk.api.AdRequest;

/** The request of one load of this format. */
public class HXNativeAdRequest extends AdRequest {
    public static class Builder extends AdRequest.Builder<HXNativeAdRequest, Builder> {
        public Builder() {
            super(new HXNativeAdRequest());
        }
    }
}
