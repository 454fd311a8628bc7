/*
 * Sends the SDK's HTTP requests through OkHttp and reports each outcome to a ResponseCallback,
 * either as the raw response bytes or as an error text. get, post and getWithParams first check
 * connectivity with the shared appContext. They then build a request with the app's User-Agent,
 * pass the url through redirect and hand it to execute, which enqueues it on a shared client; any
 * throw along the way ends in notifyFailure. uploadLog takes its own path: it encrypts a JSON
 * event, posts it on a second shared client and only logs the result. One instance is shared
 * through the nested holder.
 */
package com.bririvan.sdk.http;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.stats.AdStats;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.AesEncryptor;
import com.bririvan.sdk.util.CommonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONObject;

public class HttpClient {
    // 用于检查网络状态和获取 User-Agent
    public static volatile Context appContext;


    public HttpClient() {
    }

    /**
     * Writes the static appContext that all instances and VideoDownloader's checks share. Until it
     * is set, isNetworkAvailable gets null and returns false, so every request is reported as
     * offline.
     */
    public void setAppContext(Context context) {
        this.appContext = context;
    }

    /**
     * 发起 GET 请求
     */
    public void get(String params, ResponseCallback listener) {
        try {
            // When offline, no request is built. The listener still gets onFailure through
            // handleOffline, and the offline count is recorded instead of a request error.
            if (!VideoDownloader.isNetworkAvailable(appContext)) {
                handleOffline(params, listener);
                return;
            }
            Request request = new Request.Builder()
                    .url(redirect(params))
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", CommonUtils.getUserAgent(appContext))
                    .build();
            execute(params, request, listener);
        } catch (Throwable t) {
            if (!TextUtils.isEmpty(params)) {
                AdLogger.errorWithTag("DM_SDK_HTTP", "下载异常,Url:" + params + ",Exception:" + t);
            } else {
                AdLogger.errorWithTag("DM_SDK_HTTP", "下载异常:" + t);
            }

            AdStats.recordRequestError();
            notifyFailure(params, "请求失败，稍后再试", listener);
        }
    }


    /**
     * 发起 POST 请求
     */
    public void post(String params, byte[] data, ResponseCallback listener) {
        try {
            if (!VideoDownloader.isNetworkAvailable(appContext)) {
                handleOffline(params, listener);
                return;
            }
            // The body carries the given bytes unchanged under a protobuf media type.
            MediaType type = MediaType.parse("application/x-protobuf;charset=UTF-8");
            RequestBody body = RequestBody.create(type, data);
            Request request = new Request.Builder()
                    .url(redirect(params))
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", CommonUtils.getUserAgent(appContext))
                    .addHeader("Connection", "close") // 禁止长连接复用
                    .post(body)
                    .build();
            execute(params, request, listener);
        } catch (Throwable t) {
            if (!TextUtils.isEmpty(params)) {
                AdLogger.errorWithTag("DM_SDK_HTTP", "请求异常,Url:" + params + ",Exception:" + t);
            } else {
                AdLogger.errorWithTag("DM_SDK_HTTP", "请求异常:" + t);
            }

            AdStats.recordRequestError();
            notifyFailure(params, "请求失败，稍后再试", listener);
        }
    }

    /**
     * Same as getWithParams with no query parameters, so the url is requested as given.
     */
    public void getPlain(String url, ResponseCallback callback) {
        getWithParams(url, null, callback);
    }

    /**
     * 带参数的 get 请求
     *
     * @param url      url
     * @param maps     get 请求参数
     * @param listener 请求回调
     */
    public void getWithParams(String url, HashMap<String, String> maps, ResponseCallback listener) {
        String newUrl = url;
        try {
            if (!VideoDownloader.isNetworkAvailable(appContext)) {
                handleOffline(url, listener);
                return;
            }
            if (maps != null && maps.size() > 0) {
                StringBuilder builder = new StringBuilder(newUrl);
                builder.append("?");
                for (Map.Entry<String, String> entry : maps.entrySet()) {
                    builder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
                }
                newUrl = builder.substring(0, builder.length() - 1);
            }
            Request request = new Request.Builder()
                    .url(redirect(newUrl))
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", CommonUtils.getUserAgent(appContext))
                    .get()
                    .build();

            // execute receives the bare url, so its failure logs leave out the query string, while
            // the catch below logs newUrl with it.
            execute(url, request, listener);
        } catch (Throwable t) {
            if (!TextUtils.isEmpty(newUrl)) {
                AdLogger.errorWithTag("DM_SDK_HTTP", "请求异常,Url:" + newUrl + ",Exception:" + t);
            } else {
                AdLogger.errorWithTag("DM_SDK_HTTP", "请求异常:" + t);
            }

            AdStats.recordRequestError();
            notifyFailure(url, "请求失败，稍后再试", listener);
        }
    }

