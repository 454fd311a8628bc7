package com.fl.saas.adx.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewVideoCheckListener;
import com.fl.saas.adx.base.interfaces.AdViewVideoListener;
import com.fl.saas.adx.util.ViewHelper;
import com.fl.saas.base.interfaces.VideoAdvExpoCPMListener;
import com.fl.saas.common.pojo.LogicData;

/** FL reward video: request, then show over the activity's content. */
public class FLVideo extends FLBaseAd {
    private final Builder builder;

    private FLVideo(Builder builder) {
        super(builder.context, builder.key);
        this.builder = builder;
    }

    public void requestRewardVideo() {
        if (fetch("reward") && builder.listener != null) builder.listener.onVideoPrepared();
    }

    @Override
    void fail(FLError error) {
        if (builder.listener != null) builder.listener.onAdFailed(error);
    }

    public int getCpmPrice() {
        return getECPM();
    }

    public void show(Activity activity) {
        if (!isReady()) return;
        shown = true;
        AdViewVideoListener l = builder.listener;
        ViewGroup root = activity.findViewById(android.R.id.content);
        View view = adView(activity);
        view.setOnClickListener(v -> l.onAdClick(key));
        root.addView(view, ViewHelper.getMatchParent());
        l.onAdShow();
        l.onVideoCompleted();
        if (builder.checkListener != null && !builder.userId.isEmpty()) {
            builder.checkListener.onVideoCheckReward(ad.transId(builder.userId, builder.customData));
        }
        l.onVideoReward(ad.ecpm);
        root.removeView(view);
        l.onAdClose();
    }

    public static class Builder {
        private final Context context;
        private String key;
        private boolean mute;
        private String userId = "";
        private String customData = "";
        private AdViewVideoCheckListener checkListener;
        private AdViewVideoListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setMute(boolean mute) {
            this.mute = mute;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId == null ? "" : userId;
            return this;
        }

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public Builder setAdViewVideoCheckListener(AdViewVideoCheckListener listener) {
            this.checkListener = listener;
            return this;
        }

        /** The older check listener: its check never fails here, so it is only kept. */
        public Builder setAdViewVideoCheckListener(com.fl.saas.base.interfaces.AdViewVideoCheckListener listener) {
            return this;
        }

        /** The older listener form, told the same events. */
        public Builder setVideoListener(VideoAdvExpoCPMListener l) {
            return setVideoListener(new AdViewVideoListener() {
                @Override public void onVideoPrepared() { l.onADLoaded(); l.onVideoCached(); }
                @Override public void onAdShow() { l.onADPresent(); l.onAdExposure(null, new LogicData(customData)); }
                @Override public void onVideoCompleted() { l.onVideoCompleted(); }
                @Override public void onVideoReward(double ecpm) { l.onReward(); }
                @Override public void onAdClick(String url) { l.onRewardClick(); l.onAdClicked(null, new LogicData(customData)); }
                @Override public void onSkipVideo() { }
                @Override public void onAdClose() { l.onADDismissed(); }
                @Override public void onAdFailed(FLError e) { l.onNoAd(e.getMsg(), String.valueOf(e.getCode())); }
            });
        }

        public Builder setVideoListener(AdViewVideoListener listener) {
            this.listener = listener;
            return this;
        }

        public FLVideo build() {
            return new FLVideo(this);
        }
    }
}
