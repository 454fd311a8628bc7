/*
 * Stand-in for the TopOn (AnyThink) SDK: the base of a custom banner adapter. The host puts its
 * banner view up and hears its events through mImpressionEventListener.
 */
package com.anythink.banner.unitgroup.api;

import android.view.View;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomBannerAdapter extends ATBaseAdAdapter {
    protected CustomBannerEventListener mImpressionEventListener;

    public abstract View getBannerView();

    public void setBannerEventListener(CustomBannerEventListener listener) {
        mImpressionEventListener = listener;
    }
}
