package com.jalnotra.open.interfaces;

public interface AdViewVideoListener {
    void onFailedReceivedVideo(String error);

    void onRewarded(String flag);

    void onReceivedVideo();

    void onSkipped(String flag);

    void onVideoClicked();

    void onVideoClosed();

    void onVideoFinished();

    void onVideoReady();

    void onPlayedError(String flag);

    void onVideoStartPlayed();
}
