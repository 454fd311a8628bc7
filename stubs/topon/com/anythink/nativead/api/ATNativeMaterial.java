// Stand-in for the TopOn (AnyThink) SDK: what a native ad shows (texts, image urls, media view, logo).
package com.anythink.nativead.api;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public interface ATNativeMaterial {
    String getTitle();

    String getDescriptionText();

    String getIconImageUrl();

    String getMainImageUrl();

    int getMainImageWidth();

    int getMainImageHeight();

    List<String> getImageUrlList();

    String getCallToActionText();

    String getAdChoiceIconUrl();

    Bitmap getAdLogo();

    View getAdMediaView(Object... objects);

    /** 1: an app download. */
    int getNativeAdInteractionType();
}
