package com.jalnotra.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.collector.bean.AdRequestInfo;
import com.jalnotra.collector.bean.AdResponse;
import com.jalnotra.collector.bean.AdsBean2;
import com.jalnotra.collector.bean.AgDataBean2;
import com.jalnotra.collector.bean.NativeAdWrapper;
import com.jalnotra.collector.bean.VideoAdsBean;
import com.jalnotra.collector.bean.VideoBean;
import com.jalnotra.interfaces.AdConfig2;
import com.jalnotra.interfaces.AdEventListener;
import com.jalnotra.interfaces.AppCache;
import com.jalnotra.interfaces.VideoEventListener;
import com.jalnotra.net.report.AdClickHelper;
import com.jalnotra.utils.AdConstants;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.myoaid.OaidManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The ad request and the mediation of one ad view. A view (banner, spread, interstitial, native)
 * extends it: it asks the bid server for its position, and either renders the SDK's own ad or
 * hands the position to the networks that the answer lists, one after the other until one fills.
 * The adapters report back through VideoEventListener; the view passes the events on to its
 * AdEventListener and fires the tracking urls.
 */
public class AdHelper implements VideoEventListener, AppCache, AdConfig2 {

    public static final int ADTYPE_BANNER = 0;
    public static final int ADTYPE_INSTL = 1;
    public static final int ADTYPE_SPREAD = 4;
    public static final int ADTYPE_NATIVE = 5;
    public static final int ADTYPE_VIDEO = 6;
    /** Route of a bid request: the SDK asks AdView's own bid server. */
    public static final int ROUTE_BID = 5;

    /** Adapter class of a network ("aggsrc") and ad type; the SDK's own ads under "self". */
    private static final Map<String, String> ADAPTERS = new HashMap<>();

    static {
        String p = "com.jalnotra.ad.adapter.";
        ADAPTERS.put("self_" + ADTYPE_BANNER, p + "banner.JalnotraBannerViewAdapter");
        ADAPTERS.put("self_" + ADTYPE_VIDEO, p + "video.VastVideoAdapter");
        ADAPTERS.put("self_" + ADTYPE_NATIVE, p + "native_adapter.BidNativeAdapter");
        ADAPTERS.put("gdt_" + ADTYPE_BANNER, p + "banner.GdtBannerAdapter");
        ADAPTERS.put("gdt_" + ADTYPE_INSTL, p + "instl.GdtInterstitialAdapter");
        ADAPTERS.put("gdt_" + ADTYPE_NATIVE, p + "native_adapter.GdtNativeAdapter");
        ADAPTERS.put("toutiao_" + ADTYPE_BANNER, p + "banner.TtBannerAdapter");
        ADAPTERS.put("toutiao_" + ADTYPE_INSTL, p + "instl.FullScreenVideoAdapter");
        ADAPTERS.put("toutiao_" + ADTYPE_SPREAD, p + "spread.TtSplashAdapter");
        ADAPTERS.put("toutiao_" + ADTYPE_NATIVE, p + "native_adapter.TTNativeExpressAdapter");
        ADAPTERS.put("jd_" + ADTYPE_BANNER, p + "banner.JdBannerAdapter");
        ADAPTERS.put("jd_" + ADTYPE_INSTL, p + "instl.JdInterstitialAdapter");
        ADAPTERS.put("jd_" + ADTYPE_SPREAD, p + "spread.JdSplashAdapter");
        ADAPTERS.put("jd_" + ADTYPE_NATIVE, p + "native_adapter.JdFeedNativeAdapter");
        ADAPTERS.put("kd_" + ADTYPE_BANNER, p + "banner.KdBannerAdapter");
        ADAPTERS.put("kd_" + ADTYPE_INSTL, p + "instl.KdInterstitialAdapter");
        ADAPTERS.put("kd_" + ADTYPE_SPREAD, p + "spread.KdSplashAdapter");
        ADAPTERS.put("kd_" + ADTYPE_NATIVE, p + "native_adapter.DyFeedListNativeAdapter");
        ADAPTERS.put("dy_" + ADTYPE_NATIVE, p + "native_adapter.DyFeedAdViewNativeAdapter");
    }

