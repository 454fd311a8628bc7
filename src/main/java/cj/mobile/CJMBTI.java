/*
 * Builder for the MBTI page: it collects the user id, three ad ids and a reward interval, then
 * show starts CJMBTIActivity with all five values as extras. The listener is kept in the shared
 * static ContentCommon.rewardListener.
 */
package cj.mobile;

import android.app.Activity;
import android.content.Intent;

import cj.mobile.content.ContentCommon;
import cj.mobile.content.mbti.CJMBTIActivity;
import cj.mobile.listener.CJRewardListener;

public class CJMBTI {
    public String interstitialId;
    public String nativeExpressId;
    public String rewardId;
    /**
     * Defaults to 3 when setRewardInterval is never called. It is sent as an int extra, and no
     * range check is made, so zero or negative values pass through unchanged.
     */
    public int rewardInterval = 3;
    public String userId;

    public CJMBTI setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
        return this;
    }

    public CJMBTI setNativeExpressId(String nativeExpressId) {
        this.nativeExpressId = nativeExpressId;
        return this;
    }

    public CJMBTI setRewardId(String rewardId) {
        this.rewardId = rewardId;
        return this;
    }

    public CJMBTI setRewardInterval(int rewardInterval) {
        this.rewardInterval = rewardInterval;
        return this;
    }

    public CJMBTI setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * The extra keys must match what CJMBTIActivity reads; renaming a key here silently sends a
     * missing extra instead.
     */
    public void show(Activity activity, CJRewardListener listener) {
        ContentCommon.rewardListener = listener;
        Intent intent = new Intent(activity, CJMBTIActivity.class);
        intent.putExtra("userId", this.userId);
        intent.putExtra("rewardId", this.rewardId);
        intent.putExtra("interstitialId", this.interstitialId);
        intent.putExtra("nativeExpressId", this.nativeExpressId);
        intent.putExtra("rewardInterval", this.rewardInterval);
        activity.startActivity(intent);
    }
}
