// Stand-in for the UBiX mediation host (com.ubimax): the base of a custom reward video adapter.
package com.ubimax.reward.api;

import android.app.Activity;

import com.ubimax.api.custom.UMTCustomAdapter;

public abstract class UMTCustomRewardAdapter extends UMTCustomAdapter {
    public abstract void show(Activity activity);

    public void callVideoStart() { event("video start"); }

    public void callVideoComplete() { event("video complete"); }

    public void callRewardVerify() { event("reward"); }

    public void callVideoSkip() { event("skipped"); }
}
