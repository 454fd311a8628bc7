package com.talnobex.appsdkdex.ads;

import android.view.View;
import android.widget.TextView;

import com.talnobex.appsdkdex.WMAdSdk;
import com.talnobex.common.Ilistener.XAdInterstitialListener;
import com.talnobex.common.Ilistener.XAdNativeExpressListener;
import cj.mobile.wm.common.bean.WMAdSlot;
import com.talnobex.common.view.WmExpressLayout;

/**
 * A native express (feed) ad: it loads as it is made and renders into a WmExpressLayout of the
 * slot's size, which reports its exposure when it is attached to a window.
 */
public class WMAdNativeExpress extends WMBaseAd {
    public final XAdNativeExpressListener expressListener;

    public WMAdNativeExpress(WMAdSlot adSlot, XAdNativeExpressListener listener) {
        super(adSlot, "feed");
        expressListener = listener;
        if (listener != null) adListener = new XAdInterstitialListener() {
            public void onAdRequest() { listener.onAdRequest(); }
            public void onNoAd(String error) { listener.onNoAd(error); }
            public void onAdDownloadSuccess() { listener.onAdDownloadSuccess(); }
            public void onAdDownloadFail(String error) { listener.onAdDownloadFail(error); }
            public void onExposure() { listener.onExposure(); }
            public void onExposureFailed(String error) { listener.onRenderFailed(error); }
            public void onClick() { listener.onClick(); }
            public void onAdClose() { listener.onAdClose(); }
        };
        if (adSlot == null) {
            if (listener != null) listener.onNoAd("adSlot is null");
            return;
        }
        request(this::render);
    }

    private void render() {
        WmExpressLayout layout = new WmExpressLayout(WMAdSdk.appContext);
        TextView download = new TextView(WMAdSdk.appContext);
        download.setText("打开");
        layout.addView(buildView(WMAdSdk.appContext, this::close));
        layout.addView(download);
        layout.setView(download, adView, adSlot.getAdWidth(), adSlot.getAdHeight());
        layout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
                if (!isShown) {
                    isShown = true;
                    adListener.onExposure();
                }
            }

            public void onViewDetachedFromWindow(View v) {
            }
        });
        expressListener.onADIsVideo(false);
        expressListener.onRenderSuccess(layout, adSlot.getAdWidth(), adSlot.getAdHeight());
    }

    private void close() {
        adListener.onAdClose();
    }
}
