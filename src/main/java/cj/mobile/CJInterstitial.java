package cj.mobile;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cj.mobile.ad.BDSDK;
import cj.mobile.ad.BeiZiSdk;
import cj.mobile.ad.FWSDK;
import cj.mobile.ad.HuiXSDK;
import cj.mobile.ad.JTSDK;
import cj.mobile.ad.JYSDK;
import cj.mobile.ad.KSSDK;
import cj.mobile.ad.OctopusSDK;
import cj.mobile.ad.QuMengSDK;
import cj.mobile.ad.SigMobSDK;
import cj.mobile.ad.SupplySDK;
import cj.mobile.ad.TTSDK;
import cj.mobile.ad.TaKuSDK;
import cj.mobile.ad.TencentSDK;
import cj.mobile.ad.WangMSDK;
import cj.mobile.listener.CJInterstitialListener;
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
 * Interstitial ad of the CJ library: loads one interstitial for a slot and shows it over an activity.
 * The slot's source list comes from the server (/ad/map, as for the other formats): the
 * bidding entries ("bid") and the waterfall ("data") are tried one after the other, highest
 * price first, until one loads. A network that is not started, or an entry without an id, is
 * skipped. Codes: CJ-10001 network error, CJ-10002 bad reply, CJ-10004 no fill, CJ-10005 not
 * initialised, CJ-<code> the server's own code.
 */
public class CJInterstitial {
    public Context context;
    public String cjPosId;
    public String requestId;
    public CJInterstitialListener listener;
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

    /** Forwards the adapters' show, click and close events to the listener set now. */
    public CJInterstitialListener tempListener = new CJInterstitialListener() {
        @Override
        public void onLoad() {
        }

        @Override
        public void onError(String code, String message) {
        }

        @Override
        public void onShow() {
            post(() -> {
                if (listener != null) {
                    listener.onShow();
                }
            });
        }

        @Override
        public void onClick() {
            post(() -> {
                if (listener != null) {
                    listener.onClick();
                }
            });
        }

        @Override
        public void onClose() {
            post(() -> {
                if (listener != null) {
                    listener.onClose();
                }
            });
        }
    };

    public CJInterstitial setListener(CJInterstitialListener listener) {
        this.listener = listener;
        return this;
    }

    public void loadAd(Context context, String posId, CJInterstitialListener listener) {
        this.listener = listener;
        start(context, posId);
    }

