package com.jalnotra.utils;

/**
 * Constants shared by the video player and the download cache.
 */
public class AdConstants {
    /** Video cache folder; AdHelper.initDownloadPath sets it under the app's files. */
    public static String DOWNLOAD_VIDEO_PATH = "";
    public static final String VIDEO_ICON_BG_COLOR = "#66000000";
}
