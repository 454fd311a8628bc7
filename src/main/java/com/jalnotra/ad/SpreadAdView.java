package com.jalnotra.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.jalnotra.interfaces.AdEventListener;
import com.jalnotra.open.AdSize;

/**
 * A splash position: loaded at once, shown into the app's container by showAd.
 */
public class SpreadAdView extends AdHelper {
    private int backgroundColor;
    private int notifyType;
    private ViewGroup container;

    public SpreadAdView(Context context, String appId, String posId, AdSize adSize) {
        super(context, appId, posId, ADTYPE_SPREAD);
        if (adSize != null) {
            nativeWidth = adSize.getWidth();
            nativeHeight = adSize.getHeight();
        }
        requestAd();
    }

    public void setOnAdSpreadListener(AdEventListener listener) {
        setOnAdListener(listener);
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setSpreadNotifyType(int type) {
        this.notifyType = type;
    }

    public void showAd(ViewGroup container) {
        this.container = container;
        if (backgroundColor != 0)
            container.setBackgroundColor(backgroundColor);
        if (adapter != null)
            adapter.showSpread(container);
        else
            notifyFailed("spread ad not ready");
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** The splash ends: the app may leave for its main screen. */
    @Override
    public void onCloseBtnClicked() {
        super.onCloseBtnClicked();
        if (eventListener != null)
            eventListener.onAdSpreadPrepareClosed();
    }

    public void destroy() {
        if (adapter != null)
            adapter.destroyAd();
        if (container != null)
            container.removeAllViews();
        eventListener = null;
    }
}
