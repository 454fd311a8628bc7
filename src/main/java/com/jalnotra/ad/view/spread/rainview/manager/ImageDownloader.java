package com.jalnotra.ad.view.spread.rainview.manager;

/**
 * Download of a rain image.
 */
public class ImageDownloader {
    public interface ImageDownloadListener {
        void onImageDownloadEnd();
    }
}
