/*
 * Builder that opens the idiom web game inside ContentWebViewActivity, passing
 * HttpCommon.WebGameIdiom as the "url" extra together with the reward and interstitial ids set
 * through the chained setters.
 */
package cj.mobile;

import android.app.Activity;
import android.content.Intent;

import cj.mobile.content.ContentCommon;
import cj.mobile.content.ContentWebViewActivity;
import cj.mobile.listener.CJRewardListener;
import cj.mobile.utils.HttpCommon;

public class CJIdiomGame {
    public String interstitialId;
    public String rewardId;

    public CJIdiomGame setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
        return this;
    }

    public CJIdiomGame setRewardId(String rewardId) {
        this.rewardId = rewardId;
        return this;
    }

    /**
     * The shared static ContentCommon.rewardListener is set before the activity starts, so the new
     * screen can already read it once it is created.
     */
    public void showGame(Activity activity, CJRewardListener listener) {
        ContentCommon.rewardListener = listener;
        Intent intent = new Intent(activity, ContentWebViewActivity.class);
        intent.putExtra("rewardId", this.rewardId);
        intent.putExtra("interstitialId", this.interstitialId);
        intent.putExtra("url", HttpCommon.WebGameIdiom);
        activity.startActivity(intent);
    }
}
