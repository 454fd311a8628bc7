package com.qy.sdk.core.model;

import com.qy.sdk.nativead.data.AdItem;

/**
 * An ad event. Types: 101 loaded, 102 failed, 104 shown, 105 clicked, 106 closed, 202, 204 and
 * 206 video progress, 207 video failed, 210 video duration.
 */
public class AdEvent {
    public int type;
    public AdError error;
    public AdItem ad;
    public String extra;
    public int videoDuration;

    public int getType() {
        return type;
    }

    public AdError getError() {
        return error;
    }

    public int getVideoDuration() {
        return videoDuration;
    }
}
