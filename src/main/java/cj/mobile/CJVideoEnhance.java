/*
 * Chained setters gather a video content id, a reward id and three reward counters. showPage then
 * starts CJVideoContentActivity with all five values as intent extras, and hands the reward
 * listener over through the static ContentCommon.rewardListener field. Any int setter not called
 * leaves its field at 0, and that 0 is still sent as the extra. Any id not set is sent as null.
 */
package cj.mobile;

import android.app.Activity;
import android.content.Intent;

import cj.mobile.content.ContentCommon;
import cj.mobile.content.videoContent.CJVideoContentActivity;
import cj.mobile.listener.CJRewardListener;

public class CJVideoEnhance {

    public String rewardId, videoContentId;
    public int rewardCount, rewardCountNow, rewardTime;

    public CJVideoEnhance setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
        return this;
    }

    public CJVideoEnhance setRewardCountNow(int rewardCountNow) {
        this.rewardCountNow = rewardCountNow;
        return this;
    }

    public CJVideoEnhance setRewardId(String rewardId) {
        this.rewardId = rewardId;
        return this;
    }

    public CJVideoEnhance setRewardTime(int rewardTime) {
        this.rewardTime = rewardTime;
        return this;
    }

    public CJVideoEnhance setVideoContentId(String videoContentId) {
        this.videoContentId = videoContentId;
        return this;
    }

    public void showPage(Activity activity, CJRewardListener rewardListener) {
        // This static field is shared with CJOilPrice.show, so whichever page was opened last owns
        // the listener.
        ContentCommon.rewardListener = rewardListener;
        Intent intent = new Intent(activity, CJVideoContentActivity.class);
        intent.putExtra("videoContentId", videoContentId);
        intent.putExtra("rewardId", rewardId);
        intent.putExtra("rewardCount", rewardCount);
        intent.putExtra("rewardTime", rewardTime);
        intent.putExtra("rewardCountNow", rewardCountNow);
        activity.startActivity(intent);
    }

}
