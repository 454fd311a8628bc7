package com.fl.saas.adx.api.mixNative;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The views of a rendered native ad that FL binds: click views, the close view and the call-to-action view. */
public class NativePrepareInfo {
    private Activity activity;
    private final List<View> clickViews = new ArrayList<>();
    private View closeView;
    private final List<View> ctaViews = new ArrayList<>();
    private View imageView;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setClickView(View... views) {
        clickViews.clear();
        if (views != null) clickViews.addAll(Arrays.asList(views));
    }

    public List<View> getClickViewList() {
        return clickViews;
    }

    public View getCloseView() {
        return closeView;
    }

    public void setCloseView(View closeView) {
        this.closeView = closeView;
    }

    /** The main image's view: a click on it is a click on the ad. */
    public void setImageView(View imageView) {
        this.imageView = imageView;
    }

    public View getImageView() {
        return imageView;
    }

    public List<View> getCtaViewList() {
        return ctaViews;
    }

    public void setCtaView(View... views) {
        ctaViews.clear();
        if (views != null) ctaViews.addAll(Arrays.asList(views));
    }
}