    private void start(Context context, String posId) {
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
                LogUtils.logV("interstitial-load", plat + "-" + id);
                return;
            }
            LogUtils.logV("interstitial----" + plat, "未初始化，跳过");
        }
        fail("CJ-10004", "广告填充失败，请稍后尝试~");
    }

    private NewLoadItemListener itemListener(final Object adapter, final int price) {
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
                    if (listener != null) {
                        listener.onLoad();
                    }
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
            if (listener != null) {
                listener.onError(code, message);
            }
        });
    }

    private static void post(Runnable runnable) {
        Common.handlerCommon.post(runnable);
    }

    /** Starts one network's interstitial; null when that network is not started. */
    private Object load(String plat, String id, int price) {
        Context c = context;
        CJInterstitialListener l = tempListener;
        switch (plat) {
            case "gdt":
                if (!Common.isLoadGDT) return null;
                TencentSDK gdt = new TencentSDK().setPriceCpm(price).setDeduct(mId);
                gdt.loadInterstitial(c, id, requestId, cjPosId, l, itemListener(gdt, price));
                return gdt;
            case "gm":
            case "csj":
                if (!(plat.equals("gm") ? Common.isLoadGM : Common.isLoadCSJ)) return null;
                TTSDK tt = new TTSDK().setPriceCpm(price).setDeduct(mId);
                tt.loadInterstitial(c, cjPosId, requestId, id, l, itemListener(tt, price));
                return tt;
            case "ks":
                if (!Common.isLoadKS) return null;
                KSSDK ks = new KSSDK().setPriceCpm(price).setDeduct(mId);
                ks.loadInterstitial(c, cjPosId, requestId, id, l, itemListener(ks, price));
                return ks;
            case "sig":
                if (!Common.isLoadSIG) return null;
                SigMobSDK sig = new SigMobSDK().setPriceCpm(price).setDeduct(mId);
                sig.loadInterstitial(c, requestId, id, cjPosId, l, itemListener(sig, price));
                return sig;
            case "bd":
                if (!Common.isLoadBD) return null;
                BDSDK bd = new BDSDK().setPriceCpm(price).setDeduct(mId);
                bd.loadInterstitial(c, id, requestId, cjPosId, l, itemListener(bd, price));
                return bd;
            case "as":
                if (!Common.isLoadBZ) return null;
                BeiZiSdk bz = new BeiZiSdk().setPriceCpm(price).setDeduct(mId);
                bz.loadInterstitial(c, cjPosId, id, requestId, l, itemListener(bz, price));
                return bz;
            case "qm":
                if (!Common.isLoadQM) return null;
                QuMengSDK qm = new QuMengSDK().setPriceCpm(price).setDeduct(mId);
                qm.loadInterstitial(c, cjPosId, id, requestId, l, itemListener(qm, price));
                return qm;
            case "tk":
                if (!Common.isLoadTK) return null;
                TaKuSDK tk = new TaKuSDK().setPriceCpm(price).setDeduct(mId);
                tk.loadInterstitial(c, cjPosId, requestId, id, l, itemListener(tk, price));
                return tk;
            case "zy":
                if (!Common.isLoadZY) return null;
                OctopusSDK zy = new OctopusSDK().setPriceCpm(price).setDeduct(mId);
                zy.loadInterstitial(c, cjPosId, id, requestId, l, itemListener(zy, price));
                return zy;
            case "jy":
                if (!Common.isLoadJY) return null;
                JYSDK jy = new JYSDK().setPriceCpm(price).setDeduct(mId);
                jy.loadInterstitial(c, cjPosId, id, requestId, l, itemListener(jy, price));
                return jy;
            case "wm":
                if (!Common.isLoadWM) return null;
                WangMSDK wm = new WangMSDK().setPriceCpm(price).setDeduct(mId);
                wm.loadInterstitial(c, cjPosId, id, requestId, l, itemListener(wm, price));
                return wm;
            case "hx":
                if (!Common.isLoadHX) return null;
                HuiXSDK hx = new HuiXSDK().setPriceCpm(price).setDeduct(mId);
                hx.loadInterstitial(c, cjPosId, id, requestId, l, itemListener(hx, price));
                return hx;
            case "fw":
                if (!Common.isLoadFW) return null;
                FWSDK fw = new FWSDK().setPriceCpm(price).setDeduct(mId);
                fw.loadInterstitial(c, cjPosId, id, requestId, l, itemListener(fw, price));
                return fw;
            case "jt":
                if (!Common.isLoadJT) return null;
                JTSDK jt = new JTSDK().setPriceCpm(price).setDeduct(mId);
                jt.loadInterstitial(c, cjPosId, id, requestId, l, itemListener(jt, price));
                return jt;
            case "sup":
                SupplySDK sup = new SupplySDK();
                sup.loadInterstitial(c, requestId, cjPosId, l, itemListener(sup, price));
                return sup;
            default:
                return null;
        }
    }

    public void showAd(Activity activity) {
        if (!isValid()) {
            return;
        }
        isShown = true;
        Object a = loadAdapter;
        if (a instanceof TencentSDK) ((TencentSDK) a).showInterstitial(activity);
        else if (a instanceof TTSDK) ((TTSDK) a).showInterstitial(activity);
        else if (a instanceof KSSDK) ((KSSDK) a).showInterstitial(activity);
        else if (a instanceof SigMobSDK) ((SigMobSDK) a).showInterstitial(activity);
        else if (a instanceof BDSDK) ((BDSDK) a).showInterstitial(activity);
        else if (a instanceof BeiZiSdk) ((BeiZiSdk) a).showInterstitial(activity);
        else if (a instanceof QuMengSDK) ((QuMengSDK) a).showInterstitial(activity);
        else if (a instanceof TaKuSDK) ((TaKuSDK) a).showInterstitial(activity);
        else if (a instanceof OctopusSDK) ((OctopusSDK) a).showInterstitial(activity);
        else if (a instanceof JYSDK) ((JYSDK) a).showInterstitial(activity);
        else if (a instanceof WangMSDK) ((WangMSDK) a).showInterstitial(activity);
        else if (a instanceof HuiXSDK) ((HuiXSDK) a).showInterstitial(activity);
        else if (a instanceof FWSDK) ((FWSDK) a).showInterstitial(activity);
        else if (a instanceof JTSDK) ((JTSDK) a).showInterstitial(activity);
        else if (a instanceof SupplySDK) ((SupplySDK) a).showInterstitial(activity);
    }

    public void destroy() {
        isDestroyed = true;
        Object a = loadAdapter;
        if (a instanceof TencentSDK) ((TencentSDK) a).destroyInterstitial();
        else if (a instanceof TTSDK) ((TTSDK) a).destroyInterstitial();
        else if (a instanceof KSSDK) ((KSSDK) a).destroyInterstitial();
        else if (a instanceof SigMobSDK) ((SigMobSDK) a).destroyInterstitial();
        else if (a instanceof BDSDK) ((BDSDK) a).destroyInterstitial();
        else if (a instanceof TaKuSDK) ((TaKuSDK) a).destroyInterstitial();
        else if (a instanceof OctopusSDK) ((OctopusSDK) a).destroyInterstitial();
        else if (a instanceof JYSDK) ((JYSDK) a).destroyInterstitial();
        else if (a instanceof WangMSDK) ((WangMSDK) a).destroyInterstitial();
        else if (a instanceof HuiXSDK) ((HuiXSDK) a).destroyInterstitial();
        else if (a instanceof FWSDK) ((FWSDK) a).destroyInterstitial();
        else if (a instanceof JTSDK) ((JTSDK) a).destroyInterstitial();
        loadAdapter = null;
    }
}
