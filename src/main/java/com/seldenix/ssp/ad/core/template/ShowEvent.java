package com.seldenix.ssp.ad.core.template;

import android.os.Bundle;

/**
 * A lifecycle event of a rendered template: shown or hidden, time shown, visible ratio.
 */
public final class ShowEvent extends TemplateEvent {
    boolean showing;
    int showTime;
    float visibleRatio;

    public ShowEvent(String name, Bundle bundle) {
        super(name, bundle);
    }

    @Override
    public void handleEvent() {
        switch (eventName) {
            case "showStatusDidChange":
                showing = bundle.getBoolean("hasFocus");
                break;
            case "showTimeDidChange":
                showTime = bundle.getInt("time");
                break;
            case "showVisibleRatioChange":
                visibleRatio = bundle.getFloat("ratio");
                break;
            default:
                break;
        }
    }
}
