// Stand-in for Baidu's (com.baidu.mobads) self-render ad: plain texts of a picture ad (material type
// NORMAL) with no image addresses and no shake or slide view. Registering views makes the
// container's attachment to a window its show and a click on a registered view its click.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import java.util.List;

public class NativeResponse extends BidAd {
    public enum MaterialType { NORMAL, VIDEO, HTML, FEED, LIVE }

    public interface AdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdUnionClick();

        void onAdActionStart(String action);

        void onAdActionSuccess(String action);

        void onAdActionFail(String action, String reason);
    }

    NativeResponse(String adPlaceId) { super(adPlaceId); }

    public MaterialType getMaterialType() { return MaterialType.NORMAL; }

    public boolean isReady(Context context) { return true; }

    public String getTitle() { return "Baidu ad " + adPlaceId; }

    public String getDesc() { return "A Baidu self-render ad"; }

    public String getIconUrl() { return null; }

    public String getBaiduLogoUrl() { return null; }

    public View getWebView() { return null; }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (List<View> views : java.util.Arrays.asList(clickViews, creativeViews)) {
            if (views == null) continue;
            for (View v : views) if (v != null) v.setOnClickListener(x -> listener.onAdClick());
        }
        StandIn.onAttach(container, listener::onAdShow);
    }

    public ShakeViewContainer renderShakeViewContainer() { return null; }

    public View renderShakeView(int width, int height, ShakeViewContainer.OnShakeViewHideListener listener) { return null; }

    public View renderSlideView(int width, int height, int repeat, ShakeViewContainer.OnShakeViewHideListener listener) { return null; }
}
