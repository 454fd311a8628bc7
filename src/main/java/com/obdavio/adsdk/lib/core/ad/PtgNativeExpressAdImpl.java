package com.obdavio.adsdk.lib.core.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obdavio.AdItem;
import com.obdavio.adsdk.lib.constants.PtgErrorCode;
import com.obdavio.adsdk.lib.core.model.AdErrorImpl;
import com.obdavio.adsdk.lib.interf.PtgNativeExpressAd;
import com.obdavio.adsdk.lib.interf.PtgVideoAdListener;

import java.util.List;

/** A native express (banner or feed) ad: render() builds its view; it counts as shown once attached. */
final class PtgNativeExpressAdImpl extends BasePtgAd implements PtgNativeExpressAd {
    private final Context context;
    private AdInteractionListener listener;
    private PtgVideoAdListener videoListener;
    boolean selfRender;

    PtgNativeExpressAdImpl(Context context, AdItem item) {
        super(item);
        this.context = context;
    }

    @Override
    public boolean isReady() {
        return !destroyed && !item.isExpired(System.currentTimeMillis());
    }

    @Override
    public View getExpressAdView() {
        return adView;
    }

    @Override
    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void render() {
        if (destroyed || context == null) {
            if (listener != null) listener.onRenderFail(new AdErrorImpl(PtgErrorCode.NOT_READY, PtgErrorCode.NOT_READY_ERROR(), null));
            return;
        }
        View view = buildView(context, "关闭",
                () -> {
                    if (listener != null) listener.onAdClicked();
                },
                () -> {
                    AdInteractionListener l = listener;
                    destroy();
                    if (l != null) l.onAdDismiss();
                });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown) return;
                shown = true;
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        if (listener != null) listener.onRenderSuccess(view);
    }

    @Override
    public boolean isSelfRender() {
        return selfRender;
    }

    @Override
    public boolean isVideo() {
        return item.materialType == AdItem.MATERIAL_VIDEO;
    }

    @Override
    public void registerAdvertViews(ViewGroup container, List<View> clickViews, Object creativeViews, Object dislikeView) {
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> {
            if (listener != null) listener.onAdClicked();
        });
        if (shown) return;
        shown = true;
        if (listener != null) listener.onAdShow();
    }

    @Override
    public View getMediaView() {
        return context == null ? null : buildView(context, null, () -> {
            if (listener != null) listener.onAdClicked();
        }, null);
    }

    @Override
    public void setVideoAdListener(PtgVideoAdListener listener) {
        videoListener = listener;
    }

    @Override
    public void startVideo() {
        if (videoListener == null) return;
        videoListener.onVideoStart();
        videoListener.onVideoComplete();
    }
}
