package com.welbetia.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.welbetia.sdk.core.ad.AdErrorInfo;
import com.welbetia.sdk.l0.AdEntity;
import com.welbetia.sdk.net.HxAdServer;
import com.welbetia.sdk.util.ThreadDispatcher;

import java.util.List;
import java.util.function.Consumer;

/** What the full-screen formats share: the load, readiness, price, bidding notices and destroy. */
public class HXAdBase<R extends AdRequest> {
    public final Context context;
    public final R request;
    public final String format;
    public AdEntity entity;
    public boolean shown;
    public boolean destroyed;

    public HXAdBase(Context context, R request, String format) {
        this.context = context;
        this.request = request;
        this.format = format;
    }

    /** Asks the server on the main thread's next turn; a slot id is required. */
    public void load(Runnable onLoaded, Consumer<AdError> onError) {
        ThreadDispatcher.Holder.INSTANCE.postOnMain(() -> {
            if (request == null || TextUtils.isEmpty(request.getSlotId())) {
                onError.accept(AdError.newInstance(AdErrorInfo.ERROR_PARAM));
                return;
            }
            List<AdEntity> ads = HxAdServer.request(request, format, context.getResources().getDisplayMetrics().density);
            if (ads == null || ads.isEmpty()) {
                onError.accept(AdError.newInstance(AdErrorInfo.ERROR_NO_AD));
                return;
            }
            entity = ads.get(0);
            onLoaded.run();
        }, 0);
    }

    public boolean isReady() {
        return entity != null && !shown && !destroyed;
    }

    public double getECPM() {
        return entity == null ? 0 : entity.price;
    }

    public void win(double price) {
        HxAdServer.report("win", entity, price);
    }

    public void loss(double price) {
        HxAdServer.report("loss", entity, price);
    }

    public void destroy() {
        destroyed = true;
    }
}
