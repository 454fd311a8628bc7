package cj.mobile;

import android.content.Context;
import android.text.TextUtils;

import cj.mobile.utils.Common;
import cj.mobile.utils.HttpCallback;
import cj.mobile.utils.HttpCommon;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;
import cj.mobile.utils.NewLoadItemListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What CJSplash and CJInterstitial share: the slot's source list from the server (/ad/map, as for
 * the other formats): the bidding entries ("bid") and the waterfall ("data") are tried one after
 * the other, highest price first, until one loads. A network that is not started, or an entry
 * without an id, is skipped. Codes: CJ-10001 network error, CJ-10002 bad reply, CJ-10004 no fill,
 * CJ-10005 not initialised, CJ-<code> the server's own code. The formats start one network's ad
 * in load and report to their own listener.
 */
abstract class CJSourceAd {
    public Context context;
    public String cjPosId;
    public String requestId;
    public List<JSONObject> sources = new ArrayList<>();
    public int index;
    public int mId;
    public String loadPlat;
    public Object loadAdapter;
    public int loadPrice = -1;
    public boolean isLoaded;
    public boolean isShown;
    public boolean isDestroyed;
    public long startTime;

    void start(Context context, String posId) {
        this.context = context;
        this.cjPosId = posId;
        index = 0;
        sources.clear();
        loadPlat = null;
        loadAdapter = null;
        loadPrice = -1;
        isLoaded = false;
        isShown = false;
        isDestroyed = false;
        if (!Common.isInit) {
            fail("CJ-10005", "请检查初始化是否成功");
            return;
        }
        requestId = Common.createRequestId();
        startTime = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<>();
        map.put("appKey", Common.appKey);
        map.put("advertId", posId);
        HttpUtils.httpPost(context, HttpCommon.Http_getAd, map, new HttpCallback() {
            @Override
            public void onSuccess(String body) {
                post(() -> parse(body));
            }

            @Override
            public void onError(IOException error) {
                fail("CJ-10001", "网络状态较差，请稍后重试~");
            }
        });
    }

    private void parse(String body) {
        try {
            JSONObject object = new JSONObject(body);
            int code = object.optInt("code");
            if (code != 1) {
                fail("CJ-" + code, object.optString("message"));
                return;
            }
            mId = object.optInt("mId");
            add(object.optJSONArray("bid"));
            add(object.optJSONArray("data"));
            sources.sort((a, b) -> Integer.compare(b.optInt("sort"), a.optInt("sort")));
            next();
        } catch (Exception e) {
            fail("CJ-10002", "数据解析失败");
        }
    }

    private void add(JSONArray array) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            if (array.optJSONObject(i) != null) {
                sources.add(array.optJSONObject(i));
            }
        }
    }

    /** Tries the next source; reports CJ-10004 when the list is used up. */
    private void next() {
        if (isDestroyed) {
            return;
        }
        while (index < sources.size()) {
            JSONObject source = sources.get(index++);
            String plat = source.optString("plat");
            if (plat.indexOf("-") > 0) {
                plat = plat.substring(0, plat.indexOf("-"));
            }
            String id = source.optString("id").trim();
            int price = source.optInt("sort");
            if (mId != 0) {
                price = (int) (price * (10000.0 - mId) / 10000.0);
            }
            if (TextUtils.isEmpty(id) && !plat.equals(Common.supplyStr)) {
                continue;
            }
            Object adapter = load(plat, id, price);
            if (adapter != null) {
                LogUtils.logV(tag() + "-load", plat + "-" + id);
                return;
            }
            LogUtils.logV(tag() + "----" + plat, "未初始化，跳过");
        }
        fail("CJ-10004", "广告填充失败，请稍后尝试~");
    }

    NewLoadItemListener itemListener(final Object adapter, final int price) {
        return new NewLoadItemListener() {
            @Override
            public void onLoad(String plat, String posId, int p) {
                post(() -> {
                    if (isDestroyed || isLoaded) {
                        return;
                    }
                    isLoaded = true;
                    loadPlat = plat;
                    loadAdapter = adapter;
                    loadPrice = p;
                    report();
                    loaded();
                });
            }

            @Override
            public void onError(String plat, String posId) {
                post(() -> {
                    if (!isLoaded) {
                        next();
                    }
                });
            }

            @Override
            public void onShow(int adnId) {
            }
        };
    }

    public boolean isValid() {
        return isLoaded && !isShown && !isDestroyed;
    }

    /** Price of the loaded ad, after the deduction; -1 before a load. */
    public int getEcpm() {
        return loadPrice;
    }

    /** Sends the requests, loads and errors that the adapters noted for this load. */
    private void report() {
        if (context != null && requestId != null) {
            HttpUtils.sendHttpTask(context, cjPosId, mId, requestId, System.currentTimeMillis() - startTime);
        }
    }

    private void fail(final String code, final String message) {
        post(() -> {
            report();
            failed(code, message);
        });
    }

    static void post(Runnable runnable) {
        Common.handlerCommon.post(runnable);
    }

    /** "splash" or "interstitial", for the log. */
    abstract String tag();

    /** Starts one network's ad; null when that network is not started. */
    abstract Object load(String plat, String id, int price);

    abstract void loaded();

    abstract void failed(String code, String message);
}
