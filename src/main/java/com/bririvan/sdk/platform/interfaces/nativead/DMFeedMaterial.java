package com.bririvan.sdk.platform.interfaces.nativead;

import android.view.View;

import java.util.List;

/** The texts, images, video and app data of a self-render native ad. */
public interface DMFeedMaterial {

    int getMaterialType();

    int getAdActionType();

    String getMaterialId();

    String getTitle();

    String getDesc();

    String getAdWords();

    String getAdSource();

    List<String> getImgUrlList();

    String getAdLogoUrl();

    String getAppName();

    String getAppPackageName();

    String getAppVersion();

    String getAppDeveloper();

    long getAppSize();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    String getAppIntroductionUrl();

    int getWidth();

    int getHeight();

    View getVideoView();

    String getVideoUrl();

    String getVideoCover();

    int getVideoDuration();

    String toString();

}
