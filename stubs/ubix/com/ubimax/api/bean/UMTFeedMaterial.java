// Stand-in for the UBiX mediation host (com.ubimax): a native ad's material as the app reads it.
package com.ubimax.api.bean;

import android.view.View;

import java.util.List;

public interface UMTFeedMaterial {
    String getTitle();

    String getDescription();

    String getSource();

    int getInteractionType();

    boolean isVideo();

    DownloadAppInfo getDownloadAppInfo();

    View getAdMediaView();

    UMTImage getMainImgInfo();

    UMTVideo getVideoInfo();

    UMTImage getIconMaterialInfo();

    UMTImage getLogoMaterialInfo();

    String getCTAText();

    int getAdPatternType();

    List<UMTImage> getImageList();

    /** A download ad's app details. */
    interface DownloadAppInfo {
        String getAppName();

        String getAppVersionName();

        String getAppPublisher();

        String getPrivacyAgreementUrl();

        String getPermissionUrl();

        String getFunctionUrl();

        long getAppSize();
    }
}
