package com.bririvan.sdk.http;

import java.io.File;

/** Result of a video download. */
public interface DownloadListener2 {
    void onSuccess(File file);

    void onFailure(String error);
}
