package com.fl.saas.adx.base.interfaces;

import android.app.Activity;
import android.view.ViewGroup;

/** Load event of an FL splash: the loaded ad, shown later in a container. */
public interface SpreadLoadListener {
    void onADLoaded(SpreadAd spreadAd);

    interface SpreadAd {
        int getEcpm();

        boolean isAdReady();

        void show(ViewGroup container);

        /** Shows in the container, for an activity. */
        void show(Activity activity, ViewGroup container);
    }
}
