package com.seldenix.ssp.ad.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's image loading: a url into an image view, fetched off the main thread, kept in memory. */
public final class ImageManager {
    private static final ImageManager INSTANCE = new ImageManager();
    private final ImageLoader loader = new ImageLoader();

    public static ImageManager getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return loader;
    }

    public static final class ImageLoader {
        private final LruCache<String, Bitmap> cache = new LruCache<>(16);
        private final ExecutorService pool = Executors.newFixedThreadPool(2);
        private final Handler main = new Handler(Looper.getMainLooper());

        /** Sets the image once loaded, unless the view was given another url meanwhile; a failure leaves it empty. */
        public void loadImage(String url, ImageView view) {
            if (url == null || view == null) return;
            view.setTag(url);
            Bitmap cached = cache.get(url);
            if (cached != null) {
                view.setImageBitmap(cached);
                return;
            }
            pool.execute(() -> {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    c.setConnectTimeout(10_000);
                    c.setReadTimeout(15_000);
                    Bitmap bitmap;
                    try (InputStream in = c.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        c.disconnect();
                    }
                    if (bitmap == null) return;
                    cache.put(url, bitmap);
                    main.post(() -> {
                        if (url.equals(view.getTag())) view.setImageBitmap(bitmap);
                    });
                } catch (Exception ignored) {
                }
            });
        }
    }
}
