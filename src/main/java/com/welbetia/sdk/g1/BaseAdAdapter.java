package com.welbetia.sdk.g1;

import com.welbetia.sdk.l0.AdEntity;

/** Facts shared by the ad formats. */
public class BaseAdAdapter {
    /** A download ad installs an app instead of opening a page. */
    public static boolean isDownloadEntity(AdEntity entity) {
        return entity != null && entity.interactionType == AdEntity.INTERACTION_DOWNLOAD
                && entity.downloadUrl != null && !entity.downloadUrl.isEmpty();
    }
}
