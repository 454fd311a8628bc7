/*
 * Shows download progress and completion notifications on the channel "download_channel_id", which
 * the constructor creates on API 26 and above. On API 26+, the constructor leaves initialized
 * false when no NotificationManager is obtained, and every public method does nothing until
 * initialized is true. getBuilder caches one builder per notification id, so repeated
 * updateProgress calls reuse it. showComplete and cancel drop that entry, so a later progress
 * update for the same id starts from a new builder. Content and delete intents both target
 * YTSDKDownloadService and carry the id as an extra.
 */
package com.seldenix.ssp.ad.core.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.seldenix.ssp.ad.core.internal.SDKApplicationUtils;
import com.seldenix.ssp.ad.files.FileIntentFactory;
import com.seldenix.ssp.ad.utils.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class NotificationHelper {
    private NotificationChannel channel;
    /**
     * Keyed by notification id; entries are added only by getBuilder and removed only by
     * showComplete and cancel.
     */
    private Map<Integer, NotificationCompat.Builder> builders = new HashMap<>();
    public NotificationManager notificationManager;
    public boolean initialized = false;

    /**
     * Returns the cached builder for the id or creates one on first use; returns null when no
     * context is available, which updateProgress treats as nothing to post.
     */
    public final NotificationCompat.Builder getBuilder(int notificationId) {
        NotificationCompat.Builder builder;
        if (!this.builders.containsKey(notificationId)) {
            Context context = getContext();
            if (context == null) {
                return null;
            }
            // The builder is silent and alerts only once, so each progress re-post updates the
            // notification without sound or vibration.
            builder = new NotificationCompat.Builder(context, "download_channel_id").setSmallIcon(context.getResources().getIdentifier("nmadssp_icon_shuffle_on", "drawable", context.getPackageName())).setPriority(NotificationCompat.PRIORITY_MAX).setOnlyAlertOnce(true).setSound(null).setVibrate(null).setAutoCancel(false).setOngoing(false);
            this.builders.put(notificationId, builder);
        } else {
            builder = this.builders.get(notificationId);
        }
        return builder;
    }

    public final void updateProgress(int notificationId, int progress, int max, String title, String text) {
        if (this.initialized) {
            NotificationManager notificationManager = this.notificationManager;
            if (notificationManager != null) {
                NotificationCompat.Builder builder = getBuilder(notificationId);
                if (builder != null) {
                    // A negative progress or max leaves the earlier progress bar unchanged; e.g.
                    // updateProgress(7, -1, 100, "t", "x") changes only the title and text.
                    if (progress >= 0 && max >= 0) {
                        builder.setProgress(max, progress, false);
                    }
                    // An empty title or text keeps the value set by an earlier call on the same
                    // cached builder.
                    if (StringUtils.isAllNotEmpty(title)) {
                        builder.setContentTitle(title);
                    }
                    if (StringUtils.isAllNotEmpty(text)) {
                        builder.setContentText(text);
                    }
                    // Tapping the notification sends this action to the service, and the id extra
                    // tells it which download was tapped.
                    Intent intent = new Intent(getContext(), YTSDKDownloadService.class);
                    intent.setAction("SA_TARGET_YT_NOTIFICATION_CLICK");
                    intent.putExtra("NOTIFICATION_ID", notificationId);
                    // Using the id as the request code keeps each notification's PendingIntent
                    // separate, so one id's extras don't overwrite another's.
                    PendingIntent service = PendingIntent.getService(getContext(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // The delete intent fires when the user dismisses the notification. It shares
                    // the request code but has a different action, so it stays a distinct
                    // PendingIntent from the click one.
                    Intent cancelIntent = new Intent(getContext(), YTSDKDownloadService.class);
                    cancelIntent.setAction("SA_TARGET_YT_NOTIFICATION_CANCEL");
                    cancelIntent.putExtra("NOTIFICATION_ID", notificationId);
                    notificationManager.notify(notificationId, builder.setPriority(NotificationCompat.PRIORITY_MAX).setContentIntent(service).setDeleteIntent(PendingIntent.getService(getContext(), notificationId, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).build());
                }
            }
        }
    }

    /**
     * Posts a fresh, uncached builder for the final state; a null file means tapping has no
     * content intent.
     */
    public final void showComplete(int notificationId, File file, String title, String text) {
        if (this.initialized) {
            NotificationManager notificationManager = this.notificationManager;
            if (notificationManager != null) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext(), "download_channel_id").setSmallIcon(getContext().getResources().getIdentifier("nmadssp_icon_shuffle_on", "drawable", getContext().getPackageName())).setPriority(NotificationCompat.PRIORITY_MAX).setOnlyAlertOnce(true).setSound(null).setVibrate(null).setAutoCancel(false).setOngoing(false);
                if (builder != null) {
                    // Unlike updateProgress, title and text are set as given, with no emptiness
                    // check.
                    builder = builder.setContentTitle(title).setContentText(text);
                    if (file != null) {
                        builder = builder.setContentIntent(FileIntentFactory.getInstance().createOpenFileIntent(file));
                    }
                    Notification notification = builder.build();
                    // Clear FLAG_ONGOING_EVENT and set FLAG_AUTO_CANCEL
                    notification.flags &= ~Notification.FLAG_ONGOING_EVENT;
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(notificationId, notification);
                    // Dropping the cached builder means a later updateProgress for this id builds
                    // a new one instead of reusing the old progress state.
                    this.builders.remove(notificationId);
                }
            }
        }
    }

    /**
     * Removes both the shown notification and its cached builder for the id.
     */
    public final void cancel(int notificationId) {
        if (this.initialized) {
            NotificationManager notificationManager = this.notificationManager;
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
                this.builders.remove(notificationId);
            }
        }
    }

    public NotificationHelper() {
        Context context = getContext();
        if (context != null) {
            this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from API 26. The channel is IMPORTANCE_LOW, with lights,
            // vibration and sound off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.channel = new NotificationChannel("download_channel_id", "Download Channel", NotificationManager.IMPORTANCE_LOW);
                this.channel.enableLights(false);
                this.channel.enableVibration(false);
                this.channel.setSound(null, null);
                NotificationManager notificationManager = this.notificationManager;
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(this.channel);
                } else {
                    // Returning here leaves initialized false, so every public method stays inert
                    // for this instance.
                    return;
                }
            }
            this.initialized = true;
        }
    }

    /**
     * Prefers the Application over the stored Context and returns null when neither is set.
     */
    public static Context getContext() {
        Context application = SDKApplicationUtils.getInstance().getApplication();
        if (application == null) {
            return SDKApplicationUtils.getInstance().getContext();
        }
        return application;
    }
}
