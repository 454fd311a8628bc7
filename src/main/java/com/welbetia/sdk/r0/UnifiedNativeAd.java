package com.welbetia.sdk.r0;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.welbetia.sdk.api.natives.HXComplianceInfo;
import com.welbetia.sdk.download.DownloadManager;
import com.welbetia.sdk.download.DownloadMission;
import com.welbetia.sdk.api.natives.HXNativeAdInteractionListener;
import com.welbetia.sdk.api.natives.HXNativeAdRequest;
import com.welbetia.sdk.api.natives.HXNativeVideoListener;
import com.welbetia.sdk.f0.ExposureHelper;
import com.welbetia.sdk.f0.ExposureListener;
import com.welbetia.sdk.g1.BaseAdAdapter;
import com.welbetia.sdk.l0.AdEntity;
import com.welbetia.sdk.nativead.NativeExpressView;
import com.welbetia.sdk.net.HxAdServer;
import com.welbetia.sdk.ui.WebActivityV4;
import com.welbetia.sdk.video.AdVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One loaded native ad: its template (express) view or the app's own (unified) view, exposure
 * tracking of whichever is shown, clicks to the landing page, video control and bidding notices.
 */
public class UnifiedNativeAd {
    public final Context context;
    public final AdEntity entity;
    public final HXNativeAdRequest request;
    public HXNativeAdInteractionListener interactionListener;
    public HXNativeVideoListener videoListener;
    public NativeExpressView expressView;
    public ViewGroup unifiedView;
    public AdVideoView videoView;
    public final List<ExposureHelper> exposureHelpers = new ArrayList<>();
    private final List<Runnable> layoutListenerRemovals = new ArrayList<>();
    private boolean manualStart;
    public float visibleThreshold = 0.5f;
    public boolean autoPlay = true;
    public boolean exposed;
    public boolean destroyed;

    public UnifiedNativeAd(Context context, AdEntity entity, HXNativeAdRequest request) {
        this.context = context;
        this.entity = entity;
        this.request = request;
    }

    public HXNativeAdRequest getRequest() {
        return request;
    }

