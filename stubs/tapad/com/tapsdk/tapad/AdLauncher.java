// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) launcher of an ad: a click event, then the ad's
// landing page opened in a viewer (an ACTION_VIEW intent).
package com.tapsdk.tapad;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.tapsdk.tapad.model.entities.AdInfo;

public class AdLauncher {
    public static void launch(Activity activity, boolean fromSplash, AdInfo adInfo, EventDispatcher dispatcher) {
        dispatcher.dispatch(new EventDispatcher.ClickEvent(adInfo));
        open(activity, adInfo);
    }

    static boolean open(Activity activity, AdInfo adInfo) {
        if (adInfo == null || adInfo.landingUrl == null) return false;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adInfo.landingUrl)));
        return true;
    }
}
