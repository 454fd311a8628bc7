/*
 * Chained setters collect three ids, and show starts CJOilPriceActivity with those ids as intent
 * extras. The reward listener is handed over through the static ContentCommon.rewardListener field
 * rather than the intent. Ids left unset are sent as null extras.
 */
package cj.mobile;

import android.app.Activity;
import android.content.Intent;

import cj.mobile.content.ContentCommon;
import cj.mobile.content.oil.CJOilPriceActivity;
import cj.mobile.listener.CJRewardListener;

public class CJOilPrice {

    public String interstitialId;
    public String rewardId;
    public String userId;

    public CJOilPrice setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
        return this;
    }

    public CJOilPrice setRewardId(String rewardId) {
        this.rewardId = rewardId;
        return this;
    }

    public CJOilPrice setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public void show(Activity activity, CJRewardListener cjRewardListener) {
        // Because this is a static field, each show call replaces the listener set by any earlier
        // call.
        ContentCommon.rewardListener = cjRewardListener;
        Intent intent = new Intent(activity, CJOilPriceActivity.class);
        intent.putExtra("interstitialId", interstitialId);
        intent.putExtra("rewardId", rewardId);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }
}
