package com.fl.saas.adx.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewInterstitialListener;
import com.fl.saas.adx.util.ViewHelper;

/** FL interstitial: request, then show over the activity's content. */
public class FLInterstitial extends FLBaseAd {
    private final AdViewInterstitialListener listener;

    private FLInterstitial(Builder b) {
        super(b.context, b.key);
        listener = b.listener;
    }

    public void requestInterstitial() {
        if (fetch("interstitial") && listener != null) listener.onAdReady();
    }

    @Override
    void fail(FLError error) {
        if (listener != null) listener.onAdFailed(error);
    }

    /** Shows over the activity the ad was built with. */
    public void show() {
        if (context instanceof Activity) show((Activity) context);
    }

    public void show(Activity activity) {
        if (!isReady()) return;
        shown = true;
        ViewGroup root = activity.findViewById(android.R.id.content);
        View view = adView(activity);
        view.setOnClickListener(v -> listener.onAdClick(key));
        root.addView(view, ViewHelper.getMatchParent());
        listener.onAdDisplay();
        root.removeView(view);
        listener.onAdClosed();
    }

    public static class Builder {
        private final Context context;
        private String key;
        private AdViewInterstitialListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setInterstitialListener(AdViewInterstitialListener listener) {
            this.listener = listener;
            return this;
        }

        public FLInterstitial build() {
            return new FLInterstitial(this);
        }
    }
}
