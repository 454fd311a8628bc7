package com.jalnotra.open.interfaces;

import com.jalnotra.open.NativeAd;

import java.util.ArrayList;

public interface AdViewNativeListener {
    void onNativeAdReceived(ArrayList<NativeAd> data);

    void onNativeAdReceiveFailed(String error);
}
