// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) handler of a direct ad's action: a landing page
// (1), a download (2), a deep link (3) or a TapTap page (6) is a click event and the ad's address
// opened; a mini program (4) or any other action is not handled (false).
package com.tapsdk.tapad;

import android.app.Activity;
import com.tapsdk.tapad.model.entities.AdInfo;

public class ActionHandler {
    private final Activity activity;
    private final EventDispatcher dispatcher;
    private final AdInfo adInfo;

    public ActionHandler(Activity activity, AdContext context, EventDispatcher dispatcher, AdInfo adInfo) {
        this.activity = activity;
        this.dispatcher = dispatcher;
        this.adInfo = adInfo;
    }

    public boolean handle(int actionCode) {
        if (actionCode != 1 && actionCode != 2 && actionCode != 3 && actionCode != 6) return false;
        dispatcher.dispatch(new EventDispatcher.ClickEvent(adInfo));
        return AdLauncher.open(activity, adInfo);
    }
}
