package com.jalnotra.ad.view.video;

import com.jalnotra.utils.CountDownView;

import static com.jalnotra.ad.view.video.WebVideoView.HIDE_PROGRESSBAR;
import static com.jalnotra.ad.view.video.WebVideoView.SKIP_TEXT_ID;

/**
 * UI-thread refresh of the countdown text and ring from the current position.
 */
class CountDownUpdateTask implements Runnable {

        final ProgressTimerTask parent;
        final CountDownView countDownView;

        CountDownUpdateTask(ProgressTimerTask parent,CountDownView countDownView) {
                this.parent = parent;
                this.countDownView = countDownView;
        }

        public void run() {

                // Duration is in seconds and is scaled to milliseconds, e.g. 15 becomes 15000.
                int videoTotalTime = parent.vastView.vastModels
                                .get(parent.vastView.adIndex)
                                .getCreativeList()
                                .get(parent.vastView.creativeIndex)
                                .getDuration().intValue() * 1000;

                parent.vastView.videoLayout.setProgressBarVisiblity(HIDE_PROGRESSBAR);

                // updateSkipButton runs only while the skip text view exists but is not shown.
                if (parent.vastView.getViewById(SKIP_TEXT_ID) != null
                                && !parent.vastView.getViewById(SKIP_TEXT_ID)
                                                .isShown()) {
                        parent.vastView
                            .updateSkipButton(parent.vastView.currentPosition / 1000f
                            + "");
                }

                // Remaining whole seconds, truncated: with a 15000 ms total, 4250 ms played shows
                // "10".
                countDownView.updateContent((videoTotalTime - parent.vastView.currentPosition)
                                / 1000 + "");

                // Elapsed fraction as degrees of a circle: 4250 / 15000 * 360 = 102.
                countDownView.updateProgress((int) ((parent.vastView.currentPosition / (float) videoTotalTime) * 360));

        }

}
