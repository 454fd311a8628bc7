package com.jalnotra.open;

import android.content.Context;
import android.view.ViewGroup;

import com.jalnotra.open.interfaces.AdViewSpreadListener;

public interface SpreadManager {
    void loadSpreadAd(Context context, String appId, String posId);

    void loadSpreadAd(Context context, String appId, String posId, AdSize adSize);

    void setSpreadListener(AdViewSpreadListener listener);

    void setBackgroundColor(int color);

    void setSpreadNotifyType(int type);

    void showAd(ViewGroup container);

    void onResume();

    void onPause();

    void destroy();

    void notifyWinPrice(long price);

    void notifyLossReason(AdLossInfo adLossReason);

    long getPrice();
}
