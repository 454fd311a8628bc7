package com.jalnotra.ad.view.video;

import com.jalnotra.ad.view.video.vast.model.TRACKING_EVENTS_TYPE;

/**
 * Posted to the UI thread once the position passes the total duration. It rewinds position and
 * pending seek, fires complete and reverses the offset with false.
 */
class ResetCompleteTask implements Runnable {

        final ProgressTimerTask parent;

        ResetCompleteTask(ProgressTimerTask parent) {
                this.parent = parent;
        }

        public void run() {
                parent.vastView.currentPosition = 0;
                parent.vastView.pendingSeek = 0;
                parent.vastView
                                .processTrackingEvent(TRACKING_EVENTS_TYPE.complete);
                parent.vastView.switchPlay(false);
        }

}
