package com.seldenix.ssp.ad.api.draw;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import com.seldenix.ssp.ad.core.SABaseAd;
import com.seldenix.ssp.ad.core.model.SAAdData;

/**
 * A loaded draw (full-screen in-feed video) ad: render() builds its view, and its video plays once
 * the view shows.
 */
public class SADrawAd extends SABaseAd {
    private final boolean mute;
    private SADrawAdInteractionListener listener;
    private SADrawAdVideoListener videoListener;

    public SADrawAd(Activity activity, SAAdData data, boolean mute) {
        super(activity, data);
        this.mute = mute;
    }

    public void setDrawAdInteractionListener(SADrawAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDrawAdVideoListener(SADrawAdVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void render() {
        if (activity == null) {
            if (listener != null) listener.onRenderFail(40005, "no activity to render in");
            return;
        }
        View view = buildView(false, false);
        templateView.getHolder().setMuteIfCan(mute);
        if (listener != null) listener.onRenderSuccess(view);
    }

    @Override
    public void onShow(Bundle bundle) {
        if (shown) return;
        shown = true;
        if (listener != null) listener.onAdShow();
        templateView.playVideo(data.videoDuration);
    }

    @Override
    public void onElementAction(String name, Point down, Point up, Bundle bundle) {
        if (listener != null) listener.onAdClick();
    }

    @Override
    public void onReady(Bundle bundle) {
        if (videoListener != null) videoListener.onVideoLoad();
    }

    @Override
    public void onPlay() {
        if (videoListener != null) videoListener.onVideoStartPlay();
    }

    @Override
    public void onPause() {
        if (videoListener != null) videoListener.onVideoPause();
    }

    @Override
    public void onFinish() {
        if (videoListener != null) videoListener.onVideoComplete();
    }

    @Override
    public void onError(int code) {
        if (videoListener != null) videoListener.onVideoError(code, "video error");
    }

    @Override
    public void onPlayTimeChanged(int time) {
        if (videoListener != null) videoListener.onVideoProgressChange(time * 1000L, data.videoDuration * 1000L);
    }
}
