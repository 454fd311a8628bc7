/*
 * Downloads an APK into the SDK download directory and leads the user to install it.
 * startAdDownload handles an ad, with event reports and a caller listener, and startUrlDownload
 * handles a bare name and URL. Each start method stores its state in the instance fields, shows a
 * notification and gives an ApkDownloader a listener. That listener is called on background
 * threads and posts UI work back to this Handler's looper. On completion the ".apk.temp" file is
 * renamed, turned into a content Uri, opened in the installer and attached to the notification. A
 * new start overwrites every field, so one instance tracks one download at a time.
 */
package com.bririvan.sdk.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.incentive.AdEventReporter;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;
import com.bririvan.sdk.util.FileCache;
import com.bririvan.sdk.util.FileProviderUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @brief APK下载安装
 */
public class ApkDownloadHandler extends Handler {

    /**
     * Shared by all handlers and passed to every ApkDownloader: a downloader adds its URL when its
     * thread runs, and notifyDownloadResult removes it once a result is known, so the list holds
     * the URLs of downloads in flight.
     */
    public static List<String> pendingUrls = new ArrayList<>();
    public Context context;
    public File apkFile;

    public String downloadUrl;
    public String appName; //用来在下载通知显示文件名，非常重要
    /**
     * Reset to 0 by each start method and only ever raised, so a repeated or lower percent from
     * the downloader posts no new notification update.
     */
    public int progress = 0;  //下载进度,上次下载的进度
    /**
     * Random for each download, and used as the notification channel id, the notification id and
     * the PendingIntent request code, so concurrent downloads get separate notifications.
     */
    public int notificationId;

    public NotificationManagerCompat notificationManager;
    public NotificationCompat.Builder notificationBuilder;

    /**
     * 下载广告APP
     */
    public void startAdDownload(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, DownloadListener2 daListener) {
        try {
            this.context = context;
            String downloadName = ad.getAppName();
            this.downloadUrl = ad.getDownloadUrl();
            // A missing name falls back to the current time in milliseconds, so the file name and
            // the notification title are never empty.
            this.appName = TextUtils.isEmpty(downloadName) ? "" + System.currentTimeMillis() : downloadName;
            this.progress = 0;
            String fileName = appName + ".apk.temp";
            notificationId = CommonUtils.randomId();
            // 初始化通知
            showPreparingNotification();
            AdLogger.info(fileName + " 开始下载,notificationId = " + notificationId);
            CommonUtils.showToast(this.context, "开始下载");
            // Reported with the ad before any bytes are fetched; track 5 is reported from
            // onComplete once the file is written.
            AdEventReporter.reportEventTracks(ad, 4);

            // Rejects names that contain a path separator before the File is built, so appName
            // cannot place the file outside the download directory; the IllegalArgumentException
            // lands in the outer catch.
            checkFileName(fileName);
            this.apkFile = new File(FileCache.getApkDownloadDir(context), fileName);
            ApkDownloader apkDownloader = new ApkDownloader(context, apkFile, downloadUrl, pendingUrls, new DownloadListener2() {
                @Override
                public void onStart() {
                    if (daListener != null) {
                        daListener.onStart();
                    }
                }

                @Override
                public void onProgress(int percent) {
                    // Called on a download thread; the posted task reads the progress field when
                    // it runs on the handler's looper, so it shows the newest value rather than
                    // this particular percent.
                    if (percent > progress) {
                        progress = percent;
                        post(() -> {
                            if (daListener != null) {
                                daListener.onProgress(progress);
                            }
                            showProgressNotification(progress);
                        });
                    }
                }

                @Override
                public void onComplete() {
                    try {
                        AdLogger.info("apk下载完成,filePath= " + apkFile.getAbsolutePath());
                        AdEventReporter.reportEventTracks(ad, 5);
                        //修改下载apk文件名称
                        if (renameTempFile()) {
                            // Posted before notifyDownloadResult posts its own task, so on the
                            // handler's looper the install report runs ahead of the listener's
                            // onComplete.
                            post(() -> AdEventReporter.reportInstallCompleted(ApkDownloadHandler.this.context, ad, daListener));// 上报
                            Uri fileUri = FileProviderUtils.getFileUri(ApkDownloadHandler.this.context, apkFile);
                            AdLogger.debug("文件名称修改完成, uri= " + fileUri);
                            notifyDownloadResult(true, fileUri, daListener);
                            if (daListener != null) {
                                // Runs directly on the download thread, while the listener's
                                // onComplete is posted, so onInstall can reach the listener before
                                // onComplete.
                                daListener.onInstall();
                            }
                            // A failure to open the installer is only logged; the notification
                            // already carries the install intent, so the user can still install
                            // from it.
                            try {
                                Intent installIntent = CommonUtils.createInstallIntent(fileUri);
                                ApkDownloadHandler.this.context.startActivity(installIntent);
                            } catch (Throwable throwable) {
                                AdLogger.error(appName + "安装界面启动异常 : " + throwable);
                            }
                        } else {
                            AdLogger.error(fileName + " 重命名失败,安装失败");
                            notifyDownloadResult(false, null, daListener);
                        }
                    } catch (Throwable throwable) {
                        AdLogger.error(appName + "安装异常 : " + throwable);
                        notifyDownloadResult(false, null, daListener);
                    }
                }

                @Override
                public void onFailed() {
                    // Network errors, non-success responses and stream exceptions all arrive here;
                    // the partial .temp file is deleted as well as the failure being reported.
                    cleanupFailedDownload(daListener);
                }

                @Override
                public void onInstall() {
                }

                @Override
                public void onInstalled() {
                }
            });
            // 开启下载
            apkDownloader.start();
        } catch (Throwable e) {
            // Setup errors, such as an invalid file name, end in the same failure notification and
            // listener call as download errors.
            AdLogger.error(appName + ".apk 下载异常 : " + e);
            cleanupFailedDownload(daListener);
        }
    }

