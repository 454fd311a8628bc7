/*
 * Builder for the history-day content page: the chained setters collect two ad ids and a user id,
 * and show passes them to CJHistoryDayActivity as intent extras. Any setter left uncalled sends a
 * null extra.
 */
package cj.mobile;

import android.app.Activity;
import android.content.Intent;

import cj.mobile.content.ContentCommon;
import cj.mobile.content.history.CJHistoryDayActivity;
import cj.mobile.listener.CJRewardListener;

public class CJHistoryDay {
    public String interstitialId;
    public String rewardId;
    public String userId;

    public CJHistoryDay setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
        return this;
    }

    public CJHistoryDay setRewardId(String rewardId) {
        this.rewardId = rewardId;
        return this;
    }

    public CJHistoryDay setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public void show(Activity activity, CJRewardListener listener) {
        // The listener goes into a static field rather than the intent, so a later show call from
        // any content launcher in this package replaces it.
        ContentCommon.rewardListener = listener;
        Intent intent = new Intent(activity, CJHistoryDayActivity.class);
        intent.putExtra("interstitialId", this.interstitialId);
        intent.putExtra("rewardId", this.rewardId);
        intent.putExtra("userId", this.userId);
        activity.startActivity(intent);
    }
}
