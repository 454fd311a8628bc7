/*
 * Loads one video-flow ad for a position and delivers the highest-priced result to the caller's
 * CJVideoFlowListener. It reads a config of waterfall ("data") and bidding ("bid") entries and
 * requests ads through the TencentSDK, TTSDK and KSSDK wrappers. loadAd resets state with initData
 * and parses a cached and/or fresh config in toJson, which queues runFallsSort and runBiddingSort
 * on handlerSort; waterfall entries are requested a few at a time by sort, bidding entries all at
 * once by sortBidding. Wrapper results reach ensureLoadItemListener or biddingLoadItemListener,
 * which update the shared pending counters, the winner (loadPrice/loadKey/loadSuccessType) and
 * secondPrice, then call tempListener.onLoad. That call completes only when nothing is pending or
 * runTimeOut has fired, and isOnLoad makes the final delivery happen once, running biddingResult
 * first.
 */
package cj.mobile;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cj.mobile.ad.KSSDK;
import cj.mobile.ad.TTSDK;
import cj.mobile.ad.TencentSDK;
import cj.mobile.listener.CJVideoFlowListener;
import cj.mobile.utils.Common;
import cj.mobile.utils.HttpCallback;
import cj.mobile.utils.HttpCommon;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;
import cj.mobile.utils.NewLoadItemListener;
import cj.mobile.utils.SPUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CJVideoFlow {
    public Activity activity;
    /**
     * code and errMsg are set just before a failure runnable is posted and read when it runs, so a
     * later failure overwrites an earlier message.
     */
    public String code;
    public String errMsg;
    public CJVideoFlowListener listener;
    public String cjPosId;//CJ平台广告位id
    /**
     * Deduction in parts of 10000: an entry price sort becomes sort*(10000-mId)/10000, so mId 2000
     * turns 1000 into 800; 0 means no deduction and also makes getEcpm return 0.
     */
    public int mId;
    public String requestId;
    public String adType = "";
    /**
     * Best price loaded so far; -1 means nothing has loaded, which every failure check tests with
     * loadPrice < 0.
     */
    public int loadPrice = -1;
    /**
     * Set from config "lns"; when it is 0 and Common.isHasSim is 0, gdt entries are skipped in
     * both sort and sortBidding.
     */
    public int loadNoSim = 1;
    /**
     * Overwritten from config "con"; values below 1 fall back to 6.
     */
    public int parallelNum = 6;//并发数量
    public int fallsDataSize;//非竞价数组长度
    public int fallsIndex;//非竞价执行驱标志
    public int fallsLoadSize;//非竞价正在加载数量
    public JSONArray fallsData;//非竞价数组
    public String loadKey;//成功的id
    public int biddingDataSize;//竞价数组长度
    public int biddingLoadSize;//竞价正在加载数量
    public boolean isBiddingResult;//竞价是否返回
    public JSONArray biddingData;//竞价数组
    public boolean isBiddingError;//竞价是否错误
    public boolean isFallsError;//非竞价是否错误
    public boolean loadIsBidding;//是否是竞价加载,用于竞价失败回调
    public String loadSuccessType;//加载成功的类型
    public boolean secondIsBidding;//次选是否是竞价
    public String secondLoadKey = "";//次选类型id
    public String secondType;//次选类型
    public int secondPrice;//次选价格
    public int biddingIndex;//竞价驱动标志
    public boolean isOnLoad;//是否回调onload
    public long startTime;//开始请求时间
    public final String adTypeStr = "videoFlow";
    /**
     * Rebuilt in initData on Common.threadFallsSort's looper; every sort and sortBidding pass runs
     * on it, while wrapper loads and caller callbacks go through Common.handlerCommon.
     */
    public Handler handlerSort;//排序线程
    public int width, height;
    /**
     * Replaced by config "load" in toJson. loadAd schedules runTimeOut after parsing any cached
     * config but before the fresh response arrives, so a cached value applies to the current
     * request while a fresh one only affects later requests.
     */
    public int timeOut = 10000;//超时默认10秒
    /**
     * Once set, tempListener.onLoad skips its completeness checks and both load listeners drop
     * further results.
     */
    public boolean isTimeOut = false;//是否超时
    /**
     * Internal listener handed to every wrapper. It gates the terminal onLoad/onError so the
     * caller gets at most one of them, and reposts show, click and video events to
     * Common.handlerCommon for the caller.
     */
    public CJVideoFlowListener tempListener = new CJVideoFlowListener() {
        @Override
        public void onLoad(View view) {
            // Waits while any waterfall or bidding request is still pending; after a timeout this
            // wait is skipped and whatever has loaded is used.
            if ((biddingLoadSize > 0 || fallsLoadSize > 0) && !isTimeOut) {//还有广告在加载
                return;
            }
            // Also waits while config entries remain unrequested; sort and the waterfall listener
            // lower fallsDataSize to end the waterfall early, which lets this pass.
            if ((fallsIndex < fallsDataSize || biddingIndex < biddingDataSize) && !isTimeOut) {//非竞价或竞价未请求完
                return;
            }
            // Several completion paths and runTimeOut can each reach onLoad, so this stops a
            // second delivery.
            if (isOnLoad) {
                return;
            }
            // Nothing loaded: routed through onError, which itself forwards at most one result.
            if (loadPrice < 0) {
                code = "CJ-10004";
                errMsg = "广告填充失败，请稍后尝试~";
                tempListener.onError(code, errMsg);
                return;
            }
            View finalAd = null;
            // The view comes from the wrapper stored under loadKey in the map for the winning
            // type; any other type value, including "destroy", leaves finalAd null and falls to
            // the error below.
            switch (loadSuccessType) {
                case "gdt":
                    finalAd = tencentSDKMap.get(loadKey).getVideoFlowView();
                    break;
                case "csj":
                    finalAd = ttSdkMap.get(loadKey).getVideoFlowView();
                    break;
                case "ks":
                    finalAd = ksSdkMap.get(loadKey).getVideoFlowView();
                    break;
            }
            if (finalAd == null) {
                code = "CJ-10004";
                errMsg = "广告填充失败，请稍后尝试~";
                tempListener.onError(code, errMsg);
                return;
            }
            // Set before posting, so an onLoad or onError arriving before the post runs is
            // ignored.
            isOnLoad = true;
            View finalAd1 = finalAd;
            Common.handlerCommon.post(new Runnable() {
                @Override
                public void run() {
                    // biddingResult runs before the caller sees the view, so win/loss reports are
                    // sent and losing instances destroyed first.
                    biddingResult();
                    if (listener != null) {
                        listener.onLoad(finalAd1);
                    }
                }
            });

        }

        @Override
        public void onError(String code, String e) {
            // Only the first terminal result is forwarded; a later onLoad is blocked as well
            // because isOnLoad is now true.
            if (!isOnLoad) {
                isOnLoad = true;
                Common.handlerCommon.post(new Runnable() {

                    @Override
                    public void run() {
                        biddingResult();
                        if (listener != null) {
                            listener.onError(code, e);
                        }
                    }
                });
            }
        }

        @Override
        public void onClick(View view) {
            // Event callbacks are forwarded without the isOnLoad gate; they only hop to
            // Common.handlerCommon.
            Common.handlerCommon.post(new Runnable() {

                @Override
                public void run() {
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            });
        }

        @Override
        public void onVideoStart(View view) {
            Common.handlerCommon.post(new Runnable() {

                @Override
                public void run() {
                    if (listener != null) {
                        listener.onVideoStart(view);
                    }
                }
            });
        }

        @Override
        public void onVideoPaused(View view) {
            Common.handlerCommon.post(new Runnable() {

                @Override
                public void run() {
                    if (listener != null) {
                        listener.onVideoPaused(view);
                    }
                }
            });
        }

        @Override
        public void onVideoResume(View view) {
            Common.handlerCommon.post(new Runnable() {

                @Override
                public void run() {
                    if (listener != null) {
                        listener.onVideoResume(view);
                    }
                }
            });
        }

        @Override
        public void onVideoCompleted(View view) {
            Common.handlerCommon.post(new Runnable() {

                @Override
                public void run() {
                    if (listener != null) {
                        listener.onVideoCompleted(view);
                    }
                }
            });
        }

        @Override
        public void onShow(final View view) {
            Common.handlerCommon.post(new Runnable() {

                @Override
                public void run() {
                    if (listener != null) {
                        listener.onShow(view);
                    }
                }
            });
        }

    };
    /**
     * Wrappers keyed by config entry id: loadQQ, loadTT and loadKS fill them, biddingResult and
     * clearMemory read and prune them, destroy empties them. Both "csj" and "gm" entries live in
     * ttSdkMap.
     */
    public Map<String, TencentSDK> tencentSDKMap = new HashMap<>();
    public Map<String, TTSDK> ttSdkMap = new HashMap<>();
    public Map<String, KSSDK> ksSdkMap = new HashMap<>();
    /**
     * Scheduled by loadAd; if no result has been delivered it sets isTimeOut and either delivers
     * the best ad so far or reports CJ-10008.
     */
    public Runnable runTimeOut = new Runnable() {
        @Override
        public void run() {
            if (!isOnLoad) {
                isTimeOut = true;
                if (loadPrice >= 0) {
                    // With isTimeOut set, onLoad skips its pending checks, so the current winner
                    // is delivered at once.
                    tempListener.onLoad(null);
                } else {
                    code = "CJ-10008";
                    errMsg = "加载超时";
                    tempListener.onError(code, errMsg);
                }
            }
        }
    };//广告超时

    /**
     * Resets all per-request state so the object can serve another loadAd; secondPrice starts at
     * -1 like loadPrice. It must run before toJson, because toJson posts to the handlerSort
     * created here.
     */
    public void initData() {
        mId = 0;
        loadKey = "";
        loadSuccessType = "";
        requestId = "";
        adType = "";
        secondType = "";
        secondLoadKey = "";
        secondPrice = -1;
        biddingDataSize = 0;
        fallsDataSize = 0;
        loadIsBidding = false;
        secondIsBidding = false;
        fallsIndex = 0;
        fallsLoadSize = 0;
        biddingLoadSize = 0;
        isBiddingResult = false;
        isBiddingError = false;
        isFallsError = false;
        loadPrice = -1;
        biddingIndex = 0;
        isOnLoad = false;
        isTimeOut = false;
        // handlerSort is bound to Common.threadFallsSort's looper, so the thread start call comes
        // first.
        Common.ThreadFallsStart();
        handlerSort = new Handler(Common.threadFallsSort.getLooper());
    }

    /**
     * Starts one load: parses any cached config at once, schedules the timeout and fetches a fresh
     * config whose response is stored for the next call. Without init the caller's listener gets
     * CJ-10005 directly, not through Common.handlerCommon.
     */
    public void loadAd(Activity act, String id, int width, int height, CJVideoFlowListener listener) {
        if (!Common.isInit) {
            listener.onError("CJ-10005", "请检查初始化是否成功");
            return;
        }
        activity = act;
        cjPosId = id;
        this.listener = listener;
        this.width = width;
        this.height = height;
        initData();
        startTime = System.currentTimeMillis();
        LogUtils.logI("开始调用VideoFlow", id);
        // A cached config starts loading immediately; the empty request id makes toJson take "rId"
        // from the cached JSON.
        if (!SPUtils.getString(act, "ad" + cjPosId).equals("")) {
            toJson(SPUtils.getString(act, "ad" + cjPosId), "");
        }
        // Removing first leaves a single pending timeout when loadAd is called again before the
        // previous one fired.
        Common.handlerCommon.removeCallbacks(runTimeOut);
        Common.handlerCommon.postDelayed(runTimeOut, timeOut);
        Map<String, Object> mapHttp = new HashMap<String, Object>();
        mapHttp.put("appKey", Common.appKey);
        mapHttp.put("advertId", id);
        HttpUtils.httpPost(act, HttpCommon.Http_getAd, mapHttp, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                // With a cache the fresh response is only stored, so one request is not driven
                // twice; without a cache it drives this load under a newly created request id.
                if (SPUtils.getString(act, "ad" + cjPosId).equals("")) {//没缓存
                    toJson(s, Common.createRequestId());
                }
                SPUtils.putString(act, "ad" + cjPosId, s);
            }

            @Override
            public void onError(IOException e) {
                // A network failure is reported only when there was no cache, since a cached
                // config is already loading; both error runnables are posted so their combined
                // check fires.
                if (SPUtils.getString(act, "ad" + cjPosId).equals("")) {//没缓存
                    code = "CJ-10001";
                    errMsg = "网络状态较差，请稍后重试~";
                    Common.handlerCommon.post(runFallsError);
                    Common.handlerCommon.post(runBiddingError);
                }
            }
        });
    }

    /**
     * On code 1 it stores both entry arrays and the tuning values, then queues the two sort passes
     * on handlerSort. Any other code or a parse failure sets code/errMsg and posts both error
     * runnables, so the caller gets a single error.
     */
    private void toJson(String s, String request_id) {//解析数据，请求广告sdk
        if (!Common.isInit) {
            code = "CJ-10005";
            errMsg = "请检查初始化是否成功";
            Common.handlerCommon.post(runFallsError);
            Common.handlerCommon.post(runBiddingError);
            return;
        }
        try {
            JSONObject json = new JSONObject(s);
            int retCode = json.optInt("code");
            String msg = json.optString("message");
            if (retCode == 1) {
                fallsData = json.optJSONArray("data");
                biddingData = json.optJSONArray("bid");
                if (!request_id.equals("")) {
                    requestId = request_id;
                } else {
                    requestId = json.optString("rId");
                }
                // Example: a missing "con" reads as 0 and becomes 6; a "load" of 50 is under 100
                // and becomes 5000.
                parallelNum = json.optInt("con");
                parallelNum = parallelNum < 1 ? 6 : parallelNum;
                loadNoSim = json.optInt("lns");
                mId = json.optInt("mId");
                timeOut = json.optInt("load");
                timeOut = timeOut < 100 ? 5000 : timeOut;
                // A missing array counts as size 0, so that side's pass requests nothing and
                // reports its own failure.
                fallsDataSize = fallsData == null ? 0 : fallsData.length();
                biddingDataSize = biddingData == null ? 0 : biddingData.length();
                LogUtils.logI("videoFlow-http", requestId + "-" + parallelNum);
                // Both passes run in this order on the same thread, waterfall first.
                handlerSort.post(runFallsSort);
                handlerSort.post(runBiddingSort);
            } else {
                LogUtils.logV("http-code", retCode + "--" + msg);
                code = "CJ-" + retCode;
                errMsg = msg;
                Common.handlerCommon.post(runFallsError);
                Common.handlerCommon.post(runBiddingError);
            }
        } catch (Exception e) {
            code = "CJ-10002";
            errMsg = "数据解析失败";
            Common.handlerCommon.post(runFallsError);
            Common.handlerCommon.post(runBiddingError);
        }
    }

    /**
     * Marks the waterfall side failed; the caller hears an error only once the bidding side has
     * failed too and nothing was delivered.
     */
    public Runnable runFallsError = new Runnable() {
        @Override
        public void run() {
            isFallsError = true;
            if (isBiddingError && isFallsError) {//都加载失败
                if (!isOnLoad) {
                    tempListener.onError(code, errMsg);
                }
            }
        }
    };
    /**
     * Mirror of runFallsError, gated on loadPrice < 0 instead of isOnLoad; tempListener.onError
     * still blocks a second result.
     */
    public Runnable runBiddingError = new Runnable() {
        @Override
        public void run() {
            isBiddingError = true;
            if (isBiddingError && isFallsError && loadPrice < 0) {//都加载失败且未获取到广告时失败回调
                tempListener.onError(code, errMsg);
            }
        }
    };
    public Runnable runFallsSort = new Runnable() {

        @Override
        public void run() {
            sort(fallsData, fallsIndex, parallelNum);
        }
    };

    /**
     * Requests waterfall entries from index, trying up to size of them; each skipped entry raises
     * size by one so skips don't use up the window. It stops when fallsLoadSize reaches
     * parallelNum and reports waterfall failure when nothing is pending, nothing loaded and every
     * entry has been tried.
     */
    private void sort(JSONArray data, int index, int size) {//驱动
        for (int i = index; i < index + size; i++) {
            if (fallsDataSize - 1 < i) {
                break;
            }
            JSONObject job = data.optJSONObject(i);
            // fallsIndex always points one past the entry being handled, so a later call resumes
            // after it.
            fallsIndex = i + 1;
            String plat = job.optString("plat");
            int sort = job.optInt("sort");
            String id = job.optString("id");
            plat = plat.indexOf("-") > 0 ? plat.substring(0, plat.indexOf("-")) : plat;
            // Example: sort 1000 with mId 2000 gives 1000 * 8000 / 10000 = 800.
            int price = mId == 0 ? sort : (int) (sort * (10000.0 - mId) / 10000.0);//扣除后的价格
            // Treats the list as ordered by price, highest first: once an entry is below the best
            // loaded price, it and everything after it are dropped by shrinking fallsDataSize to
            // i.
            if (price < loadPrice) {//已有更高价格广告，后面不再执行驱动
                LogUtils.logV(adTypeStr, "已有更高价格：" + plat + "-" + id);
                fallsDataSize = fallsIndex - 1;//当前已排好序
                // If the first entry of this pass is already too cheap, this pass started no load
                // that could call back, so onLoad is triggered directly; otherwise the loads
                // started earlier in the pass finish through ensureLoadItemListener.
                if (i == index) {
                    Common.handlerCommon.post(new Runnable() {
                        @Override
                        public void run() {
                            tempListener.onLoad(null);
                        }
                    });
                }
                return;
            }
            String token = job.optString("token");
            switch (plat) {
                case "gdt"://广点通
                    // Each skip raises size, so the next entry takes this slot in the window.
                    if (loadNoSim == 0 && Common.isHasSim == 0) {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "无手机卡，跳过");
                        break;
                    }
                    if (TextUtils.isEmpty(id) || !Common.isLoadGDT) {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        break;
                    }
                    loadQQ(id.trim(), sort, false, ensureLoadItemListener);
                    break;
                case "csj"://穿山甲
                    if (TextUtils.isEmpty(id) || !Common.isLoadCSJ) {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        break;
                    }
                    loadTT(id.trim(), sort, false, ensureLoadItemListener);
                    break;
                case "gm":
                    if (TextUtils.isEmpty(id) || !Common.isLoadGM) {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        break;
                    }
                    loadTT(id.trim(), sort, false, ensureLoadItemListener);
                    break;
                case "ks"://快手
                    if (TextUtils.isEmpty(id) || !Common.isLoadKS) {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        break;
                    }
                    loadKS(id.trim(), token, sort, false, ensureLoadItemListener);
                    break;
                default:
                    size++;
                    LogUtils.logV(adTypeStr + "----" + plat, "不在正规渠道内，请联系广告商且提供log日志");
                    break;
            }
            if (fallsLoadSize >= parallelNum) {//已经达到并发数
                break;
            }
        }
        // Pending loads will call back into ensureLoadItemListener, which either finishes or
        // drives the next entry.
        if (fallsLoadSize > 0) {//还有广告在加载
            return;
        }
        if (loadPrice < 0) {//未获取到可用广告
            if ((fallsIndex >= fallsDataSize)) {//剩余数组全部无初始化或无加载数量
                code = "CJ-10004";
                errMsg = "广告填充失败，请稍后尝试~";
                Common.handlerCommon.post(runFallsError);
            }
        }
    }

    /**
     * The pending counter rises here on the calling thread before the post, so the caller's
     * counter checks already include this request. The wrapper is created and stored under id on
     * Common.handlerCommon, replacing any earlier instance with the same id.
     */
    private void loadQQ(final String id, final int price, final boolean isB, NewLoadItemListener loadItemListener) {
        addLoadSize(isB);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                tencentSDKMap.put(id, new TencentSDK().setIsBidding(isB));
                tencentSDKMap.get(id).setDeduct(mId).setPriceCpm(price).loadDrawInformation(activity, id, requestId, cjPosId, tempListener, loadItemListener);
            }
        });
    }

    /**
     * Same pattern as loadQQ; both "csj" and "gm" entries come here, and the caller's width and
     * height are passed on.
     */
    private void loadTT(final String id, final int price, final boolean isB, NewLoadItemListener loadItemListener) {
        addLoadSize(isB);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                ttSdkMap.put(id, new TTSDK().setIsBidding(isB));
                ttSdkMap.get(id).setDeduct(mId).setPriceCpm(price).loadVideoFlow(activity, id, requestId, cjPosId, width, height, tempListener, loadItemListener);
            }
        });
    }

    /**
     * Same pattern as loadQQ, additionally passing the entry's "token" to the wrapper.
     */
    private void loadKS(final String id, final String token, final int price, final boolean isB, NewLoadItemListener loadItemListener) {
        addLoadSize(isB);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                ksSdkMap.put(id, new KSSDK().setIsBidding(isB));
                ksSdkMap.get(id).setDeduct(mId).setPriceCpm(price).settAppKeyTemp(token).loadVideoFlow(activity, id, requestId, cjPosId, tempListener, loadItemListener);
            }
        });
    }

    private void fallsLoadSizeAdd() {
        fallsLoadSize++;
    }

    private void fallsLoadSizeCut() {
        fallsLoadSize--;
    }

    /**
     * isBidding picks which pending counter the request counts against; the matching listener
     * lowers the same counter when the request ends.
     */
    private void addLoadSize(boolean isBidding) {
        if (isBidding) {
            biddingLoadSizeAdd();
        } else {
            fallsLoadSizeAdd();
        }
    }

    private void biddingLoadSizeAdd() {
        biddingLoadSize++;
    }

    private void biddingLoadSizeCut() {
        biddingLoadSize--;
    }

    public Runnable runBiddingSort = new Runnable() {
        @Override
        public void run() {
            sortBidding(biddingData, biddingIndex);
        }
    };

    /**
     * Requests every remaining bidding entry at once, with no parallel limit and no price cut-off;
     * skipped entries only advance biddingIndex. If nothing ended up pending and nothing has
     * loaded, the bidding side reports failure.
     */
    private void sortBidding(JSONArray data, int index) {
        while (index < biddingDataSize) {
            JSONObject job = data.optJSONObject(index);
            index++;
            // Stored each step so a reposted runBiddingSort resumes after the last entry handled.
            biddingIndex = index;
            String plat = job.optString("plat");
            int sort = job.optInt("sort");
            String id = job.optString("id");
            plat = plat.indexOf("-") > 0 ? plat.substring(0, plat.indexOf("-")) : plat;
            String token = job.optString("token");
            switch (plat) {
                case "gdt"://广点通
                    if (loadNoSim == 0 && Common.isHasSim == 0) {
                        LogUtils.logV(adTypeStr + "----" + plat, "无手机卡，跳过");
                        break;
                    }
                    if (TextUtils.isEmpty(id) || !Common.isLoadGDT) {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        break;
                    }
                    loadQQ(id.trim(), sort, true, biddingLoadItemListener);
                    break;
                case "csj":
                    if (TextUtils.isEmpty(id) || !Common.isLoadCSJ) {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        break;
                    }
                    loadTT(id.trim(), sort, true, biddingLoadItemListener);
                    break;
                case "gm":
                    if (TextUtils.isEmpty(id) || !Common.isLoadGM) {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        break;
                    }
                    loadTT(id.trim(), sort, true, biddingLoadItemListener);
                    break;
                case "ks"://快手
                    if (TextUtils.isEmpty(id) || !Common.isLoadKS) {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        break;
                    }
                    loadKS(id.trim(), token, sort, true, biddingLoadItemListener);
                    break;
                default:
                    LogUtils.logV(adTypeStr + "----" + plat, "不在正规渠道内，请联系广告商且提供log日志");
                    break;
            }
        }
        if (biddingLoadSize > 0) {//还有广告在加载
            return;
        }
        if (loadPrice < 0) {//未获取到可用广告
            code = "CJ-10004";
            errMsg = "广告填充失败，请稍后尝试~";
            Common.handlerCommon.post(runBiddingError);
        }
    }

    /**
     * Runs once per load, just before the final callback. It undoes the deduction on the winning
     * and second prices, sends the task report and last-ad info, then tells each TencentSDK and
     * KSSDK instance whether it won (given the second price) or lost (given the winning price),
     * and finally destroys the losers.
     */
    public void biddingResult() {//处理竞价结果，竞败上报
        if (isBiddingResult) {
            return;
        }
        isBiddingResult = true;
        int mPrice = loadPrice;//加载成功广告价格
        int sPrice = secondPrice;//次级价格
        // Example: 800 with mId 2000 becomes 800 / 0.8 = 1000; the int cast truncates, so 799
        // becomes 998.
        mPrice = mId == 0 ? mPrice : (int) (mPrice / ((10000 - mId) / 10000.0));
        sPrice = mId == 0 ? sPrice : (int) (sPrice / ((10000 - mId) / 10000.0));
        long endTime = System.currentTimeMillis();
        HttpUtils.sendHttpTask(activity, cjPosId, mId, requestId, endTime - startTime);
        LogUtils.logV(adTypeStr, "sendTask");
        Common.setLastAdInfo(activity, cjPosId, loadSuccessType, mPrice);
        for (Map.Entry<String, TencentSDK> item : tencentSDKMap.entrySet()) {
            TencentSDK value = item.getValue();
            if (!item.getKey().equals(loadKey)) {
                value.biddingFail(mPrice, loadIsBidding, loadSuccessType);
            } else {
                value.biddingSuccess(sPrice);
            }
        }
        for (Map.Entry<String, KSSDK> item : ksSdkMap.entrySet()) {
            KSSDK value = item.getValue();
            if (!item.getKey().equals(loadKey)) {
                value.biddingFail(mPrice, loadSuccessType);
            } else {
                value.biddingSuccess(sPrice);
            }
        }
        clearMemory();

    }

    /**
     * Receives waterfall results. A success above loadPrice becomes the winner and pushes the old
     * winner into the second slot; otherwise it can only raise secondPrice. Example: prices 500,
     * 800, 600 in that order end with loadPrice 800 and secondPrice 600.
     */
    public final NewLoadItemListener ensureLoadItemListener = new NewLoadItemListener() {
        @Override
        public void onLoad(String loadSuccessTypeCopy, String key, int price) {
            LogUtils.logV(adTypeStr + "-loadSuccess", loadSuccessTypeCopy + "-" + key);
            // After destroy, loadSuccessType holds "destroy", so late callbacks return here
            // without touching the counter.
            if (loadSuccessType.equals("destroy")) {
                return;
            }
            fallsLoadSizeCut();
            // After a timeout the counter is still lowered, but the result is dropped because the
            // timeout path has already decided the outcome.
            if (isTimeOut) {
                return;
            }
            if (price > loadPrice) {
                secondType = loadSuccessType;
                secondPrice = loadPrice;
                secondIsBidding = loadIsBidding;
                loadIsBidding = false;
                secondLoadKey = loadKey;
                loadPrice = price;
                loadSuccessType = loadSuccessTypeCopy;
                loadKey = key;
            } else if (price > secondPrice) {
                secondPrice = price;
            }
            // When the last pending waterfall load finishes, the unrequested remainder is dropped
            // so onLoad's completeness check can pass; onLoad still waits if bidding loads are
            // pending.
            if (fallsLoadSize <= 0) {//已经完成所有加载
                fallsDataSize = fallsIndex - 1;//当前已排好序
                tempListener.onLoad(null);
            }
        }

        @Override
        public void onError(String t, String key) {
            if (loadSuccessType.equals("destroy")) {
                return;
            }
            fallsLoadSizeCut();
            if (isTimeOut) {
                return;
            }
            // With nothing pending, every entry tried and an ad in hand, finish; otherwise one
            // more entry is requested in the slot this failed load freed.
            if (fallsLoadSize <= 0 && (fallsIndex >= fallsDataSize && loadPrice >= 0)) {//已经完成所有加载并且已有成功广告
                tempListener.onLoad(null);
            } else {
                handlerSort.post(new Runnable() {
                    @Override
                    public void run() {
                        sort(fallsData, fallsIndex, 1);//驱动下一个
                    }
                });
            }
        }

        // Maps the numeric id reported on show to the short tag returned by getAdType; an unlisted
        // id leaves adType unchanged.
        @Override
        public void onShow(int adnId) {
            switch (adnId) {
                case 9:
                    adType = "sig";
                    break;
                case 13:
                    adType = "csj";
                    break;
                case 16:
                    adType = "gdt";
                    break;
                case 19:
                    adType = "ks";
                    break;
                case 21:
                    adType = "bd";
                    break;
                case 27:
                    adType = "as";
                    break;
            }

        }
    };//非竞价加载listener

    public String getAdType() {
        return adType;
    }

    /**
     * Returns the winning price only when a deduction is configured; with mId 0 it reports 0
     * whatever was loaded.
     */
    public int getEcpm() {
        if (mId == 0) {
            return 0;
        } else {
            return loadPrice;
        }
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Receives bidding results with the same winner/second-price rules as the waterfall listener,
     * but marks the winner as bidding and lowers the counter before the destroy check.
     */
    public final NewLoadItemListener biddingLoadItemListener = new NewLoadItemListener() {
        @Override
        public void onLoad(String loadSuccessTypeCopy, String key, int price) {
            LogUtils.logV(adTypeStr + "-loadSuccess", loadSuccessTypeCopy + "-" + key);
            biddingLoadSizeCut();
            if (loadSuccessType.equals("destroy")) {
                return;
            }
            if (isTimeOut) {
                return;
            }
            if (price > loadPrice) {
                secondType = loadSuccessType;
                secondPrice = loadPrice;
                secondIsBidding = loadIsBidding;
                loadIsBidding = true;
                secondLoadKey = loadKey;
                loadPrice = price;
                loadSuccessType = loadSuccessTypeCopy;
                loadKey = key;
            } else if (price > secondPrice) {
                secondPrice = price;
            }
            // When bidding loads remain, runBiddingSort is reposted; it starts at biddingIndex, so
            // it only requests entries not yet handled.
            if (biddingLoadSize <= 0) {//已经完成所有加载
                tempListener.onLoad(null);
            } else {
                handlerSort.post(runBiddingSort);
            }
        }

        @Override
        public void onError(String t, String key) {
            biddingLoadSizeCut();
            if (loadSuccessType.equals("destroy")) {
                return;
            }
            if (isTimeOut) {
                return;
            }
            // Finishes only when every bidding load is back and some ad has loaded; otherwise the
            // repost lets sortBidding report bidding failure once the counter reaches zero with
            // nothing loaded.
            if (biddingLoadSize <= 0 && loadPrice >= 0) {//竞价已经全部返回并且已有成功广告
                tempListener.onLoad(null);
            } else {
                handlerSort.post(runBiddingSort);
            }
        }

        @Override
        public void onShow(int adnId) {
            switch (adnId) {
                case 9:
                    adType = "sig";
                    break;
                case 13:
                    adType = "csj";
                    break;
                case 16:
                    adType = "gdt";
                    break;
                case 19:
                    adType = "ks";
                    break;
                case 21:
                    adType = "bd";
                    break;
                case 27:
                    adType = "as";
                    break;
            }
        }
    };//竞价加载listener


    /**
     * Sets the "destroy" type so pending listener callbacks are ignored, cancels the timeout,
     * drops the activity, and destroys and clears every wrapper. A later loadAd calls initData,
     * which resets loadSuccessType.
     */
    public void destroy() {
        loadSuccessType = "destroy";
        Common.handlerCommon.removeCallbacks(runTimeOut);
        activity = null;
        for (Map.Entry<String, TTSDK> item : ttSdkMap.entrySet()) {
            TTSDK value = item.getValue();
            value.destroyInterstitial();
        }
        ttSdkMap.clear();
        for (Map.Entry<String, TencentSDK> item : tencentSDKMap.entrySet()) {
            TencentSDK value = item.getValue();
            value.destroyInterstitial();
        }
        tencentSDKMap.clear();
        for (Map.Entry<String, KSSDK> item : ksSdkMap.entrySet()) {
            KSSDK value = item.getValue();
            value.destroyInterstitial();
        }
        ksSdkMap.clear();
    }

    /**
     * Destroys the video-flow instance of each config entry other than the winner (loadKey) and
     * removes it from its map, so the winning wrapper stays available for the delivered view.
     */
    private void clearMemory() {
        clearMemory(fallsData);
        clearMemory(biddingData);
    }

    private void clearMemory(JSONArray data) {
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.length(); i++) {
            JSONObject job = data.optJSONObject(i);
            String plat = job.optString("plat");
            String id = job.optString("id");
            plat = plat.indexOf("-") > 0 ? plat.substring(0, plat.indexOf("-")) : plat;
            if (!id.equals(loadKey)) {
                switch (plat) {
                    case "gdt"://广点通
                        if (tencentSDKMap.get(id) != null) {
                            tencentSDKMap.get(id).destroyVideoFlow();
                            tencentSDKMap.remove(id);
                        }
                        break;
                    case "csj"://穿山甲
                    // "gm" entries were loaded through loadTT, so they are looked up in ttSdkMap
                    // as well.
                    case "gm":
                        if (ttSdkMap.get(id) != null) {
                            ttSdkMap.get(id).destroyVideoFlow();
                            ttSdkMap.remove(id);
                        }
                        break;
                    case "ks"://快手
                        if (ksSdkMap.get(id) != null) {
                            ksSdkMap.get(id).destroyVideoFlow();
                            ksSdkMap.remove(id);
                        }
                        break;
                    default:
                        break;
                }
            }
        }


    }
}
