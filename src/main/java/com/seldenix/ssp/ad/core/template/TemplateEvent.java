package com.seldenix.ssp.ad.core.template;

import android.os.Bundle;

/**
 * One event that a rendered template reports: its name and its data. handleEvent decodes the
 * bundle into the subclass's typed fields.
 */
public abstract class TemplateEvent {
    public final String eventName;
    public final Bundle bundle;

    protected TemplateEvent(String eventName, Bundle bundle) {
        this.eventName = eventName == null ? "" : eventName;
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public abstract void handleEvent();

    /**
     * Builds the event for what the template renderer reports: "click" gives an element event,
     * "lifecycle" a show event and "video" a video event; other types give null.
     */
    public static TemplateEvent create(String type, String name, Bundle bundle) {
        if ("click".equals(type)) return new ElementEvent(name, bundle);
        if ("lifecycle".equals(type)) return new ShowEvent(name, bundle);
        if ("video".equals(type)) return new TemplateVideoEvent(name, bundle);
        return null;
    }
}
