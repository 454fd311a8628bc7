package com.jalnotra.ad.view.video;

import android.view.View;

import com.jalnotra.ad.view.video.vast.model.TRACKING_EVENTS_TYPE;

/**
 * Posted to the UI thread. For no-skip ads it shows the progress bar, fires complete and reverses
 * the offset with true.
 */
class SkipCompleteTask implements Runnable {

	final ProgressTimerTask parent;

	SkipCompleteTask(ProgressTimerTask parent) {
		this.parent = parent;
	}

	public void run() {
		if (parent.noSkip) {
			((VastVideoView) parent.vastView).videoLayout
					.setProgressBarVisiblity(View.VISIBLE);
			((VastVideoView) parent.vastView)
					.processTrackingEvent(TRACKING_EVENTS_TYPE.complete);
			((VastVideoView) parent.vastView).switchPlay(true);
		}
	}

}
