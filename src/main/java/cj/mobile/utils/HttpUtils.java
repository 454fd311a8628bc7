/*
 * Sends the SDK's network traffic through one lazily built OkHttp client and collects per-request
 * ad events before reporting them. Each sender gets the shared client from getHttpClient. It then
 * either turns a map into a JSON body or issues a GET, and enqueues the call, so results arrive on
 * OkHttp worker threads. httpTaskRequest, httpTaskError and httpTaskSuccess only append entries to
 * taskAll under a prefix plus the request id. sendHttpTask must run afterwards to post those lists
 * and remove them. Device and app fields come from PhoneUtils and the token from Common.
 */
package cj.mobile.utils;

import android.content.Context;

import cj.mobile.CJMobileAd;
import cj.mobile.base.BaseHttp;

import java.io.IOException;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpUtils extends BaseHttp {
    /**
     * Shared client created on the first getHttpClient call; every sender in this class reuses it
     * together with its connection pool.
     */
    public static OkHttpClient client;


    /**
     * Builds the client only while client is null, so these settings are applied once and every
     * later call returns the same instance.
     */
    public static OkHttpClient getHttpClient() {
        if (client == null) {
            // The returned token is discarded here; senders that need it call Common.getTOKEN()
            // again when they add the header.
            Common.getTOKEN();

            // Keeps up to 20 idle connections alive for 15 seconds, gives up on a connect after 5
            // seconds, and ignores any system proxy through Proxy.NO_PROXY.
            client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            Request originRequest = chain.request();
                            // 新的请求
                            Request request = originRequest.newBuilder()
                                    .build();

                            return chain.proceed(request);
                        }
                    })
                    .connectionPool(new ConnectionPool(20, 15, TimeUnit.SECONDS))
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String hostname, SSLSession sslSession) {

                            // Only three fixed host names can pass. For them, the platform's
                            // default verifier still checks the certificate against the name; any
                            // other host is rejected during the TLS handshake.
                            if ("api.wxcjgg.cn".equals(hostname) || "user.wxcjgg.cn".equals(hostname) || "api.shanghailingye.cn".equals(hostname)) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
                            } else {
                                return false;
                            }
                        }
                    })
                    .proxy(Proxy.NO_PROXY)
                    .build();
        }
        return client;
    }

    /**
     * Event lists per ad request, keyed by "request", "load" or "error" followed by the request
     * id; for request id r1 the keys are "requestr1", "loadr1" and "errorr1". Entries stay here
     * until sendHttpTask removes them.
     */
    public static Map<String, ArrayList<Map<String, Object>>> taskAll = new HashMap<>();
    public static Map<String, Long> taskTime = new HashMap<>();

    /**
     * Builds one event entry; the price is stored as text, so 150 is sent as "150".
     */
    public static Map<String, Object> getMapNew(int price, int intCpm, String plat, String posId, String matId, String mat) {
        Map<String, Object> map = new HashMap<>();
        map.put("cpm", price + "");
        map.put("plat", plat);
        map.put("p_id", posId);
        map.put("mat", mat);
        map.put("mat_id", matId);
        return map;
    }

    /**
     * Produces one {plat, ver} map per platform code, fifteen in all; the gdt entry, for example,
     * becomes plat "gdt" with ver from Utils.getGDTCode(). Because map1 is a HashMap, the list
     * order is not the order of the puts.
     */
    public static List<Map<String, String>> getPlats() {
        Map<String, String> map1 = new HashMap<>();
        map1.put("gdt", Utils.getGDTCode());
        map1.put("csj", Utils.getCsjCode());
        map1.put("ks", Utils.getKsCode());
        map1.put("bd", Utils.getBDCode());
        map1.put("qm", Utils.getQMCode());
        map1.put("sig", Utils.getSigCode());
        map1.put("zy", Utils.getZyCode());
        map1.put("tk", Utils.getTKCode());
        map1.put("jy", Utils.getJYCode());
        map1.put("wm", Utils.getWMCode());
        map1.put("hx", Utils.getHuiXCode());
        map1.put("fw", Utils.getFWCode());
        map1.put("jd", Utils.getJDCode());
        map1.put("jt", Utils.getJTCode());
        map1.put("tb", Utils.getTBCode());

        List<Map<String, String>> listAll = new ArrayList<>();
        for (Map.Entry<String, String> map : map1.entrySet()) {
            String key = map.getKey();
            Map<String, String> m = new HashMap<>();
            m.put("plat", key);
            m.put("ver", map1.get(key));
            listAll.add(m);
        }
        return listAll;
    }

    /**
     * Posts the video id as {"vid": ...} without a token header. Failures are dropped, and the
     * response is only closed to release the connection.
     */
    public static void httpDelVideoUrl(String vId) {
        OkHttpClient client = getHttpClient();
        Map<String, Object> map = new HashMap<>();
        map.put("vid", vId);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Request request = new Request.Builder()
                .url(HttpCommon.DelVideo)//请求的url
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
            }
        });

    }

    /**
     * Fire-and-forget GET: nothing is reported back, and closing the response returns the
     * connection to the pool.
     */
    public static void httpGet(String url) {
        OkHttpClient client = getHttpClient();
        Request request = new Request.Builder()
                .url(url)//请求的url
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
            }
        });

    }

    /**
     * Writes device and SDK fields straight into the caller's map, so the map is changed after the
     * call and any same-named key the caller set is overwritten.
     */
    public static void httpPost(Context context, String httpUrl, Map<String, Object> map, final HttpCallback callback) {
        OkHttpClient client = getHttpClient();
        map.put("deviceId", PhoneUtils.getDeviceId(context));
        map.put("aId", PhoneUtils.getAndroidId(context));
        map.put("oId", PhoneUtils.getOaid(context));
        map.put("brand", PhoneUtils.getBrand());
        map.put("model", PhoneUtils.getModel());
        map.put("osVer", PhoneUtils.getOsVer());
        map.put("appV", PhoneUtils.getAppVersionName(context));
        map.put("appNum", PhoneUtils.getAppVersionCode(context));
        map.put("sdkV", CJMobileAd.getSdkVersion());
        map.put("sdkNum", CJMobileAd.getSdkCode());

        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Request request = new Request.Builder()
                .url(httpUrl)//请求的url
                .post(body)
                .addHeader("token", Common.getTOKEN())
                .build();
        // The callback runs on an OkHttp worker thread, not the main thread. onSuccess receives
        // the body text for any HTTP status, because OkHttp calls onResponse for error codes too;
        // onError is called only for transport failures.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before the response is closed.
                callback.onSuccess(response.body().string());
                response.close();
            }
        });
    }

    /**
     * Sends the map unchanged with the token header and ignores the outcome. The JSON text is
     * produced before this method returns, so later changes to the map do not alter this request;
     * sendHttpTask relies on that.
     */
    public static void httpPostsTask(String httpUrl, Map<String, Object> map) {
        OkHttpClient client = getHttpClient();

        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Request request = new Request.Builder()
                .url(httpUrl)//请求的url
                .post(body)
                .addHeader("token", Common.getTOKEN())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is consumed and discarded before the response is closed.
                response.body().string();
                response.close();
            }
        });

    }

    /**
     * Gives BaseHttp the same token that the request headers use.
     */
    @Override
    public String getToken() {
        return Common.getTOKEN();
    }

    /**
     * Posts a reward notice carrying the caller's timestamp and sign, with no token header. The
     * reply is only written to the verbose log, which LogUtils prints only when both logging flags
     * in Common are on.
     */
    public void httpRewardService(Context context, long time, String adPosId, String userId, String extend, String requestId, String sign) {
        OkHttpClient client = HttpUtils.getHttpClient();
        Map<String, Object> map = new HashMap<>();
        map.put("adv_id", adPosId);
        map.put("user_id", userId);
        map.put("request_id", requestId);
        map.put("deviceId", PhoneUtils.getDeviceId(context));
        map.put("aId", PhoneUtils.getAndroidId(context));
        map.put("oId", PhoneUtils.getOaid(context));
        map.put("extend", extend);
        map.put("timestamp", time);
        map.put("sign", sign);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Request request = new Request.Builder()
                .url(HttpCommon.Http_service_reward)//请求的url
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.logV("reward-service", "网络请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                LogUtils.logV("reward-service", result);


            }
        });
    }

    /**
     * Adds appId and the device id (as eid) into the caller's map before posting it with the
     * token; the result is ignored.
     */
    public static void httpSupTask(Context context, String url, Map<String, Object> map) {
        OkHttpClient client = getHttpClient();
        map.put("appId", Common.appKey);
        map.put("eid", PhoneUtils.getDeviceId(context));
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Request request = new Request.Builder()
                .url(url)//请求的url
                .post(body)
                .addHeader("token", Common.getTOKEN())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
            }
        });
    }

    /**
     * Reports app, device and SDK details plus the platform list from getPlats to the init
     * endpoint. Both callback methods are empty, so the reply is not used.
     */
    public static void httpTaskInit(Context context) {

        Map<String, Object> mapInit = new HashMap<>();
        mapInit.put("app_id", Common.appKey);
        String ss = "";
        // The label comes from the string resource when labelRes is set, otherwise from
        // nonLocalizedLabel. If that is null or the lookup throws, an empty name is sent.
        try {
            if (context.getApplicationInfo().labelRes != 0) {
                ss = context.getString(context.getApplicationInfo().labelRes);
            } else {
                ss = context.getApplicationInfo().nonLocalizedLabel.toString();
            }
        } catch (Exception e) {
            ss = "";
        }
        mapInit.put("app_name", ss);
        mapInit.put("package_name", context.getApplicationInfo().packageName);
        mapInit.put("dev_id", PhoneUtils.getDeviceId(context));
        mapInit.put("a_id", PhoneUtils.getAndroidId(context));
        mapInit.put("oaid", PhoneUtils.getOaid(context));
        mapInit.put("brand", PhoneUtils.getBrand());
        mapInit.put("model", PhoneUtils.getModel());
        mapInit.put("sdk_v", CJMobileAd.getSdkVersion());
        mapInit.put("sdk_code", CJMobileAd.getSdkCode());
        mapInit.put("os_ver", PhoneUtils.getOsVer());
        mapInit.put("hasSim", Common.isHasSim);
        mapInit.put("app_v", PhoneUtils.getAppVersionName(context));
        mapInit.put("plat", getPlats());
        HttpUtils.httpPost(context, HttpCommon.Http_task_init, mapInit, new HttpCallback() {
            @Override
            public void onError(IOException e) {

            }

            @Override
            public void onSuccess(String result) {

            }
        });
    }

    /**
     * Posts one show event at once instead of buffering it in taskAll. The price argument is sent
     * as cpm and the cpm argument as m_id.
     */
    public static void httpTaskShow(Context context, String cjPosId, String tag, String posId, int price, int cpm, String userId, String reqId, String parentId, String mat, String matId) {
        Map<String, Object> mapShowAndClick = new HashMap<>();
        mapShowAndClick.put("app_id", Common.appKey);
        mapShowAndClick.put("ad_id", cjPosId);
        mapShowAndClick.put("dev_id", PhoneUtils.getDeviceId(context));
        mapShowAndClick.put("a_id", PhoneUtils.getAndroidId(context));
        mapShowAndClick.put("oaid", PhoneUtils.getOaid(context));
        mapShowAndClick.put("brand", PhoneUtils.getBrand());
        mapShowAndClick.put("model", PhoneUtils.getModel());
        mapShowAndClick.put("os_ver", PhoneUtils.getOsVer());

        mapShowAndClick.put("cpm", price + "");
        mapShowAndClick.put("plat", tag);
        mapShowAndClick.put("p_id", posId);
        mapShowAndClick.put("m_id", cpm);
        // A null or empty userId falls back to Common.userId when that is non-empty; otherwise the
        // original value, possibly null, is sent.
        if (userId == null || userId.equals("")) {
            if (Common.userId != null && !Common.userId.equals("")) {
                userId = Common.userId;
            }
        }
        mapShowAndClick.put("u_id", userId);
        mapShowAndClick.put("r_id", reqId);
        mapShowAndClick.put("p_r_id", parentId);

        mapShowAndClick.put("app_v", PhoneUtils.getAppVersionName(context));
        mapShowAndClick.put("sdk_v", CJMobileAd.getSdkVersion());
        mapShowAndClick.put("mat", mat);
        mapShowAndClick.put("mat_id", matId);


        HttpUtils.httpPostsTask(HttpCommon.Http_task_show, mapShowAndClick);
    }

    /**
     * Posts the same fields as the show report, without p_r_id, mat and mat_id, to the click
     * endpoint.
     */
    public static void httpTaskClick(Context context, String cjPosId, String tag, String posId, int price, int cpm, String userId, String reqId) {
        Map<String, Object> mapShowAndClick = new HashMap<>();
        mapShowAndClick.put("app_id", Common.appKey);
        mapShowAndClick.put("ad_id", cjPosId);
        mapShowAndClick.put("dev_id", PhoneUtils.getDeviceId(context));
        mapShowAndClick.put("a_id", PhoneUtils.getAndroidId(context));
        mapShowAndClick.put("oaid", PhoneUtils.getOaid(context));
        mapShowAndClick.put("brand", PhoneUtils.getBrand());
        mapShowAndClick.put("model", PhoneUtils.getModel());
        mapShowAndClick.put("os_ver", PhoneUtils.getOsVer());
        mapShowAndClick.put("r_id", reqId);
        mapShowAndClick.put("cpm", price + "");
        mapShowAndClick.put("plat", tag);
        mapShowAndClick.put("p_id", posId);
        mapShowAndClick.put("m_id", cpm);
        if (userId == null || userId.equals("")) {
            if (Common.userId != null && !Common.userId.equals("")) {
                userId = Common.userId;
            }
        }
        mapShowAndClick.put("u_id", userId);

        mapShowAndClick.put("app_v", PhoneUtils.getAppVersionName(context));
        mapShowAndClick.put("sdk_v", CJMobileAd.getSdkVersion());
        HttpUtils.httpPostsTask(HttpCommon.Http_task_click, mapShowAndClick);
    }


    /**
     * Only records the attempt, with zero price and empty material fields; nothing is sent until
     * sendHttpTask runs with the same reqId.
     */
    public static void httpTaskRequest(String tag, String posId, String reqId) {

        ArrayList<Map<String, Object>> list = taskAll.get("request" + reqId);

        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(getMapNew(0, 0, tag, posId, "", ""));
        taskAll.put("request" + reqId, list);
    }

    /**
     * errorInfo is stored through toString(), so a null errorInfo throws here and nothing is
     * recorded.
     */
    public static void httpTaskError(String tag, String posId, String reqId, Object errorInfo) {
        ArrayList<Map<String, Object>> list = taskAll.get("error" + reqId);

        if (list == null) {
            list = new ArrayList<>();
        }
        Map<String, Object> mapNew = getMapNew(0, 0, tag, posId, "", "");
        mapNew.put("info", errorInfo.toString());
        list.add(mapNew);
        taskAll.put("error" + reqId, list);
    }

    /**
     * Records a loaded ad with its price. The argument order here, matId before mat, matches
     * getMapNew's parameter order.
     */
    public static void httpTaskSuccess(String plat, int cpm, int m_id, String posId, String reqId, String mat, String matId) {
        ArrayList<Map<String, Object>> list = taskAll.get("load" + reqId);

        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(getMapNew(cpm, m_id, plat, posId, matId, mat));

        taskAll.put("load" + reqId, list);
    }

    /**
     * Drains up to three lists for reqId, in the order request, load, error. Each list that exists
     * is posted to its endpoint and removed from taskAll, so a second call with the same reqId
     * sends nothing until new events are recorded. All three posts share mapInit: each one
     * replaces "list", and m_id, once added for the load post, stays in the map for the error
     * post.
     */
    public static void sendHttpTask(Context context, String cjPosId, int m_id, String reqId, long time) {

        Map<String, Object> mapInit = new HashMap<>();

        mapInit.put("app_id", Common.appKey);
        mapInit.put("ad_id", cjPosId);
        mapInit.put("dev_id", PhoneUtils.getDeviceId(context));
        mapInit.put("a_id", PhoneUtils.getAndroidId(context));
        mapInit.put("oaid", PhoneUtils.getOaid(context));
        mapInit.put("brand", PhoneUtils.getBrand());
        mapInit.put("model", PhoneUtils.getModel());
        mapInit.put("os_ver", PhoneUtils.getOsVer());
        mapInit.put("load_complete_time", time);
        mapInit.put("app_v", PhoneUtils.getAppVersionName(context));
        mapInit.put("sdk_v", CJMobileAd.getSdkVersion());
        mapInit.put("r_id", reqId);

        if (taskAll.get("request" + reqId) != null) {
            ArrayList<Map<String, Object>> listObj = taskAll.get("request" + reqId);
            taskAll.remove("request" + reqId);
            mapInit.put("list", listObj);

            HttpUtils.httpPostsTask(HttpCommon.Http_task_request, mapInit);
        }
        if (taskAll.get("load" + reqId) != null) {
            ArrayList<Map<String, Object>> listObj = taskAll.get("load" + reqId);
            taskAll.remove("load" + reqId);
            mapInit.put("list", listObj);
            mapInit.put("m_id", m_id);
            HttpUtils.httpPostsTask(HttpCommon.Http_task_success, mapInit);
        }
        if (taskAll.get("error" + reqId) != null) {
            ArrayList<Map<String, Object>> listObj = taskAll.get("error" + reqId);
            taskAll.remove("error" + reqId);
            mapInit.put("list", listObj);
            HttpUtils.httpPostsTask(HttpCommon.Http_task_error, mapInit);
        }

    }


    /**
     * Like httpPost's callback, this one runs on an OkHttp worker thread and receives the body
     * text for any HTTP status.
     */
    public static void httpGet(String httpUrl, final HttpCallback callback) {
        OkHttpClient client = getHttpClient();
        Request request = new Request.Builder()
                .url(httpUrl)//请求的url
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onSuccess(response.body().string());
            }
        });

    }
}
