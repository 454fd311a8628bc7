package cn.evvitra.ad.inland.base.network.ok;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Image downloads: from the memory cache, then the disk cache (evvitra_img in the app's cache
 * dir), then the network; the answer comes on the main thread.
 */
public final class HttpRequestUtil {
    public interface BitmapCallback {
        void onSuccess(String url, Bitmap bitmap);

        void onFailure(String url, String message);
    }

    private static final LruCache<String, Bitmap> MEMORY = new LruCache<>(8);
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpRequestUtil() {
    }

    public static void downloadBitmapNeedCache(ImageView view, String url, BitmapCallback callback) {
        Bitmap cached = url == null ? null : MEMORY.get(url);
        if (cached != null) {
            callback.onSuccess(url, cached);
            return;
        }
        File dir = view.getContext().getCacheDir() == null ? null : new File(view.getContext().getCacheDir(), "evvitra_img");
        POOL.execute(() -> {
            try {
                File file = dir == null ? null : new File(dir, Integer.toHexString(url.hashCode()));
                Bitmap bitmap = file != null && file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
                if (bitmap == null) {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    c.setConnectTimeout(10_000);
                    c.setReadTimeout(15_000);
                    byte[] bytes;
                    try (InputStream in = c.getInputStream()) {
                        bytes = in.readAllBytes();
                    } finally {
                        c.disconnect();
                    }
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap == null) throw new IllegalStateException("not an image");
                    if (file != null && (dir.exists() || dir.mkdirs())) {
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            out.write(bytes);
                        }
                    }
                }
                MEMORY.put(url, bitmap);
                Bitmap result = bitmap;
                MAIN.post(() -> callback.onSuccess(url, result));
            } catch (Throwable e) {
                EvvitraSDkManager.getInstance().upLoadCatchException(e);
                MAIN.post(() -> callback.onFailure(url, String.valueOf(e.getMessage())));
            }
        });
    }
}
