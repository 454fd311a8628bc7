package com.jalnotra.open;

import android.content.Context;
import android.view.View;

import com.jalnotra.open.interfaces.AdViewBannerListener;

public interface BannerManager {
    void loadBannerAd(Context context, String appId, String posId, int bannerSize);

    void setBannerListener(AdViewBannerListener listener);

    void setRefreshTime(int time);

    void setShowCloseBtn(boolean isShow);

    View getBannerLayout();

    void notifyWinPrice(long price);

    void notifyLossReason(AdLossInfo adLossReason);

    long getPrice();

    void setBannerStopRequest();
}