    public void setInteractionListener(HXNativeAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setNativeVideoListener(HXNativeVideoListener listener) {
        videoListener = listener;
    }

    public void setVisibleThreshold(float threshold) {
        visibleThreshold = threshold;
    }

    public void setAutoVideoPlayEnabled(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public double getECPM() {
        return entity.price;
    }

    public boolean isReady() {
        return !destroyed;
    }

    /** The template view of the ad, made once; its exposure is tracked. */
    public View getExpressAdView() {
        if (destroyed) return null;
        if (expressView == null) {
            expressView = new NativeExpressView(context);
            expressView.render(entity, request, this::onClick, this::onClose);
            if (entity.isVideo() && expressView.rootView != null) {
                ViewGroup frame = expressView.rootView.findViewById(com.welbetia.sdk.R.id.fl_container);
                if (frame != null) frame.addView(createVideoView());
            }
            track(expressView);
        }
        return expressView;
    }

    public View getUnifiedAdView() {
        return unifiedView;
    }

    /** The app's own view: its clickable and download views open the ad; the view's exposure is tracked. */
    public void bindUnifiedView(ViewGroup viewGroup, View creativeView, List<View> clickableViews, List<View> downloadViews,
                                HXNativeAdInteractionListener listener) {
        if (listener != null) interactionListener = listener;
        unifiedView = viewGroup;
        List<View> views = new ArrayList<>();
        if (clickableViews != null) views.addAll(clickableViews);
        if (downloadViews != null) views.addAll(downloadViews);
        for (View v : views) v.setOnClickListener(x -> onClick());
        if (creativeView instanceof ViewGroup && entity.isVideo()) ((ViewGroup) creativeView).addView(createVideoView());
        track(viewGroup);
    }

    private AdVideoView createVideoView() {
        videoView = new AdVideoView(context);
        videoView.url = entity.videoUrl;
        videoView.mute = request.isMute();
        videoView.listener = new AdVideoView.Listener() {
            public void onStart() {
                if (!autoPlay && !manualStart) videoView.pause();
                else if (videoListener != null) videoListener.onVideoStart();
            }

            public void onComplete() {
                if (videoListener != null) videoListener.onVideoComplete();
            }

            public void onError(String msg) {
                if (videoListener != null) videoListener.onVideoError(new com.welbetia.sdk.api.AdError(40010, msg));
            }
        };
        return videoView;
    }

    private void track(View view) {
        ExposureHelper helper = new ExposureHelper(view, new ExposureListener() {
            public void onViewVisible(View v) {
                if (exposed || destroyed) return;
                exposed = true;
                HxAdServer.report("show", entity, entity.price);
                if (interactionListener != null) interactionListener.onAdShow();
            }

            public void onMoveInHotZone() {
            }

            public void onMoveOutHotZone() {
            }
        });
        helper.visibleThreshold = visibleThreshold;
        helper.trackEnabled = true;
        View.OnLayoutChangeListener layoutListener = (v, l, t, r, b, ol, ot, or, ob) -> {
            helper.onSizeChanged(r - l, b - t, or - ol, ob - ot);
            if (helper.running) helper.startTrack();
        };
        view.addOnLayoutChangeListener(layoutListener);
        layoutListenerRemovals.add(() -> view.removeOnLayoutChangeListener(layoutListener));
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            helper.onSizeChanged(view.getWidth(), view.getHeight(), 0, 0);
            if (helper.running) helper.startTrack();
        }
        exposureHelpers.add(helper);
    }

    /** A click downloads a download ad's app, or else opens the landing page. */
    public void onClick() {
        if (destroyed) return;
        HxAdServer.report("click", entity, entity.price);
        if (interactionListener != null) interactionListener.onAdClick();
        if (BaseAdAdapter.isDownloadEntity(entity)) {
            DownloadManager manager = DownloadManager.getInstance();
            manager.init(context);
            File dir = context.getExternalFilesDir("Download");
            DownloadMission mission = manager.createMission(entity.downloadUrl, (dir != null ? dir : context.getFilesDir()).getAbsolutePath(),
                    Uri.parse(entity.downloadUrl).getLastPathSegment(), null);
            if (mission != null) manager.startMission(mission.missionId);
            return;
        }
        Intent intent = new Intent(context, WebActivityV4.class).putExtra("url", entity.landingUrl).putExtra("title", entity.getTitle());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void onClose() {
        if (expressView != null && expressView.getParent() instanceof ViewGroup) ((ViewGroup) expressView.getParent()).removeView(expressView);
        if (interactionListener != null) interactionListener.onAdClose();
    }

    /** The compliance facts of a download ad; none for other ads. */
    public HXComplianceInfo getUnifiedComplianceInfo() {
        if (!BaseAdAdapter.isDownloadEntity(entity)) return null;
        HXComplianceInfo info = new HXComplianceInfo();
        info.appName = entity.getAppName();
        return info;
    }

    public View getUnifiedComplianceView() {
        HXComplianceInfo info = getUnifiedComplianceInfo();
        if (info == null) return null;
        TextView view = new TextView(context);
        view.setText(info.appName);
        view.setTextColor(Color.GRAY);
        return view;
    }

    public void addShakeView(ViewGroup viewGroup, int animResourceId, float rotateAngle) {
        addShakeView(viewGroup, animResourceId, rotateAngle, null);
    }

    public void addShakeView(ViewGroup viewGroup, int animResourceId, float rotateAngle, View view) {
        addShakeViewToAnchor(viewGroup, null, animResourceId, rotateAngle, view);
    }

    public void addShakeViewToAnchor(ViewGroup viewGroup, View shakeView, int animResourceId, float rotateAngle) {
        addShakeViewToAnchor(viewGroup, shakeView, animResourceId, rotateAngle, null);
    }

    /**
     * Puts the shake hint (the given view, or a "摇一摇" label) into the group, turned by
     * rotateAngle and animated with the given animation; tapping it (or the given view) opens the ad.
     */
    public void addShakeViewToAnchor(ViewGroup viewGroup, View shakeView, int animResourceId, float rotateAngle, View view) {
        if (viewGroup == null) return;
        View hint = shakeView;
        if (hint == null) {
            TextView label = new TextView(context);
            label.setText("摇一摇");
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(Color.rgb(255, 112, 67));
            hint = label;
        }
        hint.setRotation(rotateAngle);
        if (animResourceId != 0) hint.startAnimation(AnimationUtils.loadAnimation(context, animResourceId));
        (view != null ? view : hint).setOnClickListener(v -> onClick());
        if (hint.getParent() == null) viewGroup.addView(hint);
    }

    public void startVideo() {
        manualStart = true;
        if (videoView != null) videoView.start();
    }

    public void resumeVideo() {
        startVideo();
    }

    public void pauseVideo() {
        if (videoView != null) videoView.pause();
        if (videoListener != null && videoView != null) videoListener.onVideoPause();
    }

    public void stopVideo() {
        if (videoView != null) videoView.stop();
    }

    public void win(double price) {
        HxAdServer.report("win", entity, price);
    }

    public void loss(double price, double secondPrice, String lossReason) {
        HxAdServer.report("loss " + lossReason, entity, price);
    }

    public void destroyUnifiedView() {
        destroyed = true;
        for (ExposureHelper h : exposureHelpers) h.stopTrack();
        exposureHelpers.clear();
        for (Runnable r : layoutListenerRemovals) r.run();
        layoutListenerRemovals.clear();
        stopVideo();
        if (expressView != null && expressView.getParent() instanceof ViewGroup) ((ViewGroup) expressView.getParent()).removeView(expressView);
        expressView = null;
        unifiedView = null;
    }
}
