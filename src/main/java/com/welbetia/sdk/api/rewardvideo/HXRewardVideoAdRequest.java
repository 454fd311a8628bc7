package com.welbetia.sdk.api.rewardvideo;

import com.welbetia.sdk.api.AdRequest;

/** The request of one load of this format. */
public class HXRewardVideoAdRequest extends AdRequest {
    public HXRewardVideoAdRequest() {
        adReward = true;
    }

    public static class Builder extends AdRequest.Builder<HXRewardVideoAdRequest, Builder> {
        public Builder() {
            super(new HXRewardVideoAdRequest());
        }
    }
}
