package com.ja.adx.lorvero.ad.bean;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ja.adx.lorvero.ad.listener.NativeAdListener;
import com.ja.adx.lorvero.biz.core.LorveRoAdData;
import com.ja.adx.lorvero.biz.core.LorveRoAdInfoBase;

import java.util.List;

/**
 * A loaded self-render ad: its material, a media view, and the views the app registers: the
 * container (exposure once attached, click) and close views.
 */
public class NativeAdInfo extends LorveRoAdInfoBase<NativeAdInfo, NativeAdListener> {

    private View attachTarget;
    private View.OnAttachStateChangeListener attachListener;

    public NativeAdInfo(LorveRoAdData data, NativeAdListener listener) {
        super(data, listener);
    }

    public String getTitle() {
        return data.title;
    }

    public String getDesc() {
        return data.desc;
    }

    public String getImageUrl() {
        return data.imageUrl;
    }

    public List<String> getImageUrls() {
        return data.imageUrls;
    }

    public boolean isVideo() {
        return data.video;
    }

    /** The ad's media (its image or video area), put into the given container. */
    public View getMediaView(ViewGroup container) {
        TextView media = new TextView(container.getContext());
        media.setText(data.video ? "▶ " + data.title : data.title);
        media.setTextColor(Color.WHITE);
        media.setBackgroundColor(Color.rgb(0x4a, 0x1f, 0x5c));
        media.setMinHeight(160);
        container.addView(media);
        return container;
    }

    /** Binds the app's ad container: clicks on clickView count, exposure once it is attached. */
    public void registerView(ViewGroup container, View clickView) {
        adView = container;
        clearAttachListener();
        if (clickView != null) clickView.setOnClickListener(v -> {
            onClick();
            openLanding(v.getContext());
        });
        if (container.isAttachedToWindow()) {
            if (exposed || released) return;
            exposed = true;
            onExpose();
        } else {
            attachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    clearAttachListener();
                    if (exposed || released) return;
                    exposed = true;
                    onExpose();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };
            attachTarget = container;
            container.addOnAttachStateChangeListener(attachListener);
        }
    }

    private void clearAttachListener() {
        if (attachTarget != null && attachListener != null) {
            attachTarget.removeOnAttachStateChangeListener(attachListener);
        }
        attachTarget = null;
        attachListener = null;
    }

    public void registerCloseView(View view) {
        view.setOnClickListener(v -> onCorner());
    }

    @Override
    protected void onCorner() {
        if (listener != null) listener.onAdClose(this);
    }

    @Override
    public void release() {
        adView = null;
        clearAttachListener();
        super.release();
    }
}
