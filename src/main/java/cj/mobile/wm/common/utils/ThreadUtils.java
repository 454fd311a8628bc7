/*
 * Runs work either on one shared fixed-size thread pool or on the Android main thread, and reports
 * whether the caller is on the main thread. Pool work goes through mThreadPoolExecutor, and UI
 * work goes through mMainHandler, which is bound to the main looper when the class loads.
 * runOnUIThreadByThreadPool chains the two: a pool thread posts the task to the main handler. The
 * static enableLog flag changes only what isUIThread logs, not what it returns.
 */
package cj.mobile.wm.common.utils;

import android.os.Handler;
import android.os.Looper;

import cj.mobile.wm.common.runnable.SafeRunnable;
import cj.mobile.wm.StringDecoder;
import cj.mobile.wm.okhttp.utils.WMCommonThreadFactory;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    public static final String TAG = StringDecoder.decode("yy/y/d");

    public static boolean enableLog = false;// 线程工具类是否输出log日志

    public static Handler mMainHandler = new Handler(Looper.getMainLooper());//主线程的Handler，用于处理UI工作

    /**
     * Core and maximum pool sizes are equal below, so this keep-alive removes no threads unless
     * core-thread timeout is turned on, which this code does not do.
     */
    public static final int THREAD_KEEP_LIVE_TIME = 30;
    /**
     * The pool gets at least five threads: 4 cores give 5, and 8 cores give 8.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();// CPU核心数
    // 线程池核心线程数
    public static final int CORE_POOL_SIZE = Math.max(CPU_COUNT, 5);

    /**
     * Once every thread is busy, up to 128 tasks wait here; the next pending task is rejected and
     * goes to the handler below instead of throwing.
     */
    public static final int TASK_QUEUE_MAX_COUNT = 128;//任务队列最大值
    // 线程池
    public static final ThreadPoolExecutor mThreadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE,
            CORE_POOL_SIZE, THREAD_KEEP_LIVE_TIME, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(TASK_QUEUE_MAX_COUNT), new WMCommonThreadFactory(StringDecoder.decode("nn.d")),
            new ThreadPoolExecutor.DiscardPolicy() {
                @Override
                public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
                    // Only tasks wrapped by submit are Futures, so only they get cancelled and
                    // release waiting callers; a plain Runnable given to execute matches no case
                    // here and is dropped with no signal.
                    if (r instanceof Future) {
                        ((Future<?>) r).cancel(false);
                    }
                }
            });

    /**
     * 线程池异步执行任务
     */
    public static void runOnThreadPool(Runnable task) {
        mThreadPoolExecutor.execute(task);
    }

    /**
     * 线程池中执行，带返回值
     */
    public static <T> Future<T> runOnThreadPool(Callable<T> callable) {
        // If the queue is full the task is discarded and the returned Future is cancelled, so
        // get() throws CancellationException.
        return mThreadPoolExecutor.submit(callable);
    }

    /**
     * UI线程执行任务
     */
    public static void runOnUIThread(Runnable runnable) {
        // On the main thread the task runs at once, synchronously, and any Throwable is caught and
        // logged with its stack trace so it does not reach the caller; from any other thread it is
        // posted and runs later.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            try {
                runnable.run();
            } catch (Throwable tr) {
                String stacktrace = android.util.Log.getStackTraceString(tr);
                DebugLog.release_w(TAG, StringDecoder.decode("uisfbe!fodpvoufsfe!bo!fydfqujpo)nn.d*!") + stacktrace);
            }
        } else {
            mMainHandler.post(new SafeRunnable(runnable));
        }
    }

    /**
     * 线程池中执行UI任务
     */
    public static void runOnUIThreadByThreadPool(final Runnable runnable) {
        // The posting step itself waits in the pool queue, so if that queue is full this wrapper
        // is discarded and the UI task never runs.
        mThreadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                mMainHandler.post(new SafeRunnable(runnable));
            }
        });
    }

    /**
     * 判断当前线程是否为主线程
     *
     * @param watchID   附加到log中的标识
     */
    public static boolean isUIThread(String watchID) {
        // The result equals the plain check below; logging only adds a message with the thread
        // name and watchID, at info level on the main thread and debug level otherwise.
        if (enableLog) {
            Thread thread = Thread.currentThread();
            StringBuilder sb = new StringBuilder(StringDecoder.decode("\u4051"));
            sb.append(thread.getName());
            sb.append(StringDecoder.decode("\u4052"));
            sb.append(watchID);
            if (thread == Looper.getMainLooper().getThread()) {
                sb.append(StringDecoder.decode("\ufffd\ufffd\ufffd\u988d\u6769\u5e7c\ufffd\ufffd\u8a4c"));
                android.util.Log.i(TAG, sb.toString());
                return true;
            } else {
                sb.append(StringDecoder.decode("-\ufffd\ufffd\ufffd\u988d\u6769\u6b91\ufffd\ufffd\u8a4c"));
                android.util.Log.d(TAG, sb.toString());
                return false;
            }
        } else {
            return Thread.currentThread() == Looper.getMainLooper().getThread();
        }
    }

    /**
     * 设置是否打印log日志
     */
    public static void enableLog(boolean isEnable) {
        enableLog = isEnable;
    }
}
