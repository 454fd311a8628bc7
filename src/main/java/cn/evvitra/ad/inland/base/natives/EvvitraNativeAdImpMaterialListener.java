package cn.evvitra.ad.inland.base.natives;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;

import java.util.List;

/**
 * How a native ad's adapter does the work behind EvvitraNativeAdvert: bid results, render (which
 * may set a media view) and the app's view registration.
 */
public abstract class EvvitraNativeAdImpMaterialListener {
    private View adMediaView;
    protected ViewGroup registeredContainer;
    protected EvvitraNativeADEventListener eventListener;

    public abstract void notifyWinPrice(double auctionSecondPrice, EvvitraBidderSource source);

    public abstract void onAdRender(Context context, EvvitraNativeAdDataPrivate data);

    public abstract void notifyWinPriceFailure(double price, EvvitraBidderSource source, EvvitraLossBiddingReason reason);

    public abstract void destroy();

    /** Keeps the app's container and event listener; adapters bind their network on top. */
    public void registerNativeView(Activity activity, ViewGroup container, List<View> clickList, List<View> creativeList,
                                   List<View> closeList, EvvitraNativeADEventListener listener) {
        this.registeredContainer = container;
        this.eventListener = listener;
    }

    public View getAdMediaView() {
        return adMediaView;
    }

    public void setAdMediaView(View view) {
        this.adMediaView = view;
    }
}
