package com.valnolix.ads.core.controller;

import com.valnolix.ads.core.interfaces.ApiExpressAdLoadListener;

/** An owner that also hears when the ad's material is cached. */
public interface AdStateListener extends ApiExpressAdLoadListener {
    void onVideoCached();
}