    /**
     * 根据名称和地址下载APK
     */
    public void startUrlDownload(Context context, String appName, String downloadUrl) {
        try {
            this.context = context;
            this.downloadUrl = downloadUrl;
            // Same setup as startAdDownload but with no event reports and no caller listener, so
            // the outcome is visible only through the notification and the install screen.
            this.appName = TextUtils.isEmpty(appName) ? "" + System.currentTimeMillis() : appName;
            this.progress = 0;
            String fileName = this.appName + ".apk.temp";
            notificationId = CommonUtils.randomId();
            // 初始化通知
            showPreparingNotification();
            AdLogger.info(fileName + " 开始下载,notificationId = " + notificationId);
            CommonUtils.showToast(this.context, "开始下载");
            checkFileName(fileName);
            this.apkFile = new File(FileCache.getApkDownloadDir(context), fileName);
            ApkDownloader downloader = new ApkDownloader(context, apkFile, downloadUrl, pendingUrls, new DownloadListener2() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int percent) {
                    if (percent > progress) {
                        progress = percent;
                        post(() -> showProgressNotification(progress));
                    }
                }

                @Override
                public void onComplete() {
                    try {
                        AdLogger.info("apk下载完成,filePath= " + apkFile.getAbsolutePath());
                        // 重命名
                        if (renameTempFile()) {
                            Uri fileUri = FileProviderUtils.getFileUri(ApkDownloadHandler.this.context, apkFile);
                            AdLogger.debug("文件名称修改完成, uri= " + fileUri);
                            notifyDownloadResult(true, fileUri, null);
                            try {
                                Intent installIntent = CommonUtils.createInstallIntent(fileUri);
                                ApkDownloadHandler.this.context.startActivity(installIntent);
                            } catch (Throwable throwable) {
                                AdLogger.error(ApkDownloadHandler.this.appName + "安装界面启动异常 : " + throwable);
                            }
                        } else {
                            AdLogger.error(fileName + " 重命名失败,安装失败");
                            notifyDownloadResult(false, null, null);
                        }
                    } catch (Throwable throwable) {
                        AdLogger.error(ApkDownloadHandler.this.appName + "安装异常 : " + throwable);
                        notifyDownloadResult(false, null, null);
                    }
                }

                @Override
                public void onFailed() {
                    cleanupFailedDownload(null);
                }

                @Override
                public void onInstall() {

                }

                @Override
                public void onInstalled() {

                }
            });
            // 开启下载
            downloader.start();
        } catch (Throwable e) {
            AdLogger.error(this.appName + ".apk 下载异常 : " + e);
            cleanupFailedDownload(null);
        }
    }

    /**
     * Example: "Game.apk.temp" passes, while "x/Game.apk.temp" fails because getName() returns
     * only "Game.apk.temp".
     */
    private static void checkFileName(String fileName) {
        if (!new File(fileName).getName().equals(fileName)) {
            throw new IllegalArgumentException("Invalid file name: " + fileName);
        }
    }

    /**
     * Reports the failure first, then deletes the partial file if one exists; the result of delete
     * is not checked.
     */
    public final void cleanupFailedDownload(DownloadListener2 daListener) {
        notifyDownloadResult(false, null, daListener);
        if (apkFile != null && apkFile.exists()) {
            apkFile.delete();
            AdLogger.error("app下载失败,文件已删除");
        }
    }

    /**
     * Builds the builder and manager that showProgressNotification and notifyDownloadResult later
     * reuse with the same notificationId; if this throws, those methods depend on their null
     * checks.
     */
    public void showPreparingNotification() {
        try {
            // 创建通道(Android 8.0+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_LOW; // 无震动
                // On Android 8.0 and later each download gets its own channel, named after the
                // app, whose id matches the one given to the builder below; IMPORTANCE_LOW keeps
                // it silent.
                NotificationChannel channel = new NotificationChannel("" + notificationId, appName, importance);
                NotificationManager manager = context.getSystemService(NotificationManager.class);
                if (manager != null) {
                    manager.createNotificationChannel(channel);
                }
            }
            notificationBuilder = new NotificationCompat.Builder(context, "" + notificationId)
                    .setSmallIcon(R.drawable.dm_ads_img_download_small_icon)
                    .setContentTitle(appName)
                    .setContentText("准备下载")
                    .setProgress(100, 0, false)
                    .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                    .setPriority(NotificationCompat.PRIORITY_MAX);
            notificationManager = NotificationManagerCompat.from(this.context);
            // 显示通知
            notificationManager.notify(notificationId, notificationBuilder.build());
        } catch (Throwable throwable) {
            AdLogger.error("下载通知创建异常: " + throwable);
        }
    }

    /**
     * 显示下载进度
     */
    public final void showProgressNotification(int percent) {
        // Returns quietly when showPreparingNotification did not manage to set up the
        // notification.
        if (notificationManager == null || notificationBuilder == null) {
            return;
        }
        notificationBuilder.setContentText("已下载 " + percent + "%").setProgress(100, percent, false);
        // 显示通知
        notificationManager.notify(notificationId, notificationBuilder.build());

    }

    /**
     * 通知下载结果
     */
    public final void notifyDownloadResult(boolean success, Uri uri, DownloadListener2 daListener) {
        // Everything runs on the handler's looper, so the result callbacks and the final
        // notification follow the progress updates posted earlier.
        post(() -> {
            if (pendingUrls != null) {
                pendingUrls.remove(downloadUrl);
            }
            if (daListener != null) {
                if (success) {
                    daListener.onComplete();
                } else {
                    daListener.onFailed();
                }
            }
            if (notificationBuilder != null && notificationManager != null) {
                String status = "下载失败，请稍后重试";
                if (success) {
                    status = "下载完成";
                    // Only a success with a Uri gets a tap action; a success without a Uri shows
                    // just "下载完成".
                    if (context != null && uri != null) {
                        Intent intent = CommonUtils.createInstallIntent(uri);
                        //设置为除0以外任意意
                        int requestCode = notificationId;
                        //一次性使用，替换已存在的PendingIntent，且不可修改
                        int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT;
                        flags |= PendingIntent.FLAG_IMMUTABLE;
                        // Using notificationId as the request code keeps each download's
                        // PendingIntent distinct. FLAG_IMMUTABLE is required for PendingIntents on
                        // Android 12 and later, and FLAG_ONE_SHOT lets a tap launch the installer
                        // only once.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags);
                        notificationBuilder.setContentIntent(pendingIntent).setAutoCancel(true);
                        status = "下载完成，点击安装";
                    }
                }
                // Both outcomes fill the progress bar to 100.
                notificationBuilder.setContentText(status).setProgress(100, 100, false);
                // 更新通知
                notificationManager.notify(notificationId, notificationBuilder.build());
            } else {
                AdLogger.error("通知为空,无法设置下载完成状态");
            }
        });
    }

    /**
     * 重命名
     */
    public final boolean renameTempFile() {
        // Returns false when no file is set. Example: "/dir/Game.apk.temp" is renamed to
        // "/dir/Game.apk" and apkFile is repointed there; a path without the .temp suffix is left
        // as it is and counts as success.
        if (apkFile != null) {
            String path = apkFile.getAbsolutePath();
            if (path.endsWith(".temp")) {
                int endIndex = path.length() - ".temp".length();
                path = path.substring(0, endIndex);
                File file = new File(path);
                boolean renameResult = apkFile.renameTo(file);
                AdLogger.debug(apkFile.getName() + " 重命名结果: " + renameResult);
                if (!renameResult) {
                    return false;
                }
                // Checked after renameTo so that apkFile only moves to a file that is actually
                // present.
                if (file.exists()) {
                    apkFile = file;
                } else {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

}
