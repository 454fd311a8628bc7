package com.jalnotra.ad.view.video.vast.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The VideoClicks of a linear creative: where a click leads and the urls that record it.
 */
public class VideoClickData implements Serializable {
    private String clickThrough;
    private final List<String> clickTracking = new ArrayList<>();
    private final List<String> customClick = new ArrayList<>();

    public String getClickThrough() {
        return clickThrough;
    }

    public void setClickThrough(String clickThrough) {
        this.clickThrough = clickThrough;
    }

    public List<String> getClickTracking() {
        return clickTracking;
    }

    public List<String> getCustomClick() {
        return customClick;
    }
}
