// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) step that, on the main thread, tells an
// ExposureTracker's callback that the ad is validly exposed.
package com.tapsdk.tapad;

public class LayoutCheckTask implements Runnable {
    private final ExposureTracker tracker;

    public LayoutCheckTask(ExposureTracker tracker) { this.tracker = tracker; }

    @Override
    public void run() { tracker.callback.onExposed(); }
}
