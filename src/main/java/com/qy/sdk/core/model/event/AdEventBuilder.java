package com.qy.sdk.core.model.event;

import com.qy.sdk.core.model.AdError;
import com.qy.sdk.core.model.AdEvent;
import com.qy.sdk.nativead.data.AdItem;

public class AdEventBuilder {
    private final AdEvent event = new AdEvent();

    public AdEventBuilder(int type) {
        event.type = type;
    }

    public AdEventBuilder setError(AdError error) {
        event.error = error;
        return this;
    }

    public AdEventBuilder setErrorInfo(int code, String message) {
        event.error = new AdError(code, message);
        return this;
    }

    public AdEventBuilder setAd(AdItem ad) {
        event.ad = ad;
        return this;
    }

    public AdEventBuilder setExtra(String extra) {
        event.extra = extra;
        return this;
    }

    public AdEventBuilder setVideoDuration(int videoDuration) {
        event.videoDuration = videoDuration;
        return this;
    }

    public AdEvent build() {
        return event;
    }
}
