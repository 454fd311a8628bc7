package com.valnolix.ads.common.utils;

import android.graphics.Bitmap;

import com.valnolix.ads.common.cryptor.UrlKeyHasher;

import java.io.File;
import java.io.FileOutputStream;

/** Writes a decoded image to the disk cache (PNG), unless it is there already. */
public class BitmapPrecacheTask implements Runnable {
    public final ImageLoadTask task;
    public final Bitmap bitmap;

    public BitmapPrecacheTask(ImageLoadTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        File dir = task.imageLoader.getDiskCacheDir();
        if (dir == null) return;
        File file = new File(dir, UrlKeyHasher.hash(task.url));
        if (file.exists()) return;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            file.delete();
        }
    }
}
