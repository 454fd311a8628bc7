package com.seldenix.ssp.ad.files;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.seldenix.ssp.ad.core.internal.SDKApplicationUtils;

import java.io.File;

/**
 * Builds the intent that opens a downloaded file (an apk opens the installer).
 */
public final class FileIntentFactory {
    private static final FileIntentFactory INSTANCE = new FileIntentFactory();

    public static FileIntentFactory getInstance() {
        return INSTANCE;
    }

    public Intent createOpenIntent(File file) {
        String name = file.getName();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        String mime = "apk".equals(ext) ? "application/vnd.android.package-archive"
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Context context = SDKApplicationUtils.getInstance().getContext();
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".yt.fileprovider", file), mime == null ? "*/*" : mime);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public PendingIntent createOpenFileIntent(File file) {
        Context context = SDKApplicationUtils.getInstance().getContext();
        if (context == null) return null;
        return PendingIntent.getActivity(context, file.getAbsolutePath().hashCode(), createOpenIntent(file),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
