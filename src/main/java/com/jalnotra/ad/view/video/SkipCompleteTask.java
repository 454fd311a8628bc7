package com.jalnotra.ad.view.video;

import com.jalnotra.ad.view.video.vast.model.TRACKING_EVENTS_TYPE;

import static com.jalnotra.ad.view.video.WebVideoView.HIDE_PROGRESSBAR;

/**
 * Posted to the UI thread. For no-skip ads it hides the progress bar, fires complete and reverses
 * the offset with true.
 */
class SkipCompleteTask implements Runnable {

	final ProgressTimerTask parent;

	SkipCompleteTask(ProgressTimerTask parent) {
		this.parent = parent;
	}

	public void run() {
		if (parent.noSkip) {
			parent.vastView.videoLayout
					.setProgressBarVisiblity(HIDE_PROGRESSBAR);
			parent.vastView
					.processTrackingEvent(TRACKING_EVENTS_TYPE.complete);
			parent.vastView.switchPlay(true);
		}
	}

}
