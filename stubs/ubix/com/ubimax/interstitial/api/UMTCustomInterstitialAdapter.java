// Stand-in for the UBiX mediation host (com.ubimax): the base of a custom interstitial adapter.
package com.ubimax.interstitial.api;

import android.app.Activity;

import com.ubimax.api.custom.UMTCustomAdapter;

public abstract class UMTCustomInterstitialAdapter extends UMTCustomAdapter {
    public abstract void show(Activity activity);
}