    public final void execute(String url, Request request, ResponseCallback listener) {
        try {
            // enqueue returns at once and OkHttp calls back on its own worker thread, so the
            // listener's methods run off the caller's thread.
            HttpClients.getSharedDefaultClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    notifyFailure(url, "okhttp请求失败->" + e.getMessage(), listener);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    Response resp = response;
                    // try-with-resources closes the response on every path out of this block,
                    // including the early failure returns.
                    try (resp) {
                        if (!resp.isSuccessful()) {
                            notifyFailure(url, resp.message(), listener);
                            return;
                        }

                        ResponseBody body = resp.body();
                        if (body == null) {
                            notifyFailure(url, "ResponseBody为空", listener);
                            return;
                        }
                        byte[] responseBytes = body.bytes();
                        if (responseBytes == null || responseBytes.length == 0) {
                            notifyFailure(url, "响应数据为空", listener);
                            return;
                        }
                        // If the listener's onSuccess throws, the catch below also calls its
                        // onFailure, so one request can reach both methods.
                        deliverBytes(responseBytes, listener);
                    } catch (Throwable t) {
                        notifyFailure(url, "数据解析异常 : " + t, listener);
                    }
                }
            });
        } catch (Throwable t) {
            notifyFailure(url, "发起网络请求异常: " + t, listener);
        }
    }

    /**
     * Both deliverBytes and notifyFailure skip a null listener, so a call without a callback only
     * leaves a log line.
     */
    public final void deliverBytes(byte[] bytes, ResponseCallback listener) {
        if (listener != null) {
            listener.onSuccess(bytes);
        }
    }

    public final void handleOffline(String url, ResponseCallback listener) {
        AdStats.recordOffline();
        notifyFailure(url, "您当前网络状态不佳，请检查网络后再进行操作", listener);
    }

    /**
     * Every failure path ends here, logging the message with the url before the listener's
     * onFailure sees it.
     */
    public final void notifyFailure(String url, String errorMsg, ResponseCallback listener) {
        AdLogger.errorWithTag("DM_SDK_HTTP", "请求失败, msg : " + errorMsg + ", url = " + url);
        if (listener != null) {
            listener.onFailure(errorMsg);
        }
    }

    /**
     * The setting "bririvan.sdk.server" (a system property, e.g. http://127.0.0.1:8080) sends the
     * requests meant for the SDK's own hosts (*.example) there; unset, the url is used as given.
     */
    static String redirect(String url) {
        String server = System.getProperty("bririvan.sdk.server");
        HttpUrl parsed = HttpUrl.parse(url);
        if (server == null || parsed == null || !parsed.host().endsWith(".example")) {
            return url;
        }
        HttpUrl base = HttpUrl.parse(server);
        return parsed.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    public void uploadLog(JSONObject jsonObject, String TAG) {
        try {
            if (!VideoDownloader.isNetworkAvailable(appContext)) {
                AdLogger.debug("日志打点->" + TAG + "网络异常,上传失败");
                return;
            }
            // The JSON is encrypted into text and sent as text/plain; an empty result stops the
            // upload before any request is made.
            String data = AesEncryptor.encrypt(jsonObject.toString());
            if (TextUtils.isEmpty(data)) {
                AdLogger.debug("日志打点->" + TAG + "数据加密失败,取消上报");
                return;
            }
            MediaType type = MediaType.parse("text/plain");
            RequestBody body = RequestBody.create(type, data);
            Request request = new Request.Builder()
                    .url(redirect("https://events.example/collect"))
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", CommonUtils.getUserAgent(appContext))
                    .post(body)
                    .build();
            // Goes through the separate dispatch client from HttpClients, and no callback reaches
            // the caller, so a failed upload only shows in the debug log.
            HttpClients.getSharedDispatchClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AdLogger.debug("日志打点->" + TAG + "上报失败,ok请求失败:" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (response != null) {
                        // The server's reply is never inspected, so any status counts as done.
                        try (response) {
                            // 只需关闭响应
                        } catch (Throwable t) {
                            AdLogger.debug("日志打点->" + TAG + "上报完成出现异常: " + t);
                        }
                    }
                }
            });
        } catch (Throwable t) {
            AdLogger.debug("日志打点->" + TAG + "上报异常: " + t);
        }
    }

    public static HttpClient getInstance() {
        return HttpClient.HttpClientHolder.getInstance();
    }


    /**
     * The JVM builds INSTANCE once, when getInstance first loads this nested class, with no
     * locking here.
     */
    public static class HttpClientHolder {
        public static final HttpClient INSTANCE = new HttpClient();

        public static HttpClient getInstance() {
            return INSTANCE;
        }
    }
}
