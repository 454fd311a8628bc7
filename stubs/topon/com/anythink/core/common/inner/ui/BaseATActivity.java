/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * the activity that shows a mixed ad full screen, started with the ad's request id.
 */
package com.anythink.core.common.inner.ui;

import android.app.Activity;
import android.content.Intent;

import com.anythink.core.basead.entity.NativeAdInteractionInfo;

public class BaseATActivity extends Activity {
    public static void start(Activity activity, NativeAdInteractionInfo interactionInfo) {
        Intent intent = new Intent(activity, BaseATActivity.class);
        intent.putExtra("requestId", interactionInfo.requestId);
        intent.putExtra("useMediationView", interactionInfo.useMediationView);
        activity.startActivity(intent);
    }
}
