/*
 * Runs one HTTP GET for an APK and streams the body into the given file, reporting start,
 * progress, completion or failure to a DownloadListener2. Starting the thread only registers the
 * URL in the shared list and enqueues the request with OkHttp. The reading happens later on
 * OkHttp's callback thread, so the listener is called off the main thread. Failures at any stage,
 * from building the request to writing the file, end in onFailed.
 */
package com.bririvan.sdk.download;

import android.content.Context;

import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * @brief APK下载
 */
public class ApkDownloader extends Thread {

    public String downloadUrl;
    public File downloadFile;
    public Context context;
    public DownloadListener2 listener;
    /**
     * The caller's shared list of in-flight URLs; this class only adds to it, and the handler
     * removes entries.
     */
    public List<String> downloadList;

    public ApkDownloader(Context context, File file, String downloadUrl, List<String> downloadList, DownloadListener2 listener) {
        this.context = context;
        this.downloadFile = file;
        this.downloadUrl = downloadUrl;
        this.downloadList = downloadList;
        this.listener = listener;
    }

    @Override
    public void run() {
        super.run();
        try {
            if (downloadList != null) {
                downloadList.add(downloadUrl);
            }
            // A new client for each download; enqueue returns at once, so run() ends while the
            // transfer continues on OkHttp's dispatcher thread.
            OkHttpClient httpClient = new OkHttpClient.Builder().build();
            // 创建请求
            Request request = new Request.Builder()
                    .url(downloadUrl)
                    // 添加特定头
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", CommonUtils.getUserAgent(context))
                    .build();

            Call call = httpClient.newCall(request);

            // 执行异步请求
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AdLogger.error("下载app失败: " + e);
                    if (listener != null) {
                        listener.onFailed();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // try-with-resources closes the response on every path, including the early
                    // return for a missing body.
                    try (Response resp = response) {
                        //检测下载响应数据
                        if (resp != null && resp.isSuccessful()) {
                            ResponseBody body = resp.body();
                            if (body == null) {
                                if (listener != null) {
                                    listener.onFailed();
                                }
                                return;
                            }
                            // 使用try-with-resources自动管理资源
                            try (BufferedSink sink = Okio.buffer(Okio.sink(downloadFile));
                                 BufferedSource source = body.source()) {
                                // This is -1 when the server sends no length; progress is then
                                // never reported, only start and completion.
                                long contentLength = body.contentLength();

                                long downloaded = 0;
                                Buffer buffer = new Buffer();

                                // 开始下载
                                if (listener != null) {
                                    listener.onStart();
                                }
                                // 读取数据
                                long bytesRead;
                                // Reads at most 4096 bytes per pass and writes them straight to
                                // the file, so the whole APK is never held in memory.
                                while ((bytesRead = source.read(buffer, 4096)) != -1) {
                                    sink.write(buffer, bytesRead);
                                    // 更新下载进度
                                    downloaded += bytesRead;
                                    if (contentLength > 0 && listener != null) {
                                        // 计算当前的下载进度百分比
                                        int progressPercentage = (int) ((downloaded * 100) / contentLength);
                                        listener.onProgress(progressPercentage);
                                    }
                                }

                                // 下载完成
                                sink.close();
                                if (listener != null) {
                                    listener.onComplete();
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.onFailed();
                            }
                        }
                    } catch (Throwable e) {
                        AdLogger.error("下载app时onResponse方法出现异常: " + e);
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                }
            });
        } catch (Throwable e) {
            AdLogger.error("下载app异常: " + e);
            if (listener != null) {
                listener.onFailed();
            }
        }

    }
}
