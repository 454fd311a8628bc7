package com.valnolix.ads.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.valnolix.ads.common.cryptor.UrlKeyHasher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片加载任务
 *
 * <p>封装单次图片加载的完整流程，支持：
 * <ul>
 *   <li>内存缓存：命中时直接从 {@link BitmapLruCache} 取 Bitmap</li>
 *   <li>磁盘缓存：命中时读取本地文件解码</li>
 *   <li>网络加载：通过 {@link java.net.HttpURLConnection} 下载，自动跟随重定向</li>
 *   <li>GIF 数据以原始字节投递到主线程；普通图片通过 {@link android.graphics.BitmapFactory} 解码</li>
 *   <li>取消机制：{@code cancelled} 标志位为 true 时不再发起网络加载</li>
 * </ul>
 * </p>
 *
 * <h3>线程模型</h3>
 * <pre>
 *   后台线程池 ──→ 缓存检查 / 网络下载 / 解码
 *                          │
 *          Handler.post() ─┘
 *                  │
 *          主线程回调 callback
 * </pre>
 *
 * @see ImageLoader
 * @see MainThread
 */
public final class ImageLoadTask implements Runnable {

    // ==================== 字段 ====================

    /** 宿主图片加载器，持有缓存和磁盘缓存目录 */
    public final ImageLoader imageLoader;

    /** 待加载的图片 URL */
    public final String url;

    /** 目标 View 的弱引用；引用为空表示无绑定视图（纯回调模式） */
    public final WeakReference viewRef;

    /** 加载结果回调；可能与 {@link #viewRef} 同时存在 */
    public final ImageLoadCallback callback;

    /**
     * 取消标志位。
     * <p>volatile 保证多线程可见性：由外部写入，在 {@link #run()} 中读取。</p>
     */
    public volatile boolean cancelled;

    // ==================== 构造方法 ====================

    /**
     * 纯回调模式构造（无 View 绑定）
     *
     * <p>用于不需要绑定到具体 View 的场景，仅通过 callback 回调结果。
     * viewRef 初始化为空的 WeakReference，保证 {@link #loadFromDiskCache()} 中的取值不报错。</p>
     *
     * @param loader   图片加载器宿主
     * @param imageUrl 图片 URL
     * @param callback 加载结果回调
     */
    public ImageLoadTask(ImageLoader loader, String imageUrl, ImageLoadCallback callback) {
        this.imageLoader = loader;
        this.url = imageUrl;
        // Callback-only tasks hold an empty reference so loadFromDiskCache can call get() without
        // a null check. get() then returns null and no sample size is chosen.
        this.viewRef = new WeakReference(null);
        this.callback = callback;
    }

    /**
     * 视图绑定模式构造
     *
     * <p>目标 View 的尺寸用于计算磁盘缓存解码时的采样率。</p>
     *
     * @param loader   图片加载器宿主
     * @param imageUrl 图片 URL
     * @param viewRef  目标 View 的弱引用
     * @param callback 加载结果回调（可为 null）
     */
    public ImageLoadTask(ImageLoader loader, String imageUrl, WeakReference viewRef, ImageLoadCallback callback) {
        this.imageLoader = loader;
        this.url = imageUrl;
        this.viewRef = viewRef;
        this.callback = callback;
    }

    // ==================== 内部方法 ====================

