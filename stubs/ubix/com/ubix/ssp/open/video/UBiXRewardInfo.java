// Stand-in for the UBiX ad SDK's reward result: the request's extra data and user.
package com.ubix.ssp.open.video;

public class UBiXRewardInfo {
    public final String extra;
    public final String userId;

    public UBiXRewardInfo(String extra, String userId) {
        this.extra = extra;
        this.userId = userId;
    }

    @Override
    public String toString() { return "extra=" + extra + " userId=" + userId; }
}
