package com.valnolix.ads.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.valnolix.ads.common.cryptor.UrlKeyHasher;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 图片加载器 — 核心单例工具类
 *
 * <p>封装了图片加载、缓存和回调分发能力。
 * 全局唯一实例通过双重检查锁定 + volatile 在 {@link #init(Context)} 中创建。</p>
 *
 * <h3>核心能力</h3>
 * <ul>
 *   <li><b>多级缓存</b>：先查内存缓存，再查以 URL 哈希命名的磁盘缓存文件，最后网络加载</li>
 *   <li><b>解码优化</b>：根据 View 实际尺寸计算采样率（inSampleSize）</li>
 *   <li><b>Activity 关联</b>：绑定 View 的加载任务会以弱引用登记到所属 Activity 下</li>
 *   <li><b>线程安全</b>：任务登记表使用 ConcurrentHashMap；单例创建使用 volatile + DCL</li>
 * </ul>
 *
 * @see ImageLoadCallback
 * @see ImageLoadTask
 * @see BitmapLruCache
 * @see UrlKeyHasher
 */
public final class ImageLoader {

    // ==================== 静态字段 ====================

    /**
     * 应用上下文，用于访问缓存目录。
     * 由 ContextHolder.getAppContext() 对传入的 Context 转换后得到。
     */
    public static Context appContext;

    /** 单例实例，volatile 保证多线程间可见性；DCL 模式下需 volatile 防止指令重排序 */
    public static volatile ImageLoader instance;

    // ==================== 实例字段 ====================

    /**
     * Activity 与其加载任务的映射表。
     * 键为 Activity（通过 View 的 Context 逐层解包获得），
     * 值为任务弱引用列表。使用 ConcurrentHashMap 允许多线程并发读写。
     */
    public final ConcurrentHashMap activityRequests = new ConcurrentHashMap();

    /**
     * 磁盘缓存目录的引用缓存。
     * 首次调用 getDiskCacheDir() 时初始化，后续复用避免重复判断。
     */
    public File cacheDir;

    /** Bitmap 内存缓存，容量为 Runtime.maxMemory() / 1024 / 8 */
    public final BitmapLruCache bitmapCache;

    // ==================== 构造方法 ====================

    /**
     * 构造方法，通常通过 {@link #init(Context)} 创建实例。
     *
     * <p>内部初始化流程：
     * <ol>
     *   <li>保存应用 Context</li>
     *   <li>根据最大堆内存的 1/8 计算内存缓存容量</li>
     *   <li>初始化内存缓存</li>
     *   <li>预创建磁盘缓存目录</li>
     * </ol>
     * </p>
     *
     * @param context 调用方 Context
     */
    public ImageLoader(Context context) {
        // appContext must be set first because getDiskCacheDir reads it at the end of this
        // constructor.
        appContext = ContextHolder.getAppContext(context);
        // Runtime.maxMemory() 返回最大可用堆内存(byte)，除以 1024 转为 KB
        int maxMemory = (int)(Runtime.getRuntime().maxMemory() / 1024L);
        // 取堆内存的 1/8 作为 Bitmap 缓存上限，防止占用过多内存
        int cacheSize = maxMemory / 8;
        bitmapCache = new BitmapLruCache(cacheSize);
        // 立即创建磁盘缓存目录
        getDiskCacheDir();
    }

    // ==================== 单例访问 ====================

    /**
     * 获取 ImageLoader 单例实例
     *
     * @return ImageLoader 单例
     * @throws IllegalStateException 当 {@link #init(Context)} 尚未被调用时抛出
     */
    public static ImageLoader getInstance() {
        // There is no lazy creation; callers must go through init(), which needs a Context.
        if (instance == null) {
            throw new IllegalStateException("ImageLoader Must call init() first");
        } else {
            return instance;
        }
    }

    /**
     * 获取磁盘缓存目录
     *
     * <p>目录策略：
     * <ul>
     *   <li>若已缓存的目录存在，直接返回</li>
     *   <li>若外部存储已挂载（"mounted"），使用外部缓存目录</li>
     *   <li>否则使用应用私有缓存目录（内部存储）</li>
     *   <li>目录名固定为 "jt_img_cache"</li>
     * </ul>
     * </p>
     *
     * @return 缓存目录 File 对象
     */
    public final File getDiskCacheDir() {
        // The stored directory is reused only while it still exists as a directory. If it was
        // deleted, it is resolved again and recreated.
        if (cacheDir != null && cacheDir.isDirectory() && cacheDir.exists()) {
            return cacheDir;
        } else {
            File appCacheDir;
            // 判断外部存储是否可用
            if (Environment.getExternalStorageState().equals("mounted")) {
                appCacheDir = new File(appContext.getExternalCacheDir(), "jt_img_cache");
            } else {
                appCacheDir = new File(appContext.getCacheDir(), "jt_img_cache");
            }
            // 确保目录存在
            if (!appCacheDir.exists()) {
                appCacheDir.mkdirs();
            }
            cacheDir = appCacheDir;
            return appCacheDir;
        }
    }

    // ==================== 静态初始化 ====================

    /**
     * 初始化图片加载器（双重检查锁定）
     *
     * <p>若已初始化则不会重复创建，保证全局单例。</p>
     *
     * @param context 上下文
     * @throws IllegalArgumentException 当 context 为 null 时抛出
     */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        } else {
            if (instance == null) {
                synchronized (ImageLoader.class) {
                    // The second check under the lock stops two threads that both saw null from
                    // each building a loader and a separate memory cache.
                    if (instance == null) {
                        instance = new ImageLoader(context);
                    }
                }
            }
        }
    }

    // ==================== 加载入口 ====================

    /**
     * 加载图片（纯回调模式，无绑定 View）
     *
     * <p>流程（按优先级）：
     * <ol>
     *   <li>URL 为空 → 通过 callback 回调错误</li>
     *   <li>内存缓存命中 → 在主线程回调 Bitmap，不走线程池</li>
     *   <li>缓存未命中 → 创建 {@link ImageLoadTask} 提交到线程池异步加载</li>
     * </ol>
     * </p>
     *
     * @param url      图片 URL 地址，不能为空
     * @param callback 加载结果回调
     */
    public final void loadImage(String url, ImageLoadCallback callback) {
        // An empty URL is reported through the main-thread error callback and never thrown.
        if (StringUtils.isEmpty(url)) {
            deliverError(new IllegalArgumentException("URL cannot be empty"), callback);
            return;
        }
        // 检查内存缓存
        Bitmap cachedBitmap = bitmapCache.get(UrlKeyHasher.hash(url));
        // A recycled cached bitmap counts as a miss and is loaded again.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            // 缓存命中，在主线程回调
            deliverBitmap(cachedBitmap, callback);
            return;
        }
        // 缓存未命中，提交异步加载任务
        ImageLoadTask task = new ImageLoadTask(this, url, callback);
        ExecutorHolder.instance.executor.execute(task);
    }

    /**
     * 加载图片并绑定目标 View
     *
     * <p>流程与 {@link #loadImage(String, ImageLoadCallback)} 类似，额外处理：
     * <ol>
     *   <li>从 View 的 Context 向上解包出 Activity</li>
     *   <li>Activity 未结束时，将任务弱引用登记到 activityRequests</li>
     * </ol>
     * </p>
     *
     * <p><b>Activity 提取算法</b>：
     * ContextWrapper 会被逐层剥开（取 baseContext），直到找到 Activity 或不再是 ContextWrapper。</p>
     *
     * @param url      图片 URL 地址，不能为空
     * @param imgView  目标 View，其尺寸用于计算采样率
     * @param callback 加载结果回调
     */
    public final void loadImageIntoView(String url, View imgView, ImageLoadCallback callback) {
        if (StringUtils.isEmpty(url)) {
            deliverError(new IllegalArgumentException("URL cannot be empty"), callback);
            return;
        }
        if (imgView == null) {
            deliverError(new IllegalArgumentException("ImageView cannot be null"), callback);
            return;
        }
        // 检查内存缓存
        Bitmap cachedBitmap = bitmapCache.get(UrlKeyHasher.hash(url));
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            deliverBitmap(cachedBitmap, callback);
            return;
        }
        // 创建绑定视图的加载任务（持有 View 弱引用）
        ImageLoadTask task = new ImageLoadTask(this, url, new WeakReference(imgView), callback);
        // 从 View 的 Context 提取 Activity
        Context viewContext = imgView.getContext();
        Activity activity = null;
        // Activity is itself a ContextWrapper, so it is tested inside the unwrapping loop. The
        // walk ends at the first base that is not a wrapper, such as the base of an application
        // context, with activity still null.
        while (true) {
            if (!(viewContext instanceof ContextWrapper)) {
                break;
            }
            if (viewContext instanceof Activity) {
                activity = (Activity) viewContext;
                break;
            }
            viewContext = ((ContextWrapper) viewContext).getBaseContext();
        }
        // 将任务登记到 Activity 请求表中
        if (activity != null && !activity.isFinishing()) {
            // get, add and put form one compound update. The map lock keeps two threads from each
            // creating a list and losing one entry; in this class the lists are only changed under
            // this lock.
            synchronized (this.activityRequests) {
                List taskList = (List)this.activityRequests.get(activity);
                if (taskList == null) {
                    taskList = new ArrayList();
                }
                // Tasks are held weakly, so registration alone does not keep a finished task
                // reachable.
                taskList.add(new WeakReference(task));
                this.activityRequests.put(activity, taskList);
            }
        }
        ExecutorHolder.instance.executor.execute(task);
    }

    // ==================== 回调分发 ====================

    /**
     * 将 Bitmap 结果分发到主线程回调
     *
     * <p>通过 {@link MainThread#handler} 的 post() 切换到主线程执行。</p>
     *
     * @param bitmap 成功解码后的 Bitmap
     * @param callback 结果回调
     */
    public static void deliverBitmap(Bitmap bitmap, ImageLoadCallback callback) {
        BitmapDeliveryTask deliveryTask = new BitmapDeliveryTask(bitmap, callback);
        // Delivery always posts, even from the main thread, so callbacks never run synchronously
        // inside a load call.
        MainThread.handler.post(deliveryTask);
    }

    /**
     * 将异常分发到主线程回调
     *
     * @param exception 加载过程中出现的异常
     * @param callback  结果回调
     */
    public static void deliverError(Exception exception, ImageLoadCallback callback) {
        ErrorDeliveryTask errorTask = new ErrorDeliveryTask(callback, exception);
        MainThread.handler.post(errorTask);
    }
}
