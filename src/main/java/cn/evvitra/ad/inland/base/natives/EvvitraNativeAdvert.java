package cn.evvitra.ad.inland.base.natives;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;

import java.util.List;

/** A loaded native ad as the app holds it: its material, media view, and its view registration. */
public class EvvitraNativeAdvert {
    private final Context context;
    private final EvvitraNativeAdDataPrivate data;
    private final EvvitraNativeAdImpMaterialListener impl;

    public EvvitraNativeAdvert(Context context, EvvitraNativeAdDataPrivate data, EvvitraNativeAdImpMaterialListener impl) {
        this.context = context;
        this.data = data;
        this.impl = impl;
    }

    public EvvitraNativeAdDataPrivate getData() {
        return data;
    }

    public int getPrice() {
        return data.getPrice();
    }

    /** Renders the ad; its media view is then available. */
    public void render() {
        impl.onAdRender(context, data);
    }

    public View getAdMediaView() {
        return impl.getAdMediaView();
    }

    public void registerNativeView(Activity activity, ViewGroup container, List<View> clickList, List<View> creativeList,
                                   List<View> closeList, EvvitraNativeADEventListener listener) {
        impl.registerNativeView(activity, container, clickList, creativeList, closeList, listener);
    }

    public void notifyWinPrice(double auctionSecondPrice, EvvitraBidderSource source) {
        impl.notifyWinPrice(auctionSecondPrice, source);
    }

    public void notifyWinPriceFailure(double price, EvvitraBidderSource source, EvvitraLossBiddingReason reason) {
        impl.notifyWinPriceFailure(price, source, reason);
    }

    public void destroy() {
        impl.destroy();
    }
}
