// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) context of a direct ad's action: the page, its
// event bus and the ad, whose interaction is the action's type.
package com.tapsdk.tapad;

import android.app.Activity;
import com.tapsdk.tapad.model.entities.AdInfo;

public class AdContext {
    final Activity activity;
    final EventDispatcher dispatcher;
    final AdInfo adInfo;

    public AdContext(Activity activity, EventDispatcher dispatcher, AdInfo adInfo) {
        this.activity = activity;
        this.dispatcher = dispatcher;
        this.adInfo = adInfo;
    }

    public AdInfo.Interaction getType() { return adInfo == null ? null : adInfo.interaction; }
}
