/*
 * Posted by the timer while the close view is absent; only for no-skip playback does it show the
 * progress bar, report completion and switch playback with true.
 */
package com.jalnotra.ad.view.video;

import android.view.View;

import com.jalnotra.ad.view.video.vast.model.TRACKING_EVENTS_TYPE;

class EndNoSkipRunnable implements Runnable {

    final PlaybackTimerTask playbackTask;


    EndNoSkipRunnable(PlaybackTimerTask playbackTask) {
        this.playbackTask = playbackTask;
    }

    @Override
    public void run() {
        if (playbackTask.noSkip) {
            playbackTask.videoView.surfaceVideoView.setProgressBarVisiblity(View.VISIBLE);
            playbackTask.videoView.processEvent(TRACKING_EVENTS_TYPE.complete );
            playbackTask.videoView.switchPlay(true);
        }
    }
}
