package com.fl.saas.adx.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewSpreadListener;
import com.fl.saas.adx.base.interfaces.SpreadLoadListener;
import com.fl.saas.adx.util.DeviceUtil;

/** FL splash ("spread"): request, then the loaded ad shows in a container, over the given share of the screen height. */
public class FLSpread extends FLBaseAd {
    private final Builder builder;

    private FLSpread(Builder b) {
        super(b.context, b.key);
        builder = b;
    }

    public void requestSpread() {
        if (fetch("splash") && builder.loadListener != null) builder.loadListener.onADLoaded(new Loaded());
    }

    @Override
    void fail(FLError error) {
        if (builder.listener != null) builder.listener.onAdFailed(error);
    }

    private final class Loaded implements SpreadLoadListener.SpreadAd {
        @Override
        public int getEcpm() {
            return getECPM();
        }

        @Override
        public boolean isAdReady() {
            return isReady();
        }

        @Override
        public void show(android.app.Activity activity, ViewGroup container) {
            show(container);
        }

        @Override
        public void show(ViewGroup container) {
            if (!isReady()) return;
            shown = true;
            AdViewSpreadListener l = builder.listener;
            View view = adView(container.getContext());
            view.setOnClickListener(v -> l.onAdClick(key));
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (DeviceUtil.getMobileHeight() * builder.screenPercentage)));
            l.onAdDisplay();
            container.removeView(view);
            l.onAdClose();
        }
    }

    public static class Builder {
        private final Context context;
        private String key;
        private float screenPercentage = 1f;
        private SpreadLoadListener loadListener;
        private AdViewSpreadListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setScreenPercentage(float screenPercentage) {
            this.screenPercentage = screenPercentage;
            return this;
        }

        public Builder setSpreadLoadListener(SpreadLoadListener listener) {
            this.loadListener = listener;
            return this;
        }

        public Builder setSpreadListener(AdViewSpreadListener listener) {
            this.listener = listener;
            return this;
        }

        public FLSpread build() {
            return new FLSpread(this);
        }
    }
}
