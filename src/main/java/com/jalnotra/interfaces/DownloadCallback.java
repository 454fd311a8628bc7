package com.jalnotra.interfaces;

/**
 * Progress of one creative download run by DownloadManager.
 */
public interface DownloadCallback {
    void onDownloadExist(int adIndex, int creativeIndex, String path);

    void onDownloadStart(int adIndex, int creativeIndex);

    void onDownloadFinished(int adIndex, int creativeIndex, String path);

    void onDownloadFailed(int adIndex, int creativeIndex, int code);

    void onShouldPlayOnline(int adIndex, int creativeIndex);

    void downloadCanceled(int position, int creativePos);

    int getDownloadStatus(String url, String name, long size);

    boolean checkCacheSize(long totalVideoSize);

    boolean getDownloadPath(String url, String name);
}
