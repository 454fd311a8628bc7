package com.jalnotra.ad.view.video;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jalnotra.ad.view.video.vast.model.TRACKING_EVENTS_TYPE;
import com.jalnotra.ad.view.video.vast.model.VASTIcon;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.CountDownView;

import java.util.ArrayList;
import java.util.TimerTask;

import static com.jalnotra.ad.view.video.WebVideoView.CLOSE_VIEW_ID;
import static com.jalnotra.ad.view.video.WebVideoView.COUNTDOWN_VIEW_ID;
import static com.jalnotra.ad.view.video.WebVideoView.ICONBANNER_VIEW_ID;
import static com.jalnotra.ad.view.video.WebVideoView.ICONS_ID_HEADER;

/**
 * Each completed run adds 250 ms to currentPosition and drives quartile tracking, icon visibility,
 * the countdown and stall recovery.
 */
class ProgressTimerTask extends TimerTask {

    final VastVideoView vastView;
    final boolean isVideo;
    final boolean noSkip;

        ProgressTimerTask(VastVideoView vastView,boolean isVideo,boolean noSkip) {
                this.vastView = vastView;
                this.isVideo = isVideo;
                this.noSkip = noSkip;
        }
        
        

        @Override
        public void run() {
                //wait until we re-play the stream
                if (vastView.isSwitching) {
                        return;
                }

                // Seconds scaled to milliseconds. A zero duration disables quartile tracking
                // below.
                final int videoTotalTime =vastView.vastModels
                                .get(vastView.adIndex)
                                .getCreativeList()
                                .get(vastView.creativeIndex)
                                .getDuration().intValue() * 1000;

                final CountDownView countDownView = vastView
                                .getViewById(COUNTDOWN_VIEW_ID);
                final ImageView closeButton = vastView
                                .getViewById(CLOSE_VIEW_ID);

                // timerTicks counts thresholds passed, and tick n fires once the position reaches
                // n*25 percent. Only one threshold is handled per run, so a jump past several is
                // spread over later runs.
                if (!vastView.isProgressSame
                                && vastView.currentPosition != 0
                                && videoTotalTime != 0) {
                        // Integer percent, truncated: 3750 of 15000 gives 25, which fires
                        // firstQuartile when timerTicks is 1.
                        int positionPercent = vastView.currentPosition * 100
                                        / videoTotalTime;
                        if (positionPercent >= vastView.timerTicks * 25) {
                                if (vastView.timerTicks == 0) {
                                        AdUtils.logInfo("Video at start: ("
                                                        + positionPercent + "%)");
                                        vastView
                                                        .processTrackingEvent(TRACKING_EVENTS_TYPE.start);
                                } else if (vastView.timerTicks == 1) {
                                        AdUtils.logInfo("Video at first quartile: ("
                                                        + positionPercent + "%)");
                                        vastView
                                                        .processTrackingEvent(TRACKING_EVENTS_TYPE.firstQuartile);
                                } else if (vastView.timerTicks == 2) {
                                        AdUtils.logInfo("Video at midpoint: ("
                                                        + positionPercent + "%)");
                                        vastView
                                                        .processTrackingEvent(TRACKING_EVENTS_TYPE.midpoint);
                                } else if (vastView.timerTicks == 3) {
                                        AdUtils.logInfo("Video at third quartile: ("
                                                        + positionPercent + "%)");
                                        vastView
                                                        .processTrackingEvent(TRACKING_EVENTS_TYPE.thirdQuartile);
                                }
                                vastView.timerTicks++;
                        }
                }

                ArrayList<VASTIcon> icons = vastView.vastModels
                                .get(vastView.adIndex)
                                .getCreativeList()
                                .get(vastView.creativeIndex)
                                .getVastIcons();
                // Icon views use id ICONS_ID_HEADER + index and change visibility through message
                // 10. An icon shows between offset and offset+duration and hides after that, e.g.
                // offset 2, duration 5: visible for 2000 < pos < 7000.
                if (icons != null && icons.size() > 0) {
                        for (int i = 0; i < icons.size(); i++) {
                                VASTIcon vastIcon = icons.get(i);
                                if (!TextUtils.isEmpty(vastIcon.getDuration())) {
                                        if (!TextUtils.isEmpty(vastIcon.getOffset())
                                                        && vastView.currentPosition > (Integer
                                                        .valueOf(vastIcon.getDuration()).intValue() + Integer
                                                        .valueOf(vastIcon.getOffset()).intValue()) * 1000
                                                        && (vastView
                                                                        .getViewById(ICONS_ID_HEADER
                                                                                        + i) != null && vastView
                                                                        .getViewById(ICONS_ID_HEADER
                                                                                        + i)
                                                                        .isShown())) {
                                                Message msg = new Message();
                                                msg.what = 10;
                                                msg.arg2 = ICONS_ID_HEADER + i;
                                                msg.arg1 = View.GONE;
                                                vastView.playerHandler.sendMessage(msg);
                                        } else if (!TextUtils.isEmpty(vastIcon
                                                        .getOffset())
                                                        && vastView.currentPosition > Integer
                                                                        .valueOf(vastIcon
                                                                                        .getOffset())
                                                                        .intValue()
                                                                        * 1000
                                                        && vastView.currentPosition < (Integer
                                                                        .valueOf(vastIcon
                                                                                        .getDuration())
                                                                        .intValue() + Integer
                                                                        .valueOf(vastIcon.getOffset())
                                                                        .intValue()) * 1000
                                                        && (vastView
                                                                        .getViewById(ICONS_ID_HEADER
                                                                                        + i) != null && !vastView
                                                                        .getViewById(ICONS_ID_HEADER
                                                                                        + i)
                                                                        .isShown())) {
                                                Message msg = new Message();
                                                msg.what = 10;
                                                msg.arg2 = ICONS_ID_HEADER + i;
                                                msg.arg1 = View.VISIBLE;
                                                vastView.playerHandler.sendMessage(msg);
                                        }
                                }
                        }
                }
                try {
                        // The extension's icon banner view is shown with message 15 inside the window
                        // and hidden with message 14 after it. The end is start plus getIconEndTime,
                        // e.g. 3 and 4 give 3000 to 7000 ms. Exceptions are printed so the run
                        // continues.
                        if (vastView.vastModels.get(vastView.adIndex) != null
                                        && vastView.vastModels
                                                        .get(vastView.adIndex)
                                                        .getExtensionBean() != null) {
                                int startTime = vastView.vastModels
                                                .get(vastView.adIndex)
                                                .getExtensionBean()
                                                .getIconStartTime().intValue() * 1000;
                                int endTime = (vastView.vastModels
                                                .get(vastView.adIndex)
                                                .getExtensionBean()
                                                .getIconStartTime().intValue() + vastView.vastModels
                                                .get(vastView.adIndex)
                                                .getExtensionBean()
                                                .getIconEndTime().intValue()) * 1000;

                                if (vastView.currentPosition > startTime
                                                && vastView.currentPosition < endTime
                                                && vastView
                                                                .getViewById(ICONBANNER_VIEW_ID) != null
                                                && vastView
                                                                .getViewById(ICONBANNER_VIEW_ID)
                                                                .getVisibility() != View.VISIBLE) {
                                        vastView.playerHandler
                                                        .sendEmptyMessage(15);
                                }

                                if (vastView.currentPosition > endTime
                                                && vastView
                                                                .getViewById(ICONBANNER_VIEW_ID) != null
                                                && vastView
                                                                .getViewById(ICONBANNER_VIEW_ID)
                                                                .getVisibility() != View.GONE) {
                                        vastView.playerHandler
                                                        .sendEmptyMessage(14);
                                }
                        }
                } catch (Throwable e) {
                        e.printStackTrace();
                }

                if (!isVideo) {
                        // With no close button view, SkipCompleteTask is posted every run, but it only
                        // acts for no-skip ads.
                        if (closeButton == null) {
                                ((Activity) vastView.context)
                                                .runOnUiThread(new SkipCompleteTask(this));
                        }

                        if (vastView.currentPosition > videoTotalTime) {
                                ((Activity) vastView.context)
                                                .runOnUiThread(new ResetCompleteTask(this));
                        }

                        // No-skip ads stop here, so they get no HTML behaviour or countdown update
                        // and their position does not advance.
                        if (noSkip) {
                                return;
                        }

                        // For an HTML creative without a countdown view, message 9 is sent once;
                        // isBehaviorPending blocks repeats.
                        if (vastView.vastModels.get(vastView.adIndex)
                                        .getCreativeList()
                                        .get(vastView.creativeIndex)
                                        .getPickedVideoType()
                                        .matches("text/.*(?i)(html)")
                                        && !vastView.isBehaviorPending
                                        && vastView
                                                        .getViewById(COUNTDOWN_VIEW_ID) == null) {
                                int adWidth = vastView.vastModels
                                                .get(vastView.adIndex)
                                                .getCreativeList()
                                                .get(vastView.creativeIndex)
                                                .getPickedVideoWidth();
                                int adHeight = vastView.vastModels
                                                .get(vastView.adIndex)
                                                .getCreativeList()
                                                .get(vastView.creativeIndex)
                                                .getPickedVideoHeight();
                                // A zero width or height falls back to the screen size.
                                if (adWidth == 0 || adHeight == 0) {
                                        vastView.adWidth = vastView.screenWidth;
                                        vastView.adHeight = vastView.screenHeight;
                                }
                                vastView.isBehaviorPending = true;
                                Message msg = new Message();
                                msg.what = 9;
                                msg.obj = "w=-1&h=-1";
                                vastView.playerHandler.sendMessage(msg);
                        }

                        if (countDownView != null) {
                                ((Activity) vastView.context)
                                                .runOnUiThread(new CountDownUpdateTask(this,countDownView));
                        }
                } else {
                        //prevent hanging video and replay
                        if (vastView.isProgressSame
                                        || TextUtils
                                                        .isEmpty(vastView.lastProgress)) {
                                vastView.pendingSeek += 250;
                                // Each run with unchanged or empty progress adds 250 ms to
                                // pendingSeek, and changed progress resets it. The 41st
                                // consecutive stalled run passes 10000 ms, which restarts the
                                // stream with message 3 and sets isSwitching so later runs wait.
                                if (vastView.pendingSeek > 10 * 1000) {
                                        vastView.pendingSeek = 0;
                                        vastView.isSwitching = true;
                                        vastView.currentPosition = 0;
                                        vastView.playerHandler.sendEmptyMessage(3);
                                        return;
                                }
                        } else {
                                vastView.pendingSeek = 0;
                        }
                }

                vastView.currentPosition += 250;

        }
}
