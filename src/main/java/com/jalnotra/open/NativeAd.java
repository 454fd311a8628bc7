package com.jalnotra.open;

import android.view.View;

import com.jalnotra.open.interfaces.AdNativeInteractionListener;

import java.util.List;

/**
 * One native ad as the SDK hands it to the app.
 */
public interface NativeAd {
    void setNativeType(int nativeType);

    int getAdType();

    long getPrice();

    View getNativeView();

    void renderExpressNativeAd(AdNativeInteractionListener listener);

    void notifyWinPrice(long winprice);

    void notifyLossReason(AdLossInfo adLossInfo);

    String getdAppName();

    String getAdFlagIcon();

    String getTitle();

    String getAdImage();

    String getAdIcon();

    String getVideoUrl();

    String getEngHtmlUrl();

    List<String> getImageList();

    int getImageWidth();

    int getImageHeight();

    int getIconWidth();

    int getIconHieght();

    int getDuration();
}
