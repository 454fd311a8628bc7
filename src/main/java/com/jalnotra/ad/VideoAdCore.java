/*
 * Runs one video ad request at a time through a process-wide instance. An init call sets the
 * processing flag and queues a VideoAdRequestTask on a single-thread executor, and the task
 * reports back through the callback methods here. A received ad bean becomes an adapter for the
 * bean's own ad. On failure, the code moves to the bean's aggregated entries by position until an
 * adapter is built or no entry is left. The isProcessing, isReady and isPlaying flags gate new
 * requests and playback, and events go to the single VideoCallback installed.
 */
package com.jalnotra.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.ad.view.video.VideoAdHelper;
import com.jalnotra.ad.view.video.VideoCallback;
import com.jalnotra.ad.view.video.VideoAdHelper.VideoAdRequestTask;
import com.jalnotra.collector.bean.AdsBean2;
import com.jalnotra.collector.bean.AgDataBean2;
import com.jalnotra.interfaces.AdAgCallback;
import com.jalnotra.interfaces.VideoEventListener;
import com.jalnotra.net.report.AdClickHelper;
import com.jalnotra.utils.AdUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class VideoAdCore implements AdAgCallback, VideoEventListener {

    /**
     * Shared instance: getInstance creates it lazily and destroy clears it, so the next
     * getInstance builds a fresh core with no listener or settings.
     */
    public static VideoAdCore instance;
    /**
     * One worker thread shared by every instance, so queued request tasks run one after another;
     * it outlives destroy.
     */
    private static ScheduledExecutorService executor = Executors
            .newScheduledThreadPool(1);
    /**
     * Set by init and cleared on the ready, cancel, finish and failure paths; while it is set,
     * further init calls are refused.
     */
    private boolean isProcessing;
    private boolean isPlaying;
    private Context context;
    private AdsBean2 adsBean;

    /**
     * Set by onReady or onDownloadExist; playVideo does nothing unless it is true.
     */
    private boolean isReady = false;
    private boolean isPaster = false;
    private boolean isSpread;
    private boolean closeable = false;
    /**
     * Stays -1 until setVideoOrientation is called; it is passed to adapters as vastOrientation.
     */
    private int orientation = -1;
    /**
     * Timestamps of the last two onVideoReceived calls. onCloseBtnClicked compares them to decide
     * whether the ad stays ready after closing.
     */
    private long firstTime = 0;
    private long secondTime = 0;
    private VideoCallback videoListener;
    private String vast;
    private AdAdapter adapter;
    /**
     * Marker meaning no color was set; createAdapter sends "#000000" in its place.
     */
    private String bgColor = "#undefine";

    private VideoAdCore(Context context) {
        this.context = context;
        AdHelper.initDownloadPath(context);
    }

    /**
     * Not synchronized. Each call also swaps in the caller's context, which later adapters and the
     * battery registration use.
     */
    public static VideoAdCore getInstance(Context context) {
        if (instance == null) {
            instance = new VideoAdCore(context);
        }
        instance.context = context;
        return instance;
    }

    public void init(String appId, String adId, boolean isPaster) {
        // A second request while one is running is dropped with only a log; unlike the listener
        // overload, no failure is reported.
        if (isProcessing) {
            AdUtils.logInfo("video request is processing");
            return;
        }
        this.isPaster = isPaster;
        AdHelper.registerBatteryReceiver(context);
        isProcessing = true;
        isReady = false;
        isSpread = false;
        // The isPaster flag picks the request type: VIDEO_ADS_NORMAL or VIDEO_ADS_PASTER.
        if (!isPaster)
            executor.execute(new VideoAdRequestTask(context, appId, adId, this, VideoAdHelper.VIDEO_ADS_NORMAL));
        else
            executor.execute(new VideoAdRequestTask(context, appId, adId, this, VideoAdHelper.VIDEO_ADS_PASTER));
    }

    public void init(String appId, String adId, String htmlData, VideoCallback listener, boolean isSpread) {
        if (isProcessing) {
            AdUtils.logInfo("video request is processing");
            if (listener != null) {
                listener.onFailedReceivedVideo("video is processing");
            }
            return;
        }
        // This overload installs the listener before queuing, so failures from this request reach
        // it.
        this.isSpread = isSpread;
        AdHelper.registerBatteryReceiver(context);
        isProcessing = true;
        isReady = false;
        setAdViewVideoInterface(listener);
        executor.execute(new VideoAdRequestTask(context, appId, adId, this, htmlData));
    }

    public void init(String appId, String adId, String htmlData, VideoCallback listener) {
        init(appId, adId, htmlData, listener, false);
    }

    public void cancelVideoReady() {
        isReady = false;
    }

    public void setAdViewVideoInterface(VideoCallback adViewInterface) {
        this.videoListener = adViewInterface;
    }

    public void setVideoBackgroundColor(String color) {
        // Accepts "#" plus 6 or 8 characters: "#FF0000" has length 7 and "#80FF0000" has length 9.
        // The characters after "#" are not checked as hex.
        if ((color.startsWith("#") && color.length() == 7) || (color.startsWith("#") && color.length() == 9)) {
            this.bgColor = color;
        } else {
            AdUtils.logInfo("color is not valid");
        }
    }

    public void autoCloseEnable(boolean enable) {
        this.closeable = enable;
    }

    public void setVideoOrientation(int oritentation) {
        this.orientation = oritentation;
    }

    public String getVideoVast() {
        return this.vast;
    }

    public void playVideo(Context context) {
        AdUtils.logInfo("isReady=" + isReady + ";isProcessing=" + isProcessing);
        // A playing video is checked before readiness, and a ready core with no adapter also does
        // nothing.
        if (isPlaying) {
            AdUtils.logInfo("video is playing");
            return;
        }
        if (!isReady) {
            AdUtils.logInfo("video is not ready");
            return;
        }
        if (adapter != null) {
            this.adapter.playVideo(context);
        }
    }

    public Intent getVideoDataIntent() {
        if (adapter != null) {
            return this.adapter.getVideoData();
        } else {
            return null;
        }
    }

    @Override
    public void onReceivedVideo(AdsBean2 adsBean, int time) {
        this.adsBean = adsBean;
        if (adsBean != null) {
            // Own-ad path, with position -1 and no aggregated entry. The adapter reads closeable,
            // orientation and color at this moment, so settings changed later do not reach it.
            this.adapter = createAdapter(context, adsBean, true, -1, null);
        }
    }

    @Override
    public void onFailedReceived(AdsBean2 adsBean, int resultCode, String error) {
        this.adsBean = adsBean;
        // This failure ends the request without notifying the listener.
        if (error.equals("VideoActivity NOT Found")) {
            isProcessing = false;
            isReady = false;
            AdUtils.logInfo("AdViewVideoActivity not found in manifest");
            return;
        }
        // If the bean carries an aggregated entry with a source, that entry is tried before any
        // failure is reported.
        if (adsBean != null && adsBean.getAgDataBean() != null && !TextUtils.isEmpty(adsBean.getAgDataBean().getAggsrc())) {
            adapter = createAdapter(context, adsBean, false, -1, adsBean.getAgDataBean());
        } else {
            isProcessing = false;
            isReady = false;
            AdUtils.logInfo("onFailedReceived = " + resultCode + "   " + error);
            if (videoListener != null)
                videoListener.onFailedReceivedVideo(error);
        }
    }

    private AdAdapter createAdapter(Context context, AdsBean2 adsBean, boolean isSelf, int position, AgDataBean2 agDataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("adsBean", adsBean);
        bundle.putBoolean("closeable", closeable);
        bundle.putInt("vastOrientation", orientation);
        bundle.putString("bgColor", bgColor.equals("#undefine") ? "#000000" : bgColor);
        // Returns whatever AdHelper builds; the callers here treat null as a failed creation.
        return AdHelper.handlerAd(context, isSelf, position, agDataBean, this, bundle);
    }

    /**
     * @param price 获胜价格
     */
    public void notifyWinPrice(long price) {
        try {
            // Any throwable is printed and swallowed, so the caller never sees an error.
            this.adapter.notifyWinPrice(null, price);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * @param price    竞胜价格
     * @param lossCode 落败原因
     * @param winType  竞胜平台
     */
    public void notifyLossReason(long price, String lossCode, String winType) {
        try {
            // The loss details are stored on the bean before the adapter is told, so the bean
            // passed to the adapter already carries them.
            adsBean.setLossPrice(price);
            adsBean.setLossReason(lossCode);
            adsBean.setWinPlatform(winType);
            this.adapter.notifyLossPrice(adsBean, price);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * @return 竞价价格
     */
    public long getPrice() {
        if (adsBean != null) {
            // The price is the eCPM of the last bean received, or 0 when none has arrived.
            return this.adsBean.getEcpm();
        } else {
            return 0;
        }
    }

    @Override
    public void onVideoClicked(AgDataBean2 agDataBean) {
        try {
            if (agDataBean != null && agDataBean.getCliUrls() != null) {
                AdClickHelper.reportOtherUrls(agDataBean.getCliUrls());
            }
            // The click reaches the listener only when the bean's cs value is 1; the click urls
            // are reported either way.
            if (videoListener != null && adsBean.getCs() == 1) {
                videoListener.onVideoClicked();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoPlaySkipped(AgDataBean2 agDataBean) {
        isPlaying = false;
        isProcessing = false;
        try {
            // Finish events go to the listener only when ds is 1, and a skip is reported to it as
            // finished.
            if (videoListener != null && adsBean.getDs() == 1) {
                videoListener.onVideoFinished();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoPlayFinished(AgDataBean2 agDataBean) {
        isPlaying = false;
        isProcessing = false;
        try {
            if (videoListener != null && adsBean.getDs() == 1) {
                videoListener.onVideoFinished();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoPlayStarted(AgDataBean2 agDataBean) {
        // Marks the video as playing, so playVideo refuses until a finish, skip or close clears
        // the flag.
        isPlaying = true;
        try {
            if (agDataBean != null && agDataBean.getImpUrls() != null) {
                AdClickHelper.reportOtherUrls(agDataBean.getImpUrls());
            }
            if (videoListener != null && adsBean.getDs() == 1) {
                videoListener.onVideoStartPlayed();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoReceived(String vast) {
        // The first call sets both stamps to the same time; later calls shift them. Example: 0/0,
        // then a receipt at t1 gives t1/t1, then a receipt at t2 gives t1/t2.
        if (firstTime == 0) {
            firstTime = secondTime = System.currentTimeMillis();
        } else {
            firstTime = secondTime;
            secondTime = System.currentTimeMillis();
        }
        this.vast = vast;
        if (videoListener != null) {
            videoListener.onReceivedVideo(vast);
        }
    }

    @Override
    public void onDownloadCancel() {
        isProcessing = false;
        isReady = false;
    }

    @Override
    public void onDownloadStart() {
        if (videoListener != null) {
            videoListener.onVideoDownloadStart();
        }
    }

    @Override
    public void onDownloadReady() {

    }

    @Override
    public void onVastParseDone() {

    }

    @Override
    public void onRewarded(String msg) {
        if (videoListener != null) {
            videoListener.onRewarded(msg);
        }
    }

    @Override
    public void onSkipped(String msg) {
        if (videoListener != null) {
            videoListener.onSkipped(msg);
        }
    }

    @Override
    public void onDownloadExist() {
        // Cache path: ready, with onVideoReady(true); onReady below passes false.
        isProcessing = false;
        isReady = true;
        if (videoListener != null) {
            videoListener.onVideoReady(true);
        }
    }

    @Override
    public void onError(String xml) {

    }

    @Override
    public AdsBean2 getAdsBean() {
        return adsBean;
    }

    @Override
    public void onReady(AgDataBean2 agDataBean, boolean ready) {
        isProcessing = false;
        isReady = true;
        if (videoListener != null) {
            videoListener.onVideoReady(false);
        }
    }

    @Override
    public void onReceived(AgDataBean2 agDataBean, boolean success) {
        // An aggregated receipt is reported as a video receipt with a null vast, which also
        // updates the timestamps.
        onVideoReceived(null);
    }

    @Override
    public void onAdFailed(AgDataBean2 agDataBean, String errorReason, boolean isSelf) {
        try {
            if (agDataBean != null && agDataBean.getFailUrls() != null) {
                AdClickHelper.reportOtherUrls(agDataBean.getFailUrls(), errorReason);
            }
            // Moves to the aggregated entry at the position AdHelper returns for the failed one;
            // -1 ends the request with the failure reason.
            int position = AdHelper.getAgDataBeanPosition(adsBean, agDataBean);
            if (position != -1) {
                AgDataBean2 agDataBean2 = adsBean.getAgDataBeanList().get(position);
                adapter = createAdapter(context, adsBean, false, position, agDataBean2);
                if (adapter == null) {
                    endRequest("video create failed");
                }
            } else {
                endRequest(errorReason);
            }
        } catch (Throwable e) {
            endRequest(errorReason);
            e.printStackTrace();
        }
    }

    @Override
    public void onDisplay(AgDataBean2 agDataBean, boolean success) {

    }

    @Override
    public void onCloseBtnClicked() {
        isPlaying = false;
        // Equal stamps (one receipt since the last close) clear readiness, while differing stamps
        // such as t1 and t2 keep it. Both stamps are then reset to 0, so the next receipt starts a
        // new pair.
        if (firstTime == secondTime) {
            isReady = false;
        } else {
            isReady = true;
        }
        secondTime = 0;
        firstTime = 0;
        if (videoListener != null) {
            videoListener.onVideoClosed();
        }
    }

    /** Ends the request: play, processing and ready are reset, and the listener hears why. */
    private void endRequest(String error) {
        isPlaying = false;
        isProcessing = false;
        isReady = false;
        if (videoListener != null) {
            videoListener.onFailedReceivedVideo(error);
        }
    }

    @Override
    public void rotatedAd(Message msg) {
        try {
            // Works on a copy, so the increment below leaves the caller's message unchanged.
            Message rmsg = Message.obtain(msg);
            if (adsBean.getAgDataBeanList() == null) {
                endRequest("request failed");
                return;
            }
            // Tries position arg1 and, when the adapter is null, recurses with arg1+1. With three
            // entries and arg1 = 1, positions 1 and then 2 are tried before "rotated error".
            if (rmsg.arg1 < adsBean.getAgDataBeanList().size()) {
                AgDataBean2 agDataBean2 = adsBean.getAgDataBeanList().get(rmsg.arg1);
                adapter = createAdapter(context, adsBean, false, rmsg.arg1, agDataBean2);
                if (adapter == null) {
                    rmsg.arg1++;
                    rotatedAd(rmsg);
                }
            } else {
                endRequest("rotated error");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            endRequest("rotated tc error");
        }
    }

    public boolean isReady() {
        AdUtils.logInfo("isReady=" + isReady);
        return isReady;
    }

    public void destroy() {
        if (this.adapter != null) {
            this.adapter.destroyAd();
        }
        // Clearing the instance makes the next getInstance build a new core; this object's own
        // flags are left as they are.
        instance = null;
    }
}
