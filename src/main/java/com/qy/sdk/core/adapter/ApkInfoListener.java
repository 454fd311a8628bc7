package com.qy.sdk.core.adapter;

/** Receives the data of an ad's app as JSON ({"ret":…,"msg":…} when there is none yet). */
public interface ApkInfoListener {
    void downloadApkInfo(String json);
}
