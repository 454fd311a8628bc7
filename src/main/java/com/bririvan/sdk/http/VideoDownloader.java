/*
 * Downloads ad videos into files and provides the connectivity check that HttpClient runs before
 * each request. downloadVideo records the url in a shared list so the same video is not fetched
 * twice at once. It fetches the bytes through HttpClient.get, writes them to a file from
 * FileCache, renames it and reports the file or an error to a DownloadListener2. The url leaves
 * the list on each completion path.
 */
package com.bririvan.sdk.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.text.TextUtils;

import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.FileCache;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 视频下载及网络状态工具类
 */
public class VideoDownloader {

    // 正在下载的视频
    public static final List<String> downloadingUrls = new CopyOnWriteArrayList<>();

    /**
     * Returns the live list, not a snapshot, as a raw List.
     */
    public static List getDownloadingUrls() {
        return downloadingUrls;
    }

    /**
     * 检查是否联网
     *
     * @param context 上下文
     * @return 是否联网
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    if (networkCapabilities != null) {
                        // Both capabilities must hold. NET_CAPABILITY_VALIDATED means the system
                        // has confirmed the network reaches the internet, so a joined network
                        // without working access counts as offline.
                        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                    }
                }
            }
        } catch (Throwable e) {
            // Any throw, including the one a null context causes, is logged and ends in false.
            AdLogger.error("检查网络状态异常 :" + e);
        }
        return false;
    }


    /**
     * 下载广告视频
     *
     * @param context  上下文
     * @param url      视频地址
     * @param callback 下载回调
     */
    public static void downloadVideo(Context context, String url, DownloadListener2 callback) {
        try {
            // addIfAbsent checks and adds in one atomic step, so two calls with the same url
            // cannot both start a download.
            if (!((CopyOnWriteArrayList<String>) downloadingUrls).addIfAbsent(url)) {
                AdLogger.error("即将下载的视频已在下载中: " + url);
                return;
            }
            AdLogger.debug("正在下载中的视频:" + downloadingUrls);
            // 发起网络请求
            HttpClient.getInstance().get(url, new ResponseCallback() {
                @Override
                public void onSuccess(byte[] data) {
                    try {
                        File videoFile = FileCache.newVideoDownloadFile(context, url);
                        try (FileOutputStream fos = new FileOutputStream(videoFile)) {
                            // The whole video arrives in memory as one byte array before being
                            // written.
                            fos.write(data);
                        }
                        // 下载完成后，重命名文件
                        String originalName = videoFile.getName();
                        if (!TextUtils.isEmpty(originalName)) {
                            // Drops as many trailing characters as ".download" has (nine), so a
                            // name like a.mp4.download becomes a.mp4. A name shorter than nine
                            // characters makes substring throw, and the catch below reports a
                            // failure and removes the url.
                            String newName = originalName.substring(0, originalName.length() - ".download".length());
                            File renamedFile = new File(videoFile.getParentFile(), newName);
                            boolean renameSuccess = videoFile.renameTo(renamedFile);
                            // If the rename fails, the callback still gets the file under its
                            // original name.
                            if (renameSuccess) {
                                videoFile = renamedFile;
                            }
                        }
                        // 下载完成，移除当前下载中的视频Url
                        downloadingUrls.remove(url);
                        if (callback != null) {
                            callback.onSuccess(videoFile);
                        }
                    } catch (Throwable t) {
                        downloadingUrls.remove(url);
                        if (callback != null) {
                            callback.onFailure("下载视频失败,数据解析异常 : " + t);
                        }
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    downloadingUrls.remove(url);
                    if (callback != null) {
                        callback.onFailure("下载视频失败: " + (!TextUtils.isEmpty(errorMsg) ? errorMsg : ""));
                    }
                }
            });

        } catch (Throwable t) {
            AdLogger.error("视频下载出现异常: " + t);
            downloadingUrls.remove(url);
        }
    }

}
