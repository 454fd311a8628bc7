package com.seldenix.ssp.ad.api;

import android.app.Activity;

/**
 * Creates the ad objects, one for each load.
 */
public final class SAAllianceAdManager {
    public SAAllianceAd createSAAllianceAd(Activity activity) {
        return new SAAllianceAd(activity);
    }
}
