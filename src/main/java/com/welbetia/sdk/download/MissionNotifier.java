package com.welbetia.sdk.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/** The notification of one download: its progress, and pause, resume and cancel actions. */
public class MissionNotifier {
    public static final String CHANNEL = "hx_download";
    public final Context context;
    public final DownloadMission mission;
    public final NotificationManager manager;

    public MissionNotifier(Context context, DownloadMission mission) {
        this.context = context;
        this.mission = mission;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
        }
    }

    private PendingIntent action(String action) {
        Intent intent = new Intent(action).setPackage(context.getPackageName()).putExtra("mission_id", mission.missionId);
        return PendingIntent.getBroadcast(context, mission.missionId * 4 + action.length(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void onProgress() {
        int percent = mission.total > 0 ? (int) (mission.downloaded * 100 / mission.total) : 0;
        Notification.Builder b = (Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context))
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(mission.name)
                .setOnlyAlertOnce(true);
        switch (mission.state) {
            case DownloadMission.DONE:
                b.setContentText("下载完成").setSmallIcon(android.R.drawable.stat_sys_download_done);
                break;
            case DownloadMission.FAILED:
                b.setContentText("下载失败").addAction(new Notification.Action.Builder(null, "重试", action("com.welbetia.sdk.download.RESUME")).build());
                break;
            case DownloadMission.PAUSED:
                b.setContentText("已暂停 " + percent + "%").setProgress(100, percent, false)
                        .addAction(new Notification.Action.Builder(null, "继续", action("com.welbetia.sdk.download.RESUME")).build());
                break;
            default:
                b.setContentText(percent + "%").setProgress(100, percent, mission.total <= 0)
                        .addAction(new Notification.Action.Builder(null, "暂停", action("com.welbetia.sdk.download.PAUSE")).build());
        }
        b.addAction(new Notification.Action.Builder(null, "取消", action("com.welbetia.sdk.download.CANCEL")).build());
        manager.notify(mission.missionId, b.build());
    }

    public void cancel() {
        manager.cancel(mission.missionId);
    }
}
