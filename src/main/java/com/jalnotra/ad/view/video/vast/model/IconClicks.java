package com.jalnotra.ad.view.video.vast.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The IconClicks of an icon: where a click leads and the urls that record it.
 */
public class IconClicks implements Serializable {
    private String clickThrough;
    private final List<String> clickTracking = new ArrayList<>();

    public String getClickThrough() {
        return clickThrough;
    }

    public void setClickThrough(String clickThrough) {
        this.clickThrough = clickThrough;
    }

    public List<String> getClickTracking() {
        return clickTracking;
    }
}
