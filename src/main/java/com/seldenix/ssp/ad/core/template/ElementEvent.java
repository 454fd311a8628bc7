package com.seldenix.ssp.ad.core.template;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A click on a template element. handleEvent reads the touch's down and up points.
 */
public final class ElementEvent extends TemplateEvent {
    int startX;
    int startY;
    int endX;
    int endY;

    public ElementEvent(String name, Bundle bundle) {
        super(name, bundle);
    }

    @Override
    public void handleEvent() {
        startX = bundle.getInt("downX");
        startY = bundle.getInt("downY");
        endX = bundle.getInt("upX");
        endY = bundle.getInt("upY");
    }

    /** The id of the element that was clicked. */
    public String getTarget() {
        return bundle.getString("id");
    }

    /** The element's text data (app name, developer, links...) as it came in the bundle. */
    public Map<String, String> buildSixElements() {
        Map<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) map.put(key, (String) value);
        }
        return map;
    }
}
