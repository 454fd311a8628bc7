/*
 * Refreshes the countdown on the UI thread from the task's played time, showing the skip text when
 * its view exists but is hidden.
 */
package com.jalnotra.ad.view.video;

import android.view.View;

import com.jalnotra.utils.CountDownView;

class CountdownRunnable implements Runnable {

    final CountDownView countDownView;
    final PlaybackTimerTask playbackTask;

    CountdownRunnable(PlaybackTimerTask playbackTask, CountDownView countDownView) {
        this.playbackTask = playbackTask;
        this.countDownView = countDownView;
    }

    @Override
    public void run() {
        // The creative's duration is in seconds, so it is scaled to milliseconds; e.g. 15 s with
        // 6000 ms played shows "9" and a 144-degree arc.
        int duration = playbackTask.videoView.mVastModel.get(playbackTask.videoView.adCount).getCreativeList().get(playbackTask.videoView.creativeCount).getDuration() * 1000;
        playbackTask.videoView.surfaceVideoView.setProgressBarVisiblity(View.VISIBLE);
        if (playbackTask.videoView.findViewById(10002) != null && !playbackTask.videoView.findViewById(10002).isShown()) {
            playbackTask.videoView.showSkipText(playbackTask.videoView.currentVideoPlayTime / 1000);
        }
        countDownView.updateContent(""+(duration-playbackTask.videoView.currentVideoPlayTime) / 1000);
        countDownView.updateProgress((int) ( ((float) playbackTask.videoView.currentVideoPlayTime / (float) duration) * 360));
    }
}
