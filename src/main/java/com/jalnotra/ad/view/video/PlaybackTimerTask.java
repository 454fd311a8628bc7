/*
 * Periodic playback tick for a VideoViewModelSurfaceView, reading and changing its fields
 * directly. Each run fires quartile tracking events and toggles VAST icons and the extension view
 * through handler messages. It then either drives non-video creatives, posting end, reset and
 * countdown work to the UI thread, or watches video for stalls. The shared played-time counter
 * advances 250 ms per run unless an earlier return skips it, and the host context must be an
 * Activity for the runOnUiThread casts.
 */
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

class PlaybackTimerTask extends TimerTask {

    final boolean isVideo;
    final boolean noSkip;
    final VideoViewModelSurfaceView videoView;

    PlaybackTimerTask(VideoViewModelSurfaceView videoView, boolean isVideo, boolean noSkip) {
        this.videoView = videoView;
        this.isVideo = isVideo;
        this.noSkip = noSkip;
    }

    @Override
    public void run() {
        // While hasError is set, each run returns at once, so no events fire and the counter stays
        // still.
        if (videoView.hasError) //Error重试时停止onRunning
            return;
        int duration = videoView.mVastModel.get(videoView.adCount).getCreativeList().get(videoView.creativeCount).getDuration() * 1000;
        CountDownView cd = ((CountDownView) videoView.findViewById(10003));
        ImageView close = ((ImageView) videoView.findViewById(10001));

        // Skipped while held, at time zero, or with zero duration, which also avoids dividing by
        // zero.
        if(!videoView.isHoldOn && videoView.currentVideoPlayTime != 0 && duration!=0 ) {
            int rate = videoView.currentVideoPlayTime * 100 / duration;
             // At most one step per run: rate is percent played, e.g. 5000 of 20000 ms gives 25,
             // which meets step 1's threshold and fires firstQuartile. Steps past 3 still advance
             // mQuartile with no event.
             if ( rate >= videoView.mQuartile * 25 ) { //卡点四分位
                if(videoView.mQuartile == 0){
                    AdUtils.logInfo("Video at start: (" + rate + "%)");
                    videoView.processEvent( TRACKING_EVENTS_TYPE.start);
                }else if(videoView.mQuartile == 1){
                    AdUtils.logInfo("Video at first quartile: ("+ rate + "%)");
                    videoView.processEvent( TRACKING_EVENTS_TYPE.firstQuartile);
                }else if(videoView.mQuartile == 2){
                    AdUtils.logInfo("Video at midpoint: ("+ rate + "%)");
                    videoView.processEvent( TRACKING_EVENTS_TYPE.midpoint );
                }else if(videoView.mQuartile == 3){
                    AdUtils.logInfo("Video at third quartile: ("+ rate + "%)");
                    videoView.processEvent( TRACKING_EVENTS_TYPE.thirdQuartile );
                }
                videoView.mQuartile++;
            }
        }
        //icon
        ArrayList<VASTIcon> icons = videoView.mVastModel.get(videoView.adCount).getCreativeList().get(videoView.creativeCount).getVastIcons();
        // Icon i owns view id 610001 + i. With offset 2 and duration 5 its window is 2000 to 7000
        // ms, exclusive: inside it a hidden icon gets message 10 with arg1 View.VISIBLE, after it
        // a shown icon gets message 10 with arg1 8.
        if (icons != null && icons.size() > 0) {
            for (int i = 0; i < icons.size(); i++) {
                VASTIcon icon = icons.get(i);
                // Icons without a duration are left alone.
                if (!TextUtils.isEmpty(icon.getDuration())) {
                    if (!TextUtils.isEmpty(icon.getOffset())
                            && videoView.currentVideoPlayTime > (Integer.valueOf(icon.getDuration()) + Integer.valueOf(icon.getOffset())) * 1000
                            && videoView.findViewById(i + 610001) != null && videoView.findViewById(i + 610001).isShown()) {
                        Message message = new Message();
                        message.what = 10;
                        message.arg2 = 610001 + i;
                        message.arg1 = 8;
                        videoView.handler.sendMessage(message);
                    } else if (!TextUtils.isEmpty(icon.getOffset())
                            && videoView.currentVideoPlayTime > Integer.valueOf(icon.getOffset()) * 1000
                            && videoView.currentVideoPlayTime < (Integer.valueOf(icon.getDuration()) + Integer.valueOf(icon.getOffset())) * 1000
                            && videoView.findViewById(i + 610001) != null && !videoView.findViewById(i + 610001).isShown()) {
                        Message message = new Message();
                        message.what = 10;
                        message.arg2 = 610001 + i;
                        message.arg1 = View.VISIBLE;
                        videoView.handler.sendMessage(message);
                    }
                }
            }
        }
        //扩展栏
        try {
            // iconEndTime acts as a length after iconStartTime, e.g. 3 and 5 give 3000 to 8000 ms.
            // Message 15 goes inside that window while view 10006 isn't VISIBLE, and message 14
            // after it while it isn't GONE. Any failure here is printed and the tick goes on.
            if(videoView.mVastModel.get (videoView.adCount) !=null&&videoView.mVastModel.get (videoView.adCount).getExtensionBean () != null
                    ){
                int startTime = videoView.mVastModel.get (videoView.adCount).getExtensionBean ().getIconStartTime ()*1000;
                int endTime = (videoView.mVastModel.get (videoView.adCount).getExtensionBean ().getIconStartTime ()+videoView.mVastModel.get (videoView.adCount).getExtensionBean ().getIconEndTime ())*1000;
                if(videoView.currentVideoPlayTime > startTime &&videoView.currentVideoPlayTime < endTime
                        && videoView.findViewById (10006)!=null && videoView.findViewById (10006).getVisibility ()!= View.VISIBLE){
                    videoView.handler.sendEmptyMessage (15);
                }
                if(videoView.currentVideoPlayTime > endTime && videoView.findViewById (10006)!=null && videoView.findViewById (10006).getVisibility ()!= View.GONE){
                    videoView.handler.sendEmptyMessage (14);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace ();
        }

        if (!isVideo) {
            // Posted every run while close view 10001 is missing; the runnable itself acts only
            // for noSkip.
            if (close == null) {
                ((Activity) videoView.context).runOnUiThread(new EndNoSkipRunnable(this));
            }
            if (videoView.currentVideoPlayTime > duration) {
                ((Activity) videoView.context).runOnUiThread(new ResetPlaybackRunnable(this));
            }
            // No-skip playback stops here, so this task does not advance its played time.
            if (noSkip)
                return;

            // For an HTML creative the rescale runs once, guarded by isScaled, and only while the
            // countdown view is absent. A zero picked width or height falls back to the full
            // screen size.
            if (videoView.mVastModel.get(videoView.adCount).getCreativeList().get(videoView.creativeCount).getPickedVideoType().matches("text/.*(?i)(html)")
                    && !videoView.isScaled && videoView.findViewById(10003) == null) {
                int videoWidth = videoView.mVastModel.get(videoView.adCount).getCreativeList().get(videoView.creativeCount).getPickedVideoWidth();
                int videoHeight = videoView.mVastModel.get(videoView.adCount).getCreativeList().get(videoView.creativeCount).getPickedVideoHeight();

                if (videoWidth == 0 || videoHeight == 0) {
                    videoView.desiredWidth = videoView.screenWidth;
                    videoView.desiredHeight = videoView.screenHeight;
                }
                videoView.isScaled = true;
                Message message = new Message();
                message.what = 9;
                message.obj = "w=-1&h=-1";
                videoView.handler.sendMessage(message);
            }

            if (cd != null) {
                ((Activity) videoView.context).runOnUiThread(new CountdownRunnable(this, cd));
            }
        } else {
            // Each held run, or one with lastVideoPlayTime at -1, adds 250 ms; counting from zero,
            // the 41st such run in a row passes 10000. It then flags an error, zeroes the time and
            // sends message 3 without advancing, and any normal run resets the count.
            if(videoView.isHoldOn || videoView.lastVideoPlayTime == -1 ){
                videoView.holdOnTime += 250;
                if(videoView.holdOnTime > 10*1000) {//10秒卡住重试
                    videoView.holdOnTime = 0;
                    videoView.hasError = true;
                    videoView.currentVideoPlayTime = 0;
                    videoView.handler.sendEmptyMessage(3);
                    return;
                }
            }else{
                videoView.holdOnTime = 0;
            }
        }
        videoView.currentVideoPlayTime += 250;
    }
}
