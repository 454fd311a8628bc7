// Stand-in for the UBiX mediation host (com.ubimax): the base of a custom banner adapter; the host puts its view up.
package com.ubimax.banner.api;

import android.view.View;

import com.ubimax.api.custom.UMTCustomAdapter;

public abstract class UMTCustomBannerAdapter extends UMTCustomAdapter {
    public abstract View getBannerView();
}
