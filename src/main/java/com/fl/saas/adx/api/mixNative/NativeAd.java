package com.fl.saas.adx.api.mixNative;

import android.content.Context;
import android.view.View;

import com.fl.saas.adx.api.AdParams;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.server.FLAdService;
import com.fl.saas.adx.util.DeviceUtil;

/**
 * One FL native ad. prepare binds the caller's views: it reports the impression (once the
 * container is on screen), a click on a click view and a close on the close view.
 */
public class NativeAd {
    private final Context context;
    private final AdParams params;
    private FLAdService.Ad ad;
    private NativeMaterial material;
    private NativeEventListener listener;
    private NativeAdView container;

    public NativeAd(Context context, AdParams params) {
        this.context = context;
        this.params = params;
        DeviceUtil.setTopActivity(context);
    }

    /** Asks the ad server; a refusal goes to the listener's onAdFailed. */
    public boolean load(NativeLoadListener loadListener) {
        FLAdService.Ad answer = FLAdService.request(params.getKey(), "native");
        if (answer.code != 0) {
            loadListener.onAdFailed(new FLError(answer.code, answer.msg));
            return false;
        }
        ad = answer;
        android.widget.TextView media = new android.widget.TextView(context);
        media.setText(answer.title);
        media.setBackgroundColor(android.graphics.Color.rgb(0x2e, 0x7d, 0x32));
        media.setTextColor(android.graphics.Color.WHITE);
        material = new NativeMaterial(answer.title, "https://fl.invalid/" + answer.key + ".png", media);
        return true;
    }

    public NativeMaterial getAdMaterial() {
        return material;
    }

    public int getECPM() {
        return ad == null ? 0 : ad.ecpm;
    }

    /** Express when the request gave an express size. */
    public boolean isNativeExpress() {
        return params.getExpressWidth() > 0;
    }

    public void setNativeEventListener(NativeEventListener listener) {
        this.listener = listener;
    }

    public void renderAdContainer(NativeAdView container, View rendered) {
        this.container = container;
    }

    public void prepare(NativePrepareInfo info) {
        if (ad == null) {
            if (listener != null) listener.onAdFailed(container, new FLError(FLAdService.ERROR_NO_FILL, "ad released"));
            return;
        }
        java.util.List<View> clickable = new java.util.ArrayList<>(info.getClickViewList());
        clickable.addAll(info.getCtaViewList());
        clickable.add(info.getImageView());
        for (View v : clickable) {
            if (v != null) v.setOnClickListener(x -> {
                if (listener != null) listener.onAdClicked(container);
            });
        }
        if (info.getCloseView() != null) info.getCloseView().setOnClickListener(x -> {
            if (listener != null) listener.onAdClose(container);
        });
        // The impression comes once the ad's container is on screen.
        if (container == null || container.isAttachedToWindow()) {
            if (listener != null) listener.onAdImpressed(container);
            return;
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                container.removeOnAttachStateChangeListener(this);
                if (listener != null) listener.onAdImpressed(container);
            }

            @Override public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void biddingResultUpload(boolean win, int price, int secondPrice) {
        if (ad != null) FLAdService.biddingResult(ad.key, win, price, secondPrice);
    }

    public void release() {
        ad = null;
    }
}
