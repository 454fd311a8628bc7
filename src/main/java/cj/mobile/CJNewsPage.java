/*
 * Builder for the news reader page: the chained setters adjust its title, ad ids, read count and
 * countdown, and showPage starts CJNewsActivity with all five values as extras. The reward
 * listener is stored in the shared static ContentCommon.rewardListener, where any later content
 * launcher can replace it.
 */
package cj.mobile;

import android.app.Activity;
import android.content.Intent;

import cj.mobile.content.ContentCommon;
import cj.mobile.content.news.CJNewsActivity;
import cj.mobile.listener.CJRewardListener;

public class CJNewsPage {
    /**
     * Defaults to 60, and readCount defaults to 3. Both are sent as int extras and are not
     * range-checked, so zero or negative values pass through unchanged.
     */
    public int downTime = 60;
    public String interstitialId;
    public String nativeExpressId;
    public int readCount = 3;
    /**
     * The default title is used whenever setTitle is not called; setTitle(null) sends a null
     * extra.
     */
    public String title = "新闻资讯";

    public CJNewsPage setDownTime(int downTime) {
        this.downTime = downTime;
        return this;
    }

    public CJNewsPage setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
        return this;
    }

    public CJNewsPage setNativeExpressId(String nativeExpressId) {
        this.nativeExpressId = nativeExpressId;
        return this;
    }

    public CJNewsPage setReadCount(int readCount) {
        this.readCount = readCount;
        return this;
    }

    public CJNewsPage setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Each call builds a new intent from the current field values, so the builder can be reused
     * with different settings between calls.
     */
    public void showPage(Activity activity, CJRewardListener listener) {
        ContentCommon.rewardListener = listener;
        Intent intent = new Intent(activity, CJNewsActivity.class);
        intent.putExtra("title", this.title);
        intent.putExtra("interstitialId", this.interstitialId);
        intent.putExtra("nativeExpressId", this.nativeExpressId);
        intent.putExtra("readCount", this.readCount);
        intent.putExtra("downTime", this.downTime);
        activity.startActivity(intent);
    }
}
