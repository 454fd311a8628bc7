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
        default void onAdShow() {
        }

        default void onAdClick() {
        }

        default void onAdUnionClick() {
        }

        default void onAdActionStart(String action) {
        }

        default void onAdActionSuccess(String action) {
        }

        default void onAdActionFail(String action, String reason) {
        }
    
        // members the CJ library calls
        default void onADExposed() {  }
        default void onADExposureFailed(int reason) {  }
        default void onADStatusChanged() {  }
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
        // the older listeners take the show as onAdShow, the newer ones as onADExposed
        StandIn.onAttach(container, () -> {
            listener.onAdShow();
            listener.onADExposed();
        });
    }

    public ShakeViewContainer renderShakeViewContainer() { return null; }

    public View renderShakeView(int width, int height, ShakeViewContainer.OnShakeViewHideListener listener) { return null; }

    public View renderSlideView(int width, int height, int repeat, ShakeViewContainer.OnShakeViewHideListener listener) { return null; }

    // members the CJ library calls
    public java.util.List<String> getMultiPicUrls() { return null; }
    public String getImageUrl() { return null; }
    public String getAdLogoUrl() { return null; }
    public int getMainPicWidth() { return 0; }
    public int getMainPicHeight() { return 0; }
    public int getAdActionType() { return 0; }
    public String getBrandName() { return null; }
    public String getPublisher() { return null; }
    public String getAppVersion() { return null; }
}
