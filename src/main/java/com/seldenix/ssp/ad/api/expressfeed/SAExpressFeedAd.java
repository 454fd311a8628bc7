package com.seldenix.ssp.ad.api.expressfeed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.core.SABaseAd;
import com.seldenix.ssp.ad.core.model.SAAdData;

/**
 * A loaded feed ad: render() builds its view, which the caller places; its close button removes
 * it.
 */
public class SAExpressFeedAd extends SABaseAd {
    private SAExpressFeedAdInteractionListener listener;

    public SAExpressFeedAd(Activity activity, SAAdData data) {
        super(activity, data);
    }

    public void setExpressFeedAdInteractionListener(SAExpressFeedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (activity == null) {
            if (listener != null) listener.onRenderFail(40005, "no activity to render in");
            return;
        }
        View view = buildView(true, false);
        if (listener != null) listener.onRenderSuccess(view);
    }

    @Override
    public void onShow(Bundle bundle) {
        if (shown) return;
        shown = true;
        if (listener != null) listener.onAdShow();
    }

    @Override
    public void onElementAction(String name, Point down, Point up, Bundle bundle) {
        if (listener != null) listener.onAdClick();
    }

    @Override
    public void onClose(Bundle bundle) {
        SAExpressFeedAdInteractionListener l = listener;
        destroy();
        if (l != null) l.onAdClose();
    }
}
