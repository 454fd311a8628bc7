package com.bririvan.sdk.download;

/** Progress of an app download and of its install; a listener takes the steps it reports. */
public interface DownloadListener2 {
    default void onStart() {
    }

    default void onProgress(int percent) {
    }

    default void onComplete() {
    }

    default void onFailed() {
    }

    default void onInstall() {
    }

    default void onInstalled() {
    }
}
