/*
 * Zeroes the played and stall counters, then reports completion and switches playback with false;
 * posted once played time exceeds the creative's duration.
 */
package com.jalnotra.ad.view.video;

import com.jalnotra.ad.view.video.vast.model.TRACKING_EVENTS_TYPE;

class ResetPlaybackRunnable implements Runnable {

    final PlaybackTimerTask playbackTask;

    ResetPlaybackRunnable(PlaybackTimerTask playbackTask) {
        this.playbackTask = playbackTask;
    }

    @Override
    public void run() {
        playbackTask.videoView.currentVideoPlayTime = 0;
        playbackTask.videoView.holdOnTime = 0;
        playbackTask.videoView.processEvent(TRACKING_EVENTS_TYPE.complete );
        playbackTask.videoView.switchPlay(false);
    }
}
