package com.bririvan.sdk.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** content:// uris for the SDK's downloaded files, through the FileProvider in the manifest. */
public class FileProviderUtils {

    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".dm.fileprovider", file);
    }
}
