/*
 * Stand-in for the TopOn (AnyThink) SDK: a banner placement as a view. loadAd asks the host (PlacementHost) for TopOn's own ad and puts a plain view in; once on screen it is shown, a click on it clicks.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.core.common.PlacementHost;

public class ATBannerView extends FrameLayout {
    private PlacementHost host;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        host = new PlacementHost(getContext(), placementId);
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        host.load(new PlacementHost.Result() {
            @Override public void loaded(ATAdInfo info) {
                if (host.adapter instanceof CustomBannerAdapter && ((CustomBannerAdapter) host.adapter).getBannerView() != null) {
                    showCustom((CustomBannerAdapter) host.adapter, info);
                    return;
                }
                TextView view = new TextView(getContext());
                view.setText("TopOn banner");
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(Color.rgb(0x22, 0x55, 0xAA));
                view.setOnClickListener(v -> { if (listener != null) listener.onBannerClicked(info); });
                removeAllViews();
                addView(view);
                if (listener != null) listener.onBannerLoaded();
            }

            @Override public void failed(AdError error) { if (listener != null) listener.onBannerFailed(error); }
        });
    }

    /** A custom adapter's banner: its own view, its own show, click and close events. */
    private void showCustom(CustomBannerAdapter adapter, ATAdInfo info) {
        adapter.setBannerEventListener(new CustomBannerEventListener() {
            @Override public void onBannerAdShow() { if (listener != null) listener.onBannerShow(info); }
            @Override public void onBannerAdClicked() { if (listener != null) listener.onBannerClicked(info); }
            @Override public void onBannerAdClose() { if (listener != null) listener.onBannerClose(info); }
        });
        removeAllViews();
        View view = adapter.getBannerView();
        if (view.getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) view.getParent()).removeView(view);
        addView(view);
        if (listener != null) listener.onBannerLoaded();
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (host != null && host.adapter instanceof CustomBannerAdapter) return;
        if (listener != null && host != null && host.adInfo != null) listener.onBannerShow(host.adInfo);
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(host != null && host.isReady(), host == null ? null : host.adInfo);
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }

    // members the CJ library calls
    public void setLayoutParams(android.widget.FrameLayout.LayoutParams params) {  }
}
