package com.jalnotra.open;

import android.content.Context;

import com.jalnotra.open.interfaces.AdViewNativeListener;

public interface NativeManager {
    void loadNativeAd(Context context, String appId, String posId);

    void setNativeListener(AdViewNativeListener listener);

    void setAdSize(int width, int height);

    void requestAd(int count);
}
