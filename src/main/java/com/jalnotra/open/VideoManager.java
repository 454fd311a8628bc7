package com.jalnotra.open;

import android.content.Context;

import com.jalnotra.open.interfaces.AdViewVideoListener;

public interface VideoManager {
    void setVideoListener(AdViewVideoListener listener);

    void loadVideoAd(Context context, String appId, String posId);

    void setVideoBackgroungColor(String color);

    void autoCloseEnable(boolean closeable);

    void setVideoOrientation(int orientation);

    void playVideo(Context context);

    boolean isReady();

    void notifyWinPrice(long price);

    void notifyLossReason(AdLossInfo adLossReason);

    long getPrice();
}