    /**
     * 从磁盘缓存加载图片
     *
     * <p>流程：
     * <ol>
     *   <li>由 URL 计算缓存键，检查磁盘文件是否存在且非空</li>
     *   <li>根据目标 View 的实际尺寸计算采样率（降采样节省内存）</li>
     *   <li>解码时不把内存缓存中的 Bitmap 用作 inBitmap（它们可能仍在显示）</li>
     *   <li>解码成功后将 Bitmap 放入内存缓存</li>
     * </ol>
     * </p>
     *
     * @return 解码后的 Bitmap；缓存文件不存在或解码失败返回 null
     */
    public final Bitmap loadFromDiskCache() {
        // 使用 URL 的哈希作为本地缓存文件名
        File file = new File(imageLoader.getDiskCacheDir(), UrlKeyHasher.hash(url));
        // A zero-length file counts as a miss, so an empty cache entry falls through to the
        // network instead of being decoded.
        if (file.exists() && file.length() > 0L) {
            // 第一次解码：仅获取图片尺寸（inJustDecodeBounds=true），不分配像素内存
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            // 根据目标 View 实际尺寸计算采样率
            View targetView = (View) viewRef.get();
            // With no bound view, inSampleSize keeps its default and the file decodes at full
            // size.
            if (targetView != null) {
                int viewWidth = targetView.getWidth();
                int viewHeight = targetView.getHeight();
                if (viewWidth == 0 || viewHeight == 0) {
                    // View 尚未完成测量布局，使用默认采样率 2（1/2 尺寸）
                    options.inSampleSize = 2;
                } else {
                    int actualHeight = options.outHeight;
                    int actualWidth = options.outWidth;
                    int sampleSize = 1;
                    // Example: a 4000x3000 image in a 500x400 view gives halves of 2000x1500. The
                    // loop goes 1→2→4 and stops because 1500/4 = 375 < 400, so the decode is
                    // 1000x750, no smaller than the view on either side. An image already within
                    // the view keeps 1.
                    if (actualHeight > viewHeight || actualWidth > viewWidth) {
                        int halfHeight = actualHeight / 2;
                        int halfWidth = actualWidth / 2;
                        // 找到最大的 2 的幂次，使得采样后尺寸仍 >= 目标 View 尺寸
                        while (halfHeight / sampleSize >= viewHeight &&
                                halfWidth / sampleSize >= viewWidth) {
                            sampleSize *= 2;
                        }
                    }
                    options.inSampleSize = sampleSize;
                }
            }

            // 第二次解码：真正解码像素数据
            options.inJustDecodeBounds = false;
            // Cached bitmaps may be on screen and stay in the cache under their own key, so none is
            // used as inBitmap: the decode always allocates a new bitmap.
            options.inMutable = true;
            // A null decode is returned without caching, so run() goes on to the network.
            Bitmap result = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (result != null) {
                // 将磁盘缓存的 Bitmap 放入内存缓存
                imageLoader.bitmapCache.put(UrlKeyHasher.hash(url), result);
            }
            return result;
        } else {
            // 磁盘缓存未命中
            return null;
        }
    }

    /**
     * 从网络加载图片
     *
     * <p>通过 {@link java.net.HttpURLConnection} 发起 GET 请求，HTTP 200 时解码响应流，
     * 其他响应码通过 callback 回调错误。</p>
     *
     * @throws IOException 任何网络 I/O 异常
     */
    public final void fetchFromNetwork() throws IOException {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            // 创建到目标 URL 的 HTTP 连接
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10000);   // 连接超时 10s
            connection.setReadTimeout(15000);       // 读取超时 15s
            connection.setInstanceFollowRedirects(true); // 自动跟随重定向
            connection.connect();

