package com.obdavio.adsdk.lib.interf;

import android.view.View;
import android.view.ViewGroup;

import com.obdavio.adsdk.lib.model.AdError;

import java.util.List;

public interface PtgNativeExpressAd extends PtgBidAd {
    /** Loaded, not destroyed and not expired. */
    boolean isReady();

    /** The rendered view; null before render(). */
    View getExpressAdView();

    void render();

    void setExpressInteractionListener(AdInteractionListener listener);

    /** A self-render ad: the app lays out the material and hands its views to registerAdvertViews. */
    boolean isSelfRender();

    boolean isVideo();

    /** Makes the app's views the ad's: a click on one is a click; reports the ad shown. */
    void registerAdvertViews(ViewGroup container, List<View> clickViews, Object creativeViews, Object dislikeView);

    /** The self-render ad's media view; startVideo plays it. */
    View getMediaView();

    void setVideoAdListener(PtgVideoAdListener listener);

    void startVideo();

    interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismiss();

        void onRenderSuccess(View view);

        void onRenderFail(AdError adError);
    }
}
