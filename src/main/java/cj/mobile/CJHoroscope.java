/*
 * Builder for the horoscope page: the setters collect banner, interstitial and user ids, and show
 * sends them to CJHoroscopeActivity as extras.
 */
package cj.mobile;

import android.app.Activity;
import android.content.Intent;

import cj.mobile.content.ContentCommon;
import cj.mobile.content.horoscope.CJHoroscopeActivity;
import cj.mobile.listener.CJRewardListener;

public class CJHoroscope {
    public String bannerId;
    public String interstitialId;
    public String userId;

    public CJHoroscope setBannerId(String bannerId) {
        this.bannerId = bannerId;
        return this;
    }

    public CJHoroscope setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
        return this;
    }

    public CJHoroscope setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Unlike the other builders, the reward id comes in as a parameter on each call rather than
     * from a field. The listener replaces the shared static ContentCommon.rewardListener.
     */
    public void show(Activity activity, String rewardId, CJRewardListener listener) {
        ContentCommon.rewardListener = listener;
        Intent intent = new Intent(activity, CJHoroscopeActivity.class);
        intent.putExtra("interstitialId", this.interstitialId);
        intent.putExtra("rewardId", rewardId);
        intent.putExtra("bannerId", this.bannerId);
        intent.putExtra("userId", this.userId);
        activity.startActivity(intent);
    }
}
