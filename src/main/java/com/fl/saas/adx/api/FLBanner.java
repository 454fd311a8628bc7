package com.fl.saas.adx.api;

import android.content.Context;
import android.view.View;

import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewBannerListener;

/** FL banner: request hands over the banner's view; it is exposed once it is on a window. */
public class FLBanner extends FLBaseAd {
    private final Builder builder;

    private FLBanner(Builder b) {
        super(b.context, b.key);
        builder = b;
    }

    public void requestBanner() {
        if (!fetch("banner") || builder.listener == null) return;
        AdViewBannerListener l = builder.listener;
        View view = adView(context);
        view.setOnClickListener(v -> l.onAdClick(key));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    l.onAdExposure();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        l.onReceived(view);
    }

    @Override
    void fail(FLError error) {
        if (builder.listener != null) builder.listener.onAdFailed(error);
    }

    public static class Builder {
        private final Context context;
        private String key;
        private int expressWidth;
        private int expressHeight;
        private AdViewBannerListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setExpressWidth(int dp) {
            this.expressWidth = dp;
            return this;
        }

        public Builder setExpressHeight(int dp) {
            this.expressHeight = dp;
            return this;
        }

        public Builder setBannerListener(AdViewBannerListener listener) {
            this.listener = listener;
            return this;
        }

        public FLBanner build() {
            return new FLBanner(this);
        }
    }
}
