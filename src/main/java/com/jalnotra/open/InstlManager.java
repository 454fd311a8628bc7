package com.jalnotra.open;

import android.app.Activity;
import android.content.Context;

import com.jalnotra.open.interfaces.AdViewInstlListener;

public interface InstlManager {
    void loadInstlAd(Context context, String appId, String posId, boolean isPaster);

    void setInstlListener(AdViewInstlListener listener);

    void showInstl(Activity activity);

    void notifyWinPrice(long price);

    void notifyLossReason(AdLossInfo adLossReason);

    long getPrice();
}
