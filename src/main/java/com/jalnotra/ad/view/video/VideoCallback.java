package com.jalnotra.ad.view.video;

/**
 * Reward video events as VideoAdCore reports them to VideoManagerImpl.
 */
public interface VideoCallback {
    void onReceivedVideo(String vast);

    void onFailedReceivedVideo(String error);

    void onVideoReady(boolean isFromCache);

    void onVideoStartPlayed();

    void onVideoFinished();

    void onVideoClosed();

    void onVideoClicked();

    void onPlayedError(String error);

    void onVideoDownloadStart();

    void onRewarded(String rewarded);

    void onSkipped(String skipped);

    int getOrientation();
}
