/*
 * Opens CJGameActivity with the HttpCommon.Games URL plus the caller's type and reward id as
 * intent extras; unlike the other launchers here, it stores no reward listener.
 */
package cj.mobile;

import android.app.Activity;
import android.content.Intent;

import cj.mobile.content.game.CJGameActivity;
import cj.mobile.utils.HttpCommon;

public class CJGame {
    public void start(Activity activity, String type, String rewardId) {
        Intent intent = new Intent(activity, CJGameActivity.class);
        intent.putExtra("url", HttpCommon.Games);
        intent.putExtra("type", type);
        intent.putExtra("rewardId", rewardId);
        activity.startActivity(intent);
    }
}
