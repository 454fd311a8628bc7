// Stand-in for the UBiX mediation host (com.ubimax): the base of a custom splash adapter.
package com.ubimax.splash.api;

import android.view.ViewGroup;

import com.ubimax.api.custom.UMTCustomAdapter;

public abstract class UMTCustomSplashAdapter extends UMTCustomAdapter {
    private int dismissType;

    public abstract void show(ViewGroup container);

    /** How the splash ended: 1 on its own (time up), 2 skipped. */
    public void setDismissType(int type) {
        dismissType = type;
    }

    @Override
    public void callAdDismiss() {
        event("closed " + dismissType);
    }
}
