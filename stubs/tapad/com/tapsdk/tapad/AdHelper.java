// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) ad actions: whether an ad's button acts
// directly, and an action on the ad (a click event, then its landing page opened).
package com.tapsdk.tapad;

import android.app.Activity;
import com.tapsdk.tapad.model.entities.AdInfo;

public class AdHelper {
    public static boolean isDirectAd(AdInfo adInfo) { return adInfo != null && adInfo.direct; }

    public static void handleAdAction(Activity activity, AdInfo adInfo, EventDispatcher dispatcher, int source,
                                      boolean fromPage, boolean track, Object extra) {
        if (dispatcher != null) dispatcher.dispatch(new EventDispatcher.ClickEvent(adInfo));
        AdLauncher.open(activity, adInfo);
    }
}
