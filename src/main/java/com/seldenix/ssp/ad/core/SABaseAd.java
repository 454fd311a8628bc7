package com.seldenix.ssp.ad.core;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldenix.ssp.ad.core.model.SAAdData;
import com.seldenix.ssp.ad.core.template.TemplateListeners;
import com.seldenix.ssp.ad.core.view.SATemplateView;

import java.util.Map;

/**
 * What every loaded ad shares: its data, its template view, its price, and the template events
 * that each format turns into its own listener calls (these defaults ignore them).
 */
public abstract class SABaseAd implements TemplateListeners.ElementListener, TemplateListeners.ShowListener,
        TemplateListeners.VideoListener {
    protected final Activity activity;
    protected final SAAdData data;
    protected SATemplateView templateView;
    protected boolean shown;

    protected SABaseAd(Activity activity, SAAdData data) {
        this.activity = activity;
        this.data = data;
    }

    public String getEcpm() {
        return data.ecpm;
    }

    public String getECPM() {
        return data.ecpm;
    }

    /** Builds and binds the template view once. */
    protected View buildView(boolean close, boolean skip) {
        if (templateView == null) {
            templateView = new SATemplateView(activity, data, close, skip);
            templateView.bind(activity, this, this, this);
        }
        return templateView.getView();
    }

    /** Puts the ad over the whole content of the activity. */
    protected void showFullScreen(Activity showActivity, boolean close, boolean skip) {
        View view = buildView(close, skip);
        ViewGroup content = showActivity.findViewById(android.R.id.content);
        if (view.getParent() == null) content.addView(view, new FrameLayout.LayoutParams(-1, -1));
    }

    public void destroy() {
        if (templateView != null) templateView.destroy();
        templateView = null;
    }

    @Override
    public void onElementAction(String name, Point down, Point up, Bundle bundle) {
    }

    @Override
    public void onClose(Bundle bundle) {
    }

    @Override
    public void onSkip(Bundle bundle) {
    }

    @Override
    public void onSixElements(Map<String, String> elements) {
    }

    @Override
    public void onMuteChanged(boolean muted) {
    }

    @Override
    public void onReplay() {
    }

    @Override
    public void onShow(Bundle bundle) {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onShowTimeChanged(int time, Bundle bundle) {
    }

    @Override
    public void onVisibleRatioChanged(float ratio) {
    }

    @Override
    public void onReady(Bundle bundle) {
    }

    @Override
    public void onPlay() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError(int code) {
    }

    @Override
    public void onProgressChanged(int progress) {
    }

    @Override
    public void onPlayTimeChanged(int time) {
    }

    @Override
    public void onVideoClick() {
    }
}
