// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) event bus of a browser page: each event is kept
// as the last one and logged (tag "TapAD").
package com.tapsdk.tapad;

import android.util.Log;
import com.tapsdk.tapad.model.entities.AdInfo;

public class EventDispatcher {
    public static class PauseEvent {
        @Override public String toString() { return "pause"; }
    }

    public static class ResumeEvent {
        @Override public String toString() { return "resume"; }
    }

    public static class ClickEvent {
        final AdInfo adInfo;

        public ClickEvent(AdInfo adInfo) { this.adInfo = adInfo; }

        @Override public String toString() { return "click " + adInfo; }
    }

    public static class AdFailedEvent {
        final AdInfo adInfo;

        public AdFailedEvent(AdInfo adInfo) { this.adInfo = adInfo; }

        @Override public String toString() { return "failed " + adInfo; }
    }

    private Object last;

    public void dispatch(Object event) {
        last = event;
        Log.i("TapAD", "event " + event);
    }

    public Object getLast() { return last; }
}
