package com.seldenix.ssp.ad.core.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.seldenix.ssp.ad.core.internal.SDKApplicationUtils;

/**
 * Receives the download notification's click and dismiss: both are broadcast on with the
 * notification id, and a dismiss also removes the notification.
 */
public class YTSDKDownloadService extends Service {
    public static final String ACTION_CLICK = "SA_TARGET_YT_NOTIFICATION_CLICK";
    public static final String ACTION_CANCEL = "SA_TARGET_YT_NOTIFICATION_CANCEL";
    private NotificationHelper notificationHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        SDKApplicationUtils.getInstance().init(this);
        notificationHelper = new NotificationHelper();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            int id = intent.getIntExtra("NOTIFICATION_ID", -1);
            if (ACTION_CANCEL.equals(intent.getAction())) {
                notificationHelper.cancel(id);
                BroadcastHelper.sendBroadcastWithId(ACTION_CANCEL, id);
            } else if (ACTION_CLICK.equals(intent.getAction())) {
                BroadcastHelper.sendBroadcastWithId(ACTION_CLICK, id);
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
