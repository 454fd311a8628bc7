// Stand-in for the Meishu ("admate") mediation SDK, the host that loads custom network adapters
// by class name: the base of a custom adapter's interstitial, which the host shows.
package com.meishu.sdk.platform.custom.interstitial;

import android.app.Activity;

public abstract class MsCustomInterstitialAd {
    protected final MsCustomInterstitialAdapter adapter;

    public MsCustomInterstitialAd(MsCustomInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract void showAd(Activity activity);
}
