// Stand-in for the UBiX ad SDK's rewarded video options: the extra data and the user.
package com.ubix.ssp.open.video;

public class UBiXRewardVideoExtra {
    private String extra;
    private String userId;

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }
}
