// Stand-in for Kuaishou's (com.kwad.sdk) self-render ad: plain texts of a single-image ad (material
// type 2) that is no app and has no image address. Registering views makes the container's
// attachment to a window its show and a click on a registered view its click.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class KsNativeAd extends BidAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public interface VideoPlayListener {
        void onVideoPlayReady();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayComplete();

        void onVideoPlayError(int what, int extra);
    }

    KsNativeAd(long posId) { super(posId); }

    public int getMaterialType() { return 2; }

    public int getInteractionType() { return 2; }

    public List<KsImage> getImageList() { return Collections.emptyList(); }

    public KsImage getVideoCoverImage() { return null; }

    public String getAppIconUrl() { return null; }

    public String getAppName() { return null; }

    public String getProductName() { return "KS ad " + posId; }

    public String getActionDescription() { return "查看详情"; }

    public String getAdDescription() { return "A Kuaishou self-render ad"; }

    public boolean enableRotate() { return false; }

    public View getRotateView(Context context) { return null; }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) { return null; }

    public void setVideoPlayListener(VideoPlayListener listener) {}

    public void setDownloadListener(KsApkDownloadListener listener) {}

    public void registerViewForInteraction(Activity activity, ViewGroup container, Map<View, Integer> clickViews,
                                           AdInteractionListener listener) {
        for (View v : clickViews.keySet()) {
            if (v != null) v.setOnClickListener(x -> listener.onAdClicked(x, this));
        }
        StandIn.onAttach(container, () -> listener.onAdShow(this));
    }

    // members the CJ library calls
    public String getCorporationName() { return null; }
    public String getAppVersion() { return null; }
    public String getAdSourceLogoUrl(int logoType) { return null; }
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        Map<View, Integer> views = new java.util.HashMap<>();
        for (View v : clickViews) views.put(v, 1);
        registerViewForInteraction(null, container, views, listener);
    }
}