    private static final ExecutorService requestPool = Executors.newCachedThreadPool();
    private static int batteryLevel = -1;
    private static BroadcastReceiver batteryReceiver;

    protected transient Context context;
    protected String appId;
    protected String posId;
    protected int adType;
    protected int adCount = 1;
    protected int nativeWidth;
    protected int nativeHeight;
    protected transient AdsBean2 adsBean;
    protected transient AdAdapter adapter;
    protected transient AdEventListener eventListener;
    protected final transient Handler handler = new Handler(Looper.getMainLooper());
    protected final transient ArrayList<NativeAdWrapper> nativeAds = new ArrayList<>();
    private boolean received;

    protected AdHelper(Context context, String appId, String posId, int adType) {
        this.context = context;
        this.appId = appId;
        this.posId = posId;
        this.adType = adType;
        AdUtils.setContext(context);
    }

    /** Asks the bid server for this position off the main thread; the answer comes back on it. */
    protected void requestAd() {
        received = false;
        requestPool.execute(new Runnable() {
            @Override
            public void run() {
                AdRequestInfo info = initCommonApplyBean(context, appId, posId, adType, ROUTE_BID);
                info.setAdCount(adCount);
                info.setAdType(adType);
                info.setToken(AdUtils.makeBIDToken(info));
                final String response = AdUtils.getEncryptResponse(AdUtils.adbidAddr, getApplyInfoContent(info), -1);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResponse(response);
                    }
                });
            }
        });
    }

    /** Own ad on success; on a refusal the networks it names, or the failure. */
    protected void onResponse(String response) {
        try {
            if (response == null) {
                notifyFailed("GET_AD_ERROR");
                return;
            }
            JSONObject obj = new JSONObject(response);
            if (obj.optInt("res", 0) == 1) {
                List<AdsBean2> ads = parseFromAds(parseBIDOuterJson(response).getAds(), ROUTE_BID);
                if (ads == null || ads.isEmpty()) {
                    notifyFailed("NO_FILL");
                    return;
                }
                adsBean = ads.get(0);
                adsBean.setAppId(appId);
                adsBean.setRawData(response);
                if (handlerAd(context, true, -1, null, this, createBundle()) == null)
                    notifyFailed("no renderer for ad type " + adType);
            } else {
                adsBean = getAdData(response, null);
                if (adsBean != null && adsBean.getAgDataBean() != null && !TextUtils.isEmpty(adsBean.getAgDataBean().getAggsrc()))
                    rotate(0);
                else
                    notifyFailed(TextUtils.isEmpty(obj.optString("mg")) ? response : obj.optString("mg"));
            }
        } catch (Throwable e) {
            AdUtils.logError("bad ad response", e);
            notifyFailed("PARSE_ERROR");
        }
    }

    /** Tries the networks from the given position until one adapter starts. */
    private void rotate(int position) {
        List<AgDataBean2> list = adsBean.getAgDataBeanList();
        for (int i = position; list != null && i < list.size(); i++) {
            if (handlerAd(context, false, i, list.get(i), this, createBundle()) != null)
                return;
        }
        notifyFailed("rotated error");
    }

    protected Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("adType", adType);
        bundle.putSerializable("adsBean", adsBean);
        return bundle;
    }

    protected void notifyFailed(String error) {
        AdUtils.logInfo("ad failed: " + error);
        if (eventListener != null)
            eventListener.onAdRecieveFailed(this, error);
    }

    /** Called by the adapter before handleAd, so a failure inside handleAd already moves on. */
    void attachAdapter(AdAdapter adapter) {
        if (this.adapter != null && this.adapter != adapter)
            this.adapter.destroyAd();
        this.adapter = adapter;
    }

    public void setOnAdListener(AdEventListener listener) {
        this.eventListener = listener;
    }

    public AdAdapter getAdapter() {
        return adapter;
    }

    public long getPrice() {
        return adsBean == null ? 0 : adsBean.getEcpm();
    }

    public void notifyWinPrice(long price) {
        if (adsBean == null)
            return;
        adsBean.setWinPrice(price);
        if (adapter != null)
            adapter.notifyWinPrice(adsBean, price);
        reportPriceUrl(adsBean.getWurl());
    }

    public void notifyLossReason(long price, String reason, String platform) {
        if (adsBean == null)
            return;
        adsBean.setLossPrice(price);
        adsBean.setLossReason(reason);
        adsBean.setWinPlatform(platform);
        if (adapter != null)
            adapter.notifyLossPrice(adsBean, price);
        reportPriceUrl(adsBean.getLurl());
    }

    private void reportPriceUrl(String url) {
        if (!TextUtils.isEmpty(url))
            AdClickHelper.reportOtherUrls(AdClickHelper.replaceHotKeys(url,
                    AdClickHelper.getHK_Values(context, -999, -999, false, false, adsBean)));
    }

    private String suffix() {
        int sufId = adapter == null ? 0 : adapter.getSufId();
        return sufId > 0 ? "&sufid=" + sufId : "";
    }

    private void report(String networkUrls, String[] ownUrls) {
        if (!TextUtils.isEmpty(networkUrls))
            AdClickHelper.reportOtherUrls(networkUrls + suffix());
        if (ownUrls != null)
            for (String url : ownUrls)
                AdClickHelper.reportOtherUrls(url);
    }

    // ---- AppCache / AdConfig2 ----

    @Override
    public AdsBean2 getAdsBean() {
        return adsBean;
    }

    @Override
    public int getAdCount() {
        return adCount;
    }

    @Override
    public int getNativeWidth() {
        return nativeWidth;
    }

    @Override
    public int getNativeHeight() {
        return nativeHeight;
    }

    // ---- adapter events ----

    @Override
    public void onReceived(AgDataBean2 agDataBean, boolean first) {
        if (!received) {
            received = true;
            onAdViewReceived();
            if (eventListener != null)
                eventListener.onAdRecieved(this);
        }
    }

    /** Lets the view place the adapter's view once the ad is there. */
    protected void onAdViewReceived() {
    }

    /** A ready ad has been received: networks that only report ready are received here. */
    @Override
    public void onReady(AgDataBean2 agDataBean, boolean first) {
        onReceived(agDataBean, first);
        if (eventListener != null) {
            eventListener.onAdReady(this);
            eventListener.onRenderSuccess();
        }
    }

    @Override
    public void onDisplay(AgDataBean2 agDataBean, boolean first) {
        report(agDataBean == null ? null : agDataBean.getImpUrls(), agDataBean == null ? adsBean.getImpUrls() : null);
        if (eventListener != null)
            eventListener.onAdDisplayed(this);
    }

    @Override
    public void onVideoClicked(AgDataBean2 agDataBean) {
        report(agDataBean == null ? null : agDataBean.getCliUrls(), agDataBean == null ? adsBean.getCliUrls() : null);
        if (eventListener != null)
            eventListener.onAdClicked(this);
    }

    @Override
    public void onCloseBtnClicked() {
        if (eventListener != null)
            eventListener.onAdClosedAd(this);
    }

    @Override
    public void onAdFailed(AgDataBean2 agDataBean, String errorReason, boolean isSelf) {
        if (agDataBean != null && !TextUtils.isEmpty(agDataBean.getFailUrls()))
            AdClickHelper.reportOtherUrls(agDataBean.getFailUrls(), errorReason);
        int position = isSelf ? -1 : getAgDataBeanPosition(adsBean, agDataBean);
        if (position != -1)
            rotate(position);
        else
            notifyFailed(errorReason);
    }

    /** Native ads of one adapter: each becomes a NativeAdWrapper for the app. */
    public void onNativeAdReturned(AdAdapter adapter, List<HashMap<String, Object>> ads) {
        nativeAds.clear();
        for (int i = 0; i < ads.size(); i++) {
            HashMap<String, Object> map = ads.get(i);
            NativeAdWrapper wrapper = new NativeAdWrapper();
            wrapper.setAdapter(adapter);
            wrapper.setAd(map.get("adItem"));
            if (map.get("adItem") instanceof AdsBean2) {
                AdsBean2 bean = (AdsBean2) map.get("adItem");
                wrapper.setTitle(bean.getAdTitle());
                wrapper.setDescription(bean.getAdText());
                wrapper.setAdImage(bean.getAdImage());
            }
            wrapper.setNativeView((android.view.View) map.get("nativeView"));
            wrapper.setAdType(map.get("adType") instanceof Integer ? (Integer) map.get("adType") : 0);
            wrapper.setType(adapter.getAgDataSrc());
            wrapper.setCurrentPosition(i);
            wrapper.setAgDataBean(adapter.getAdData());
            nativeAds.add(wrapper);
        }
    }

    @Override
    public void onVideoPlayFinished(AgDataBean2 agDataBean) {
    }

    @Override
    public void onVideoPlaySkipped(AgDataBean2 agDataBean) {
    }

    @Override
    public void onVideoPlayStarted(AgDataBean2 agDataBean) {
    }

    @Override
    public void onDownloadCancel() {
    }

    @Override
    public void onDownloadStart() {
    }

    @Override
    public void onDownloadReady() {
    }

    @Override
    public void onVastParseDone() {
    }

    @Override
    public void onDownloadExist() {
    }

    @Override
    public void onError(String xml) {
        AdUtils.logInfo("ad error: " + xml);
    }

    @Override
    public void onVideoReceived(String vast) {
    }

    @Override
    public void onRewarded(String msg) {
    }

    @Override
    public void onSkipped(String msg) {
    }

    @Override
    public void rotatedAd(Message msg) {
        rotate(msg.arg1);
    }

    // ---- statics ----

    /**
     * Creates the adapter for the SDK's own ad (isSelf) or for the network slot, and starts it.
     * Returns null when no adapter serves that network and type, or it cannot be created.
     */
    public static AdAdapter handlerAd(Context context, boolean isSelf, int position, AgDataBean2 agDataBean,
                                      VideoEventListener callback, Bundle bundle) {
        try {
            int type = bundle.getInt("adType", ADTYPE_VIDEO);
            String key = (isSelf || agDataBean == null ? "self" : agDataBean.getAggsrc()) + "_" + type;
            String className = ADAPTERS.get(key);
            AdUtils.logInfo("handlerAd " + key + " position " + position + " -> " + className);
            if (className == null)
                return null;
            AdsBean2 bean = callback.getAdsBean();
            if (isSelf || agDataBean == null) {
                bundle.putString("appId", bean == null ? null : bean.getAppId());
                bundle.putString("posId", bean == null ? null : bean.getPosId());
            } else {
                bundle.putString("appId", agDataBean.getAppId());
                bundle.putString("posId", agDataBean.getPosId());
            }
            bundle.putSerializable("interface", callback);
            AdAdapter adapter = (AdAdapter) Class.forName(className).newInstance();
            adapter.setup(context, callback, isSelf ? null : agDataBean, isSelf);
            if (callback instanceof AdHelper)
                ((AdHelper) callback).attachAdapter(adapter);
            adapter.handleAd(context, bundle);
            return adapter;
        } catch (Throwable e) {
            AdUtils.logError("adapter failed", e);
            return null;
        }
    }

    public static void initDownloadPath(Context context) {
        File dir = new File(context.getFilesDir(), "adview_video");
        dir.mkdirs();
        AdConstants.DOWNLOAD_VIDEO_PATH = dir.getAbsolutePath() + File.separator;
    }

    /** Keeps the battery level, which goes into requests. */
    public static void registerBatteryReceiver(Context context) {
        if (batteryReceiver != null)
            return;
        batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            }
        };
        context.getApplicationContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** The position after the given network slot, or -1 when none is left. */
    public static int getAgDataBeanPosition(AdsBean2 adsBean, AgDataBean2 agDataBean) {
        if (adsBean == null || adsBean.getAgDataBeanList() == null)
            return -1;
        int next = adsBean.getAgDataBeanList().indexOf(agDataBean) + 1;
        return next < adsBean.getAgDataBeanList().size() ? next : -1;
    }

    public static AdRequestInfo initCommonApplyBean(Context context, String appId, String posId, int adFormat, int route) {
        AdRequestInfo info = new AdRequestInfo();
        info.setAppId(appId);
        info.setPosId(posId);
        info.setAdFormat(adFormat);
        info.setSdkVersion(AdUtils.VERSION_2);
        info.setTime(System.currentTimeMillis());
        info.setOs("android");
        info.setOsVersion(Build.VERSION.RELEASE);
        info.setModel(Build.MODEL);
        info.setBrand(Build.BRAND);
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            info.setScreenWidth(dm.widthPixels);
            info.setScreenHeight(dm.heightPixels);
            info.setDensity(dm.density);
            info.setPackageName(context.getPackageName());
            info.setUuid(AdUtils.getUUID(context));
            OaidManager.getOnceOaid(context, false);
            info.setOaid(OaidManager.getLocalOAID(context));
        }
        return info;
    }

    /** The request body: a JSON object of the request fields. */
    public static String getApplyInfoContent(AdRequestInfo info) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("appid", info.getAppId());
            obj.put("posid", info.getPosId());
            obj.put("format", info.getAdFormat());
            obj.put("at", info.getAdType());
            obj.put("ac", info.getAdCount());
            obj.put("sv", info.getSdkVersion());
            obj.put("time", info.getTime());
            obj.put("token", info.getToken());
            obj.put("uuid", info.getUuid());
            obj.put("oaid", info.getOaid());
            obj.put("pkg", info.getPackageName());
            obj.put("os", info.getOs());
            obj.put("osv", info.getOsVersion());
            obj.put("model", info.getModel());
            obj.put("brand", info.getBrand());
            obj.put("sw", info.getScreenWidth());
            obj.put("sh", info.getScreenHeight());
            obj.put("density", info.getDensity());
            obj.put("battery", batteryLevel);
            return obj.toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    public static AdResponse parseBIDOuterJson(String json) {
        AdResponse response = new AdResponse();
        try {
            JSONObject obj = new JSONObject(json);
            response.setResult(obj.optInt("res"));
            response.setMsg(obj.optString("mg"));
            response.setCount(obj.optInt("ac"));
            response.setCb(obj.optString("cb"));
            JSONArray ads = obj.optJSONArray("ad");
            response.setAds(ads == null ? null : ads.toString());
        } catch (Exception e) {
            AdUtils.logError("parseBIDOuterJson", e);
        }
        return response;
    }

    private static String[] strings(JSONObject obj, String key) {
        JSONArray arr = obj.optJSONArray(key);
        if (arr == null)
            return null;
        String[] out = new String[arr.length()];
        for (int i = 0; i < out.length; i++)
            out[i] = arr.optString(i);
        return out;
    }

    private static List<AgDataBean2> parseAgData(JSONObject obj) {
        JSONArray arr = obj.optJSONArray("ag");
        if (arr == null)
            return null;
        List<AgDataBean2> list = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject ag = arr.optJSONObject(i);
            AgDataBean2 bean = new AgDataBean2();
            bean.setAggsrc(ag.optString("src"));
            bean.setAppId(ag.optString("aid"));
            bean.setPosId(ag.optString("pid"));
            bean.setImpUrls(ag.optString("imp", null));
            bean.setCliUrls(ag.optString("cli", null));
            bean.setFailUrls(ag.optString("fail", null));
            list.add(bean);
        }
        return list;
    }

    /** The ads of a bid answer; each is a VideoAdsBean, which every ad type reads as AdsBean2. */
    public static List<AdsBean2> parseFromAds(String ads, int route) {
        List<AdsBean2> list = new ArrayList<>();
        try {
            if (ads == null)
                return list;
            JSONArray arr = new JSONArray(ads);
            for (int i = 0; i < arr.length(); i++)
                list.add(parseAd(arr.getJSONObject(i), new VideoAdsBean()));
        } catch (Exception e) {
            AdUtils.logError("parseFromAds", e);
        }
        return list;
    }

    private static VideoAdsBean parseAd(JSONObject ad, VideoAdsBean bean) {
        bean.setAdType(ad.optInt("at"));
        bean.setAdId(ad.optString("adi"));
        bean.setPosId(ad.optString("pid", null));
        String size = ad.optString("as");
        if (size.contains("x")) {
            bean.setAdWidth(Integer.parseInt(size.substring(0, size.indexOf('x'))));
            bean.setAdHeight(Integer.parseInt(size.substring(size.indexOf('x') + 1)));
        }
        bean.setAdLink(ad.optString("al", null));
        bean.setdAppName(ad.optString("dan", null));
        bean.setdPackageName(ad.optString("dpn", null));
        bean.setAdTitle(ad.optString("ti", null));
        bean.setAdText(ad.optString("tx", null));
        bean.setAdImage(ad.optString("img", null));
        bean.setAdIcon(ad.optString("dai", null));
        bean.setAdAct(ad.optInt("act", 1));
        bean.setAlType(ad.optInt("alt"));
        bean.setDeeplink(ad.optString("dl", null));
        bean.setEcpm(ad.optInt("ecpm"));
        bean.setWurl(ad.optString("wurl", null));
        bean.setLurl(ad.optString("lurl", null));
        bean.setCb(ad.optString("cb", null));
        bean.setCs(ad.optInt("cs", 1));
        bean.setDs(ad.optInt("ds", 1));
        bean.setGrayDisplay(ad.optInt("gray"));
        bean.setImpUrls(strings(ad, "imp"));
        bean.setDlSuc(strings(ad, "dls"));
        bean.setDlFail(strings(ad, "dlf"));
        bean.setSaUrl(strings(ad, "sa"));
        bean.setFaUrl(strings(ad, "fa"));
        bean.setCliUrls(strings(ad, "cli"));
        bean.setVastXml(ad.optString("xs", null));
        bean.setXmlType(ad.optInt("xt"));
        bean.setAdBgColor(ad.optString("bg", null));
        bean.setVideoValidTime(ad.optInt("vt", 30));
        JSONObject vs = ad.optJSONObject("vs");
        if (vs != null) {
            VideoBean video = new VideoBean();
            video.setVideoUrl(vs.optString("url"));
            video.setWidth(vs.optInt("w"));
            video.setHeight(vs.optInt("h"));
            video.setDuration(vs.optInt("dur"));
            video.setJumpStartTime(vs.optInt("skip"));
            bean.setVideoBean(video);
        }
        List<AgDataBean2> ag = parseAgData(ad);
        if (ag != null && !ag.isEmpty()) {
            bean.setAgDataBeanList(ag);
            bean.setAgDataBean(ag.get(0));
        }
        return bean;
    }

    /**
     * The bean of a refused answer: the networks ("ag") that serve the position instead, or null
     * when the answer names none.
     */
    public static VideoAdsBean getAdData(String data, VideoAdsBean bean) {
        try {
            JSONObject obj = new JSONObject(data);
            if (obj.optJSONArray("ag") == null)
                return bean;
            return parseAd(obj, bean == null ? new VideoAdsBean() : bean);
        } catch (Exception e) {
            return bean;
        }
    }
}