            final int responseCode = connection.getResponseCode();
            // HttpURLConnection follows the redirects itself, so this is the final response's
            // status. Redirects it does not follow, such as a protocol switch, arrive here as
            // non-200.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                decodeStream(inputStream);
            } else {
                // HTTP 响应码非 200，构造异常并回调失败
                IOException exception = new IOException("ImageLoader HTTP error: " + responseCode);
                // A non-200 status delivers this error and returns normally, so run() does not
                // deliver a second one. Thrown I/O errors reach run()'s catch instead.
                imageLoader.deliverError(exception, callback);
            }
        } finally {
            // 确保输入流和连接被关闭，防止资源泄漏
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 解码输入流为 Bitmap，或将 GIF 数据投递到主线程
     *
     * <p>处理流程：
     * <ol>
     *   <li>检查内存缓存，命中则直接返回</li>
     *   <li>将输入流完整读取到字节缓冲数组</li>
     *   <li>根据文件头魔数检测是否为 GIF（GIF89a/GIF87a）</li>
     *   <li>GIF：通过 {@link GifDeliveryTask} 在主线程回调原始字节</li>
     *   <li>非 GIF：通过 BitmapFactory.decodeByteArray 解码</li>
     *   <li>将解码结果放入内存缓存，并在新线程中运行 {@link BitmapPrecacheTask}</li>
     * </ol>
     * </p>
     *
     * @param inputStream 网络或文件输入流
     * @throws IOException 解码失败或读取异常
     */
    public final void decodeStream(InputStream inputStream) throws IOException {
        // 再次检查内存缓存，期间可能已有其他任务加载完成
        String diskKey = UrlKeyHasher.hash(url);
        // Another task for the same URL may have filled the memory cache during the download. The
        // body is then never read; the caller closes the stream.
        Bitmap cachedBitmap = imageLoader.bitmapCache.get(diskKey);
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            imageLoader.deliverBitmap(cachedBitmap, callback);
        } else {
            ByteArrayOutputStream baos = null;
            byte[] byteArray = null;
            try {
                baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096]; // 4KB 读取缓冲区
                // The whole body is buffered because both the GIF test and decodeByteArray need
                // the complete bytes.
                for (int len;;) {
                    len = inputStream.read(buffer);
                    if (-1 != len) {
                        baos.write(buffer, 0, len);
                        continue;
                    }
                    byteArray = baos.toByteArray();
                    break;
                }
            } catch (Exception e) {
                // A read error is only logged; byteArray stays null and becomes the IOException
                // below.
                e.printStackTrace();
            } finally {
                // 关闭输出流
                if (baos != null) {
                    try {
                        baos.close();
                    } catch (Exception e) {
                        // 关闭失败不影响结果，忽略
                    }
                }
            }
            if (byteArray == null) {
                throw new IOException("Failed to read image data");
            }
            // 检查文件头是否为 GIF 魔数
            boolean isGif = byteArray.length >= 6 &&
                    byteArray[0] == 71 && byteArray[1] == 73 && byteArray[2] == 70 && // "GIF"
                    byteArray[3] == 56 &&                                            // "8"
                    (byteArray[4] == 57 || byteArray[4] == 55) &&                     // "9" or "7"
                    byteArray[5] == 97;                                              // "a"
            // GIF bytes are never put in the memory cache or sent through deliverBitmap; only
            // GifDeliveryTask hands them to the callback.
            if (isGif) {
                // GIF：将原始字节投递到主线程回调
                GifDeliveryTask gifTask = new GifDeliveryTask(callback, byteArray);
                MainThread.handler.post(gifTask);
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            if (bitmap == null) {
                throw new IOException("Failed to decode image stream");
            }
            // 解码成功：将 Bitmap 放入内存缓存
            imageLoader.bitmapCache.put(UrlKeyHasher.hash(url), bitmap);
            // Started after the memory-cache put and before the result is posted to the callback.
            new Thread(new BitmapPrecacheTask(this, bitmap)).start();
            // 回调主线程返回 Bitmap 结果
            imageLoader.deliverBitmap(bitmap, callback);
        }
    }

    /**
     * 任务执行入口方法（由线程池调用）
     *
     * <p>执行流程：
     * <ol>
     *   <li>前置校验：URL 不能为空</li>
     *   <li>缓存检查：尝试从磁盘缓存加载</li>
     *   <li>取消检查：若已被取消则回调错误并返回</li>
     *   <li>网络加载：从网络下载图片</li>
     * </ol>
     * </p>
     */
    @Override
    public final void run() {
        if (StringUtils.isEmpty(url)) {
            // URL 为空，直接回调错误
            imageLoader.deliverError(new IllegalArgumentException("URL cannot be empty"), callback);
            return;
        } else {
            try {
                // 第一阶段：尝试从磁盘缓存加载
                Bitmap cachedBitmap = loadFromDiskCache();
                // A disk hit is delivered only when a callback exists. With a null callback the
                // task still goes on to the cancel check and the network.
                if (cachedBitmap != null && !cachedBitmap.isRecycled() && callback != null) {
                    // 磁盘缓存命中且有有效回调，直接返回
                    imageLoader.deliverBitmap(cachedBitmap, callback);
                    return;
                } else {
                    // 第二阶段：检查是否已被取消
                    if (cancelled) {
                        // 任务已取消，回调取消错误
                        imageLoader.deliverError(new IOException("Task cancelled"), callback);
                        return;
                    } else {
                        // 第三阶段：从网络加载
                        fetchFromNetwork();
                    }
                }
            } catch (Exception e) {
                imageLoader.deliverError(e, callback);
            }
        }
        // Reached only after the network path or a caught exception; the early returns leave
        // cancelled as it was.
        cancelled = false;
    }
}
