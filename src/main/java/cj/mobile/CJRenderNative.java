/*
 * Loads one natively rendered ad for a position by starting several platform wrappers and keeping
 * the highest-priced result. loadAd resets state, parses a cached or freshly fetched configuration
 * in toJson, and posts runFallsSort and runBiddingSort to a background handler. sort launches
 * waterfall entries a few at a time, while sortBidding launches every bidding entry at once. Each
 * launch goes through a load* method that counts it as in flight and stores its wrapper by key;
 * the two item listeners lower those counts, track the best and second price, and refill or
 * finish. tempListener turns every outcome into one onLoad or onError for the caller after
 * biddingResult reports wins and losses, and the winner is then used through transformView,
 * bindMediaView and getRenderAdInfo.
 */
package cj.mobile;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cj.mobile.ad.BDSDK;
import cj.mobile.ad.FWSDK;
import cj.mobile.ad.JTSDK;
import cj.mobile.ad.KSSDK;
import cj.mobile.ad.QuMengSDK;
import cj.mobile.ad.TencentSDK;
import cj.mobile.ad.WangMSDK;
import cj.mobile.constants.RenderAdInfo;
import cj.mobile.listener.CJMediaListener;
import cj.mobile.listener.CJRenderListener;
import cj.mobile.utils.Common;
import cj.mobile.utils.HttpCallback;
import cj.mobile.utils.HttpCommon;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;
import cj.mobile.utils.NewLoadItemListener;
import cj.mobile.utils.SPUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An instance holds one load at a time: calling loadAd again resets counters and prices in
 * initData but keeps the wrapper maps, so wrappers from an earlier load stay until destroy or
 * until the same key is loaded again.
 */
public class CJRenderNative {

    /**
     * Runs sort and sortBidding on the looper of Common.threadFallsSort; it is rebuilt in
     * initData, so it is null until loadAd has run.
     */
    public Handler handlerSort;
    /**
     * Waterfall entries ("data") and bidding entries ("bid") from the configuration JSON; each
     * entry is read for plat, sort (its price), id and token.
     */
    public JSONArray fallsData;
    public JSONArray biddingData;
    /**
     * Next entry to visit in each list; each index is advanced before its entry is launched, so it
     * points one past the last entry taken.
     */
    public int fallsIndex;
    public int biddingIndex;
    /**
     * Entry counts of the two lists; fallsDataSize is also shortened once the waterfall is
     * settled, so that fallsIndex >= fallsDataSize marks it finished.
     */
    public int fallsDataSize;
    public int biddingDataSize;
    /**
     * isBiddingResult makes biddingResult run once; the two error flags mark each side failed;
     * isOnLoad is set when the final callback for the caller is sent.
     */
    public boolean isBiddingResult;
    public boolean isBiddingError;
    public boolean isFallsError;
    public boolean isOnLoad;
    /**
     * Pending error code and message, written just before an error runnable is posted and read
     * when it runs, so a later write replaces an earlier one.
     */
    public String code;
    public String errMsg;
    public final String adTypeStr = "renderNative";
    public String requestId;
    /**
     * From "lns": when 0 and Common.isHasSim is 0, "gdt" entries are skipped.
     */
    public int loadNoSim = 1;
    /**
     * Most waterfall loads in flight at once, from "con"; values below 1 fall back to 6.
     */
    public int parallelNum = 6;
    public Context context;
    public CJRenderListener listener;
    public String cjPosId;
    /**
     * From the "mId" config value; when nonzero, prices are scaled by (10000 - mId) / 10000, so
     * 2000 gives a factor of 0.8.
     */
    public int mId;
    /**
     * Highest ecPm reported so far; -1 means nothing has loaded, which the finish and error paths
     * test with loadPrice < 0 or >= 0.
     */
    public int loadPrice = -1;

    /**
     * Platform type and key of the current best ad, used to pick its wrapper from the maps; a
     * loadSuccessType of "destroy" makes the item listeners drop late results.
     */
    public String loadSuccessType;
    public String loadKey;

    /**
     * Loads launched and not yet answered in each list; raised in addLoadSize before the load is
     * posted and lowered in the item listeners.
     */
    public int fallsLoadSize;
    public int biddingLoadSize;

    /**
     * Whether the best ad came from the bidding list, plus the previous best's type, key, price
     * and origin; secondPrice is also raised by results that beat it without beating loadPrice.
     */
    public boolean loadIsBidding;
    public String secondType;
    public String secondLoadKey = "";
    public int secondPrice;
    public boolean secondIsBidding;

    /**
     * One wrapper per entry id for each plat value; a repeated id replaces its wrapper, and the
     * maps persist across loadAd calls until destroy clears them.
     */
    public Map<String, TencentSDK> tencentSDKMap = new HashMap<>();
    public Map<String, KSSDK> ksSDKMap = new HashMap<>();
    public Map<String, QuMengSDK> quMengSDKMap = new HashMap<>();
    public Map<String, BDSDK> bdSDKMap = new HashMap<>();
    public Map<String, FWSDK> fwSDKMap = new HashMap<>();
    public Map<String, WangMSDK> wmSDKMap = new HashMap<>();
    public Map<String, JTSDK> jtSDKMap = new HashMap<>();

    /**
     * Delay in ms before runTimeOut fires; the configuration's "load" value replaces it, with
     * values below 100 becoming 5000.
     */
    public int timeOut = 10000;
    public long startTime;
    /**
     * Set by runTimeOut; afterwards onLoad skips its wait-for-more checks and the item listeners
     * stop refilling and comparing.
     */
    public boolean isTimeOut = false;
    public boolean isVideoSound = false;
    /**
     * Returned by getRenderAdInfo when the loaded type matches no case.
     */
    public RenderAdInfo renderAdInfo = new RenderAdInfo();

    /**
     * 初始化数据
     */
    public void initData() {
        // Resets every per-load value but leaves parallelNum, loadNoSim, timeOut and the wrapper
        // maps as they were; loadPrice and secondPrice start at -1 so any real price beats them.
        mId = 0;
        loadKey = "";
        loadSuccessType = "";
        requestId = "";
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
        // The sort thread must be started before handlerSort is built on its looper, because
        // toJson posts to handlerSort, possibly within loadAd itself.
        Common.ThreadFallsStart();
        handlerSort = new Handler(Common.threadFallsSort.getLooper());
    }

    /**
     * Empty until toJson succeeds; then holds the cached reply's "rId" or a freshly created id.
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Starts one load: resets state, uses a cached configuration at once if one exists, arms the
     * timeout, and fetches the configuration again over HTTP.
     */
    public void loadAd(final Context context, String cjPosId, CJRenderListener listener) {
        this.listener = listener;
        this.context = context;
        this.cjPosId = cjPosId;
        initData();
        startTime = System.currentTimeMillis();
        LogUtils.logI("开始调用RenderNative", cjPosId);
        //1、拿缓存
        if (!SPUtils.getString(context, "ad" + this.cjPosId).equals("")) {
            // A cached configuration is parsed right away with an empty request id, so toJson
            // takes requestId from its "rId" field; the HTTP reply below then only refreshes the
            // cache for the next call.
            toJson(SPUtils.getString(context, "ad" + this.cjPosId), "");
        }
        // The timeout is armed after the cached parse so it uses that configuration's "load"
        // value; without a cache it uses the value left from an earlier load, 10000 at first.
        // removeCallbacks drops this instance's timer if one is still pending from a previous
        // call.
        Common.handlerCommon.removeCallbacks(runTimeOut);
        Common.handlerCommon.postDelayed(runTimeOut, timeOut);
        //2、发起网络请求
        Map<String, Object> map = new HashMap<>();
        map.put("appKey", Common.appKey);
        map.put("advertId", cjPosId);
        // The request sends the app key and position id; both callbacks decide what to do by
        // whether a cache exists.
        HttpUtils.httpPost(context, HttpCommon.Http_getAd, map, new HttpCallback() {
            @Override
            public void onError(IOException e) {
                //网络异常
                if (SPUtils.getString(context, "ad" + CJRenderNative.this.cjPosId).equals("")) {
                    // A network failure is reported only when there is no cache, since a cached
                    // configuration is already loading; both error runnables are posted so both
                    // sides count as failed and the caller gets one onError.
                    code = "CJ-10001";
                    errMsg = "网络状态较差，请稍后重试~";
                    Common.handlerCommon.post(runFallsError);
                    Common.handlerCommon.post(runBiddingError);
                }
            }

            @Override
            public void onSuccess(String json) {
                if (SPUtils.getString(context, "ad" + CJRenderNative.this.cjPosId).equals("")) {
                    // With no cache the fresh reply drives this load and gets a new request id;
                    // either way it is stored, so the next loadAd starts from it.
                    toJson(json, Common.createRequestId());
                }
                SPUtils.putString(context, "ad" + CJRenderNative.this.cjPosId, json);
            }
        });
    }


    /**
     * Fires timeOut ms after loadAd unless a final callback already went out. With some ad priced
     * it calls onLoad, which isTimeOut lets through even with loads still in flight; otherwise it
     * reports CJ-10008.
     */
    public Runnable runTimeOut = new Runnable() {
        @Override
        public void run() {
            if (!isOnLoad) {
                isTimeOut = true;
                if (loadPrice >= 0) {
                    tempListener.onLoad();
                } else {
                    code = "CJ-10008";
                    errMsg = "加载超时";
                    tempListener.onError(code, errMsg);
                }
            }
        }
    };
    /**
     * Marks the waterfall side failed; the caller's error is sent only once the bidding side has
     * also failed and nothing has been delivered.
     */
    public Runnable runFallsError = new Runnable() {
        @Override
        public void run() {
            isFallsError = true;
            if (isBiddingError && isFallsError && !isOnLoad) {
                tempListener.onError(code, errMsg);
            }
        }
    };
    /**
     * Marks the bidding side failed and sends the error when the waterfall side has failed too and
     * no ad is priced, so whichever of the two runnables runs second triggers the error.
     */
    public Runnable runBiddingError = new Runnable() {
        @Override
        public void run() {
            isBiddingError = true;
            if (isBiddingError && isFallsError && loadPrice < 0) {
                tempListener.onError(code, errMsg);
            }
        }
    };

    /**
     * 瀑布流开启竞争
     */
    private void sort(JSONArray data, int num, int size) {
        // Launches waterfall entries from num until size of them have been started or parallelNum
        // loads are in flight; an entry that cannot be launched adds one to size so the window
        // moves on. For example num 0, size 6 with one unknown plat at index 2 visits indexes 0
        // through 6. A null context fails the waterfall side with CJ-10006.
        if (context == null) {
            code = "CJ-10006";
            errMsg = "Context为null";
            Common.handlerCommon.post(runFallsError);
            return;
        }

        // The loop also stops at the end of the list, which fallsDataSize may already have
        // shortened.
        for (int i = num; i < num + size; ) {
            if (fallsDataSize - 1 < i) {
                break;
            }
            JSONObject jsonObject = data.optJSONObject(i);
            //更新index
            fallsIndex = i = i + 1;
            String plat = jsonObject.optString("plat");
            int sort = jsonObject.optInt("sort");
            String id = jsonObject.optString("id");
            // A plat such as "ks-2" is cut at its first dash to "ks"; a dash at position 0 leaves
            // the value whole, so it reaches the default case.
            if (plat != null && plat.indexOf("-") > 0) {
                plat = plat.substring(0, plat.indexOf("-"));
            }
            int price = sort;
            // With a nonzero mId the price compared here is scaled: sort 1000 with mId 2000 gives
            // (int)(1000 × 8000 / 10000) = 800. The wrapper still receives the unscaled sort
            // together with setDeduct(mId).
            if (mId != 0) {//扣量成功
                price = (int) (sort * (10000.0 - mId) / 10000.0);
            }
            // An entry priced below the current best ends the waterfall: fallsDataSize is cut to
            // this entry's index so no later entry is visited. When it is the first entry of this
            // call nothing was launched here, so onLoad is posted; it still waits if loads are in
            // flight and no timeout has happened.
            if (price < loadPrice) {
                LogUtils.logV("renderNative", "已有更高价格：" + plat + "-" + id);
                fallsDataSize = fallsIndex - 1;
                if (i - 1 == num) {
                    Common.handlerCommon.post(new Runnable() {
                        @Override
                        public void run() {
                            tempListener.onLoad();
                        }
                    });
                }
                return;
            }
            // Only the "ks" loader receives the token.
            String token = jsonObject.optString("token");

            // Each known plat launches only with a non-empty id and its Common load flag set;
            // otherwise it is logged and skipped by growing size.
            switch (plat) {
                case "gdt":
                    // With loadNoSim 0 and no SIM reported, "gdt" entries are skipped before the
                    // id is even checked.
                    if (loadNoSim == 0 && Common.isHasSim == 0) {
                        LogUtils.logV(adTypeStr + "----" + plat, "无手机卡，跳过");
                        size++;
                    } else {
                        if (!TextUtils.isEmpty(id)) {
                            if (Common.isLoadGDT) {
                                loadQQ(id.trim(), sort, false, ensureLoadItemListener);
                            } else {
                                size++;
                                LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                            }
                        } else {
                            size++;
                            LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        }
                    }
                    break;
                case "qm":
                    if (!TextUtils.isEmpty(id)) {
                        if (Common.isLoadQM) {
                            loadQM(id.trim(), sort, false, ensureLoadItemListener);
                        } else {
                            size++;
                            LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        }
                    } else {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "ks":
                    if (!TextUtils.isEmpty(id)) {
                        if (Common.isLoadKS) {
                            loadKS(id.trim(), token, sort, false, ensureLoadItemListener);
                        } else {
                            size++;
                            LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        }
                    } else {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "bd":
                    if (!TextUtils.isEmpty(id)) {
                        if (Common.isLoadBD) {
                            loadBD(id.trim(), sort, false, ensureLoadItemListener);
                        } else {
                            size++;
                            LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        }
                    } else {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "fw":
                    if (!TextUtils.isEmpty(id)) {
                        if (Common.isLoadFW) {
                            loadFW(id.trim(), sort, false, ensureLoadItemListener);
                        } else {
                            size++;
                            LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        }
                    } else {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "wm":
                    if (!TextUtils.isEmpty(id)) {
                        if (Common.isLoadWM) {
                            loadWM(id.trim(), sort, false, ensureLoadItemListener);
                        } else {
                            size++;
                            LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        }
                    } else {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "jt":
                    if (!TextUtils.isEmpty(id)) {
                        if (Common.isLoadJT) {
                            loadJT(id.trim(), sort, false, ensureLoadItemListener);
                        } else {
                            size++;
                            LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        }
                    } else {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                default:
                    size++;
                    LogUtils.logV(adTypeStr + "----" + plat, "未匹配的广告源类型");
                    break;
            }
            // Stop at the parallel limit; addLoadSize has already counted this launch, so the
            // count is current. Further entries start only when a failure frees a slot.
            if (fallsLoadSize >= parallelNum) {
                return;
            }
        }

        // With loads still in flight, their listener decides the outcome.
        if (fallsLoadSize > 0) {
            return;
        }
        // Nothing in flight, no price and the list exhausted, including an empty list: the
        // waterfall side fails with CJ-10004.
        if (loadPrice < 0 && fallsIndex >= fallsDataSize) {
            code = "CJ-10004";
            errMsg = "广告填充失败，请稍后尝试~";
            Common.handlerCommon.post(runFallsError);
        }
    }

    /**
     * 竞价开启竞争
     */
    private void sortBidding(JSONArray data, int biddingIndex) {
        // Launches every remaining bidding entry at once, with no parallel limit and no price
        // cutoff; skipped entries are only logged. A null context fails the bidding side with
        // CJ-10006.
        if (context == null) {
            code = "CJ-10006";
            errMsg = "Context为null";
            Common.handlerCommon.post(runBiddingError);
            return;
        }

        for (int i = biddingIndex; i < biddingDataSize; ) {
            JSONObject jsonObject = data.optJSONObject(i);
            //更新index
            this.biddingIndex = i = i + 1;

            String plat = jsonObject.optString("plat");
            int sort = jsonObject.optInt("sort");
            String id = jsonObject.optString("id");
            if (plat != null && plat.indexOf("-") > 0) {
                plat = plat.substring(0, plat.indexOf("-"));
            }

            String token = jsonObject.optString("token");


            switch (plat) {
                case "gdt":
                    if (loadNoSim == 0 && Common.isHasSim == 0) {
                        LogUtils.logV(adTypeStr + "----" + plat, "无手机卡，跳过");
                    } else {
                        if (!TextUtils.isEmpty(id)) {
                            if (Common.isLoadGDT) {
                                loadQQ(id.trim(), sort, true, biddingLoadItemListener);
                            } else {
                                LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                            }
                        } else {
                            LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        }
                    }
                    break;
                case "qm":
                    if (!TextUtils.isEmpty(id)) {
                        if (Common.isLoadQM) {
                            loadQM(id.trim(), sort, true, biddingLoadItemListener);
                        } else {
                            LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        }
                    } else {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "ks":
                    if (!TextUtils.isEmpty(id)) {
                        if (Common.isLoadKS) {
                            loadKS(id.trim(), token, sort, true, biddingLoadItemListener);
                        } else {
                            LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        }
                    } else {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "bd":
                    if (!TextUtils.isEmpty(id)) {
                        if (Common.isLoadBD) {
                            loadBD(id.trim(), sort, true, biddingLoadItemListener);
                        } else {
                            LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        }
                    } else {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "fw":
                    if (!TextUtils.isEmpty(id)) {
                        if (Common.isLoadFW) {
                            loadFW(id.trim(), sort, true, biddingLoadItemListener);
                        } else {
                            LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        }
                    } else {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "wm":
                    if (!TextUtils.isEmpty(id)) {
                        if (Common.isLoadWM) {
                            loadWM(id.trim(), sort, true, biddingLoadItemListener);
                        } else {
                            LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        }
                    } else {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "jt":
                    if (!TextUtils.isEmpty(id)) {
                        if (Common.isLoadJT) {
                            loadJT(id.trim(), sort, true, biddingLoadItemListener);
                        } else {
                            LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                        }
                    } else {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                default:
                    LogUtils.logV(adTypeStr + "----" + plat, "不在正规渠道内，请联系广告商且提供log日志");
                    break;
            }
        }

        // While bids are in flight biddingLoadItemListener decides; otherwise with no price the
        // bidding side fails with CJ-10004, which also happens at once for an empty bid list so an
        // error from the waterfall side can still reach the caller.
        if (biddingLoadSize > 0) {
            return;
        }
        if (loadPrice < 0) {
            code = "CJ-10004";
            errMsg = "广告填充失败，请稍后尝试~";
            Common.handlerCommon.post(runBiddingError);
        }
    }

    /**
     * 加载一条
     */
    private void loadKS(final String key, final String token, final int price, final boolean isBidding, final NewLoadItemListener itemListener) {
        // Counts the load on the calling thread before posting, so sort's parallel check sees it
        // immediately; the wrapper is created and started on Common.handlerCommon. Its load result
        // goes to itemListener and its ad events to tempListener.
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                ksSDKMap.put(key, new KSSDK().setIsBidding(isBidding));
                // The token goes to settAppKeyTemp, and here requestId comes before key in the
                // loadRenderNative arguments.
                ksSDKMap.get(key).settAppKeyTemp(token).setDeduct(mId).setPriceCpm(price).loadRenderNative(context, requestId, key, cjPosId, tempListener, itemListener);
            }
        });
    }

    /**
     * 加载一条
     */
    private void loadQM(final String key, final int price, final boolean isBidding, final NewLoadItemListener itemListener) {
        // Same pattern as loadKS; each wrapper's loadRenderNative takes the ids in its own order,
        // so argument lists are not interchangeable between loaders.
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                quMengSDKMap.put(key, new QuMengSDK().setIsBidding(isBidding));
                quMengSDKMap.get(key).setDeduct(mId).setPriceCpm(price).loadRenderNative(context, cjPosId, key, requestId, tempListener, itemListener);
            }
        });
    }

    /**
     * 加载一条
     */
    private void loadBD(final String key, final int price, final boolean isBidding, final NewLoadItemListener itemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                bdSDKMap.put(key, new BDSDK().setIsBidding(isBidding));
                bdSDKMap.get(key).setDeduct(mId).setPriceCpm(price).loadRenderNative(context, cjPosId, key, requestId, tempListener, itemListener);
            }
        });
    }

    /**
     * 加载一条
     */
    private void loadFW(final String key, final int price, final boolean isBidding, final NewLoadItemListener itemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                fwSDKMap.put(key, new FWSDK().setIsBidding(isBidding));
                fwSDKMap.get(key).setDeduct(mId).setPriceCpm(price).loadRenderNative(context, cjPosId, key, requestId, tempListener, itemListener);
            }
        });
    }


    /**
     * 加载一条
     */
    private void loadWM(final String key, final int price, final boolean isBidding, final NewLoadItemListener itemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                wmSDKMap.put(key, new WangMSDK().setIsBidding(isBidding));
                wmSDKMap.get(key).setDeduct(mId).setPriceCpm(price).loadRenderNative(context, cjPosId, key, requestId, tempListener, itemListener);
            }
        });
    }

    /**
     * 加载一条
     */
    private void loadJT(final String key, final int price, final boolean isBidding, final NewLoadItemListener itemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                jtSDKMap.put(key, new JTSDK().setIsBidding(isBidding));
                jtSDKMap.get(key).setDeduct(mId).setPriceCpm(price).loadRenderNative(context, cjPosId, key, requestId, tempListener, itemListener);
            }
        });
    }

    /**
     * 加载一条
     */
    private void loadQQ(final String key, final int price, final boolean isBidding, final NewLoadItemListener itemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                tencentSDKMap.put(key, new TencentSDK().setIsBidding(isBidding));
                // Here key comes before cjPosId, unlike the other loaders.
                tencentSDKMap.get(key).setDeduct(mId).setPriceCpm(price).loadRenderNative(context, key, cjPosId, requestId, tempListener, itemListener);
            }
        });
    }


    /**
     * Hands the winning ad's media to the wrapper picked by loadSuccessType and loadKey; only
     * "gdt", "qm", "ks", "fw" and "wm" have cases, and any other type does nothing. Before onLoad
     * the type and key still hold the best result so far and may change.
     */
    public void bindMediaView(Context activity, ViewGroup rlShow, CJMediaListener mediaListener) {
        switch (loadSuccessType) {
            case "gdt":
                tencentSDKMap.get(loadKey).bindMediaView(activity, rlShow, mediaListener);
                break;
            case "qm":
                quMengSDKMap.get(loadKey).bindMediaView(activity, rlShow, mediaListener);
                break;
            case "ks":
                ksSDKMap.get(loadKey).bindMediaView(activity, rlShow, mediaListener);
                break;
            case "fw":
                fwSDKMap.get(loadKey).bindMediaView(rlShow, mediaListener);
                break;
            case "wm":
                wmSDKMap.get(loadKey).bindMediaView(activity, rlShow, mediaListener);
                break;
        }
    }

    /**
     * 设置声音开关
     */
    public CJRenderNative setVideoSound(boolean isVideoSound) {
        // Returns this so the call can be chained.
        this.isVideoSound = isVideoSound;
        return this;
    }


    /**
     * Builds the view for the winning ad through its wrapper, passing the winner's key, price, mId
     * and the caller's listener to every wrapper but "gdt". Returns null when loadSuccessType
     * matches no case, such as before any ad loaded or after destroy.
     */
    public View transformView(Context context, ViewGroup viewGroup, List<View> clickViews) {
        View view = null;
        switch (loadSuccessType) {
            case "gdt":
                view = tencentSDKMap.get(loadKey).bindRenderView(context, viewGroup, clickViews);
                break;
            case "qm":
                view = quMengSDKMap.get(loadKey).bindRenderView(context, viewGroup, clickViews, loadKey, loadPrice, mId, listener);
                break;
            case "ks":
                view = ksSDKMap.get(loadKey).bindRenderView(context, viewGroup, clickViews, loadKey, loadPrice, mId, listener);
                break;
            case "bd":
                view = bdSDKMap.get(loadKey).bindRenderView(context, viewGroup, clickViews, loadKey, loadPrice, mId, listener);
                break;
            case "fw":
                view = fwSDKMap.get(loadKey).bindRenderView(context, viewGroup, clickViews, loadKey, loadPrice, mId, listener);
                break;
            case "wm":
                view = wmSDKMap.get(loadKey).bindRenderView(context, viewGroup, clickViews, loadKey, loadPrice, mId, listener);
                break;
            case "jt":
                view = jtSDKMap.get(loadKey).bindRenderView(context, viewGroup, clickViews, loadKey, loadPrice, mId, listener);
                break;
        }
        return view;
    }


    /**
     * Every wrapper reports ad events here, and the item listeners and timeout call its onLoad and
     * onError; it turns them into at most one final onLoad or onError for the caller, each posted
     * to Common.handlerCommon.
     */
    public CJRenderListener tempListener = new CJRenderListener() {
        @Override
        public void onLoad() {
            // Before a timeout, finishing waits until neither list has loads in flight or
            // unvisited entries; after a timeout it finishes with whatever was loaded.
            if (biddingLoadSize > 0 || fallsLoadSize > 0) {
                if (!isTimeOut) return;
            }
            if (fallsIndex < fallsDataSize || biddingIndex < biddingDataSize) {
                if (!isTimeOut) return;
            }
            // isOnLoad makes the final callback happen once.
            if (isOnLoad) return;
            // Reaching this point with no price means the entries ended without an ad, reported as
            // CJ-10004 through onError.
            if (loadPrice < 0) {
                code = "CJ-10004";
                errMsg = "广告填充失败，请稍后尝试~";
                tempListener.onError(code, errMsg);
                return;
            }
            isOnLoad = true;

            Common.handlerCommon.post(new Runnable() {
                @Override
                public void run() {
                    // biddingResult runs before the caller's onLoad, so wrappers learn of their
                    // win or loss first.
                    biddingResult();
                    if (listener != null) {
                        listener.onLoad();
                    }
                }
            });

        }

        @Override
        public void onClick() {
            // Ad events are forwarded on Common.handlerCommon with no once-only guard.
            Common.handlerCommon.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onClick();
                    }
                }
            });

        }

        @Override
        public void onShow() {
            Common.handlerCommon.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onShow();
                    }
                }
            });

        }

        @Override
        public void onError(String code, String e) {
            // Shares isOnLoad with onLoad, so an error after success, or a second error, is
            // dropped. biddingResult still runs, so each wrapper created during the load gets its
            // success or fail call; the posted runnable uses the parameters, which shadow the code
            // field.
            if (isOnLoad) return;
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
    };

    private void toJson(final String json, String request_id) {
        // Applies one configuration reply. Without Common.isInit both sides fail with CJ-10005; a
        // "code" of 1 loads both lists and settings and schedules both sorts; any other code
        // becomes "CJ-" plus that code with the reply's message; unparsable JSON gives CJ-10002.
        if (!Common.isInit) {
            code = "CJ-10005";
            errMsg = "请检查初始化是否成功";
            Common.handlerCommon.post(runFallsError);
            Common.handlerCommon.post(runBiddingError);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // This local code shadows the error field, which is why the error branch below assigns
            // CJRenderNative.this.code.
            int code = jsonObject.optInt("code");
            String msg = jsonObject.optString("message");
            if (code == 1) {
                fallsData = jsonObject.optJSONArray("data");//瀑布流
                biddingData = jsonObject.optJSONArray("bid");//竞价
                // An empty request_id means a cached reply, whose own "rId" is reused.
                if (request_id.equals("")) {
                    requestId = jsonObject.optString("rId");
                } else {
                    requestId = request_id;
                }
                // A missing or zero "con" gives parallelNum 6.
                parallelNum = jsonObject.optInt("con");
                if (parallelNum < 1) {
                    parallelNum = 6;
                }
                // A missing "lns" reads as 0, which turns on the no-SIM skip for "gdt"; a missing
                // "mId" reads as 0, which turns scaling off.
                loadNoSim = jsonObject.optInt("lns");//无卡不能拉取
                mId = jsonObject.optInt("mId");
                // Only values of 100 and up are kept: "load" of 50, or missing, becomes 5000 ms.
                // The timer armed in loadAd is not rescheduled here.
                timeOut = jsonObject.optInt("load");//加载超时时间
                if (timeOut < 100) {//没有或者为0
                    timeOut = 5000;
                }
                // A missing array counts as an empty list, which makes that side fail as soon as
                // its sort runs.
                fallsDataSize = fallsData == null ? 0 : fallsData.length();
                biddingDataSize = biddingData == null ? 0 : biddingData.length();
                LogUtils.logI(adTypeStr + "-http", requestId + "-" + parallelNum);
                // When Common.initState is 1 both sorts start 200 ms later; otherwise they are
                // queued at once. Both run on handlerSort's single looper, waterfall first, so
                // they never overlap.
                if (Common.initState == 1) {
                    LogUtils.logV(adTypeStr, "waitInit");
                    handlerSort.postDelayed(runFallsSort, 200);
                    handlerSort.postDelayed(runBiddingSort, 200);
                } else {
                    handlerSort.post(runFallsSort);
                    handlerSort.post(runBiddingSort);
                }
            } else {
                LogUtils.logV("http-code", code + "--" + msg);
                CJRenderNative.this.code = "CJ-" + code;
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
     * Refreshes renderAdInfo from the winning wrapper; when the type matches no case the last
     * value is returned, at first the RenderAdInfo built with the field.
     */
    public RenderAdInfo getRenderAdInfo() {
        switch (loadSuccessType) {
            case "gdt":
                renderAdInfo = tencentSDKMap.get(loadKey).getRenderAdInfo();
                break;
            case "qm":
                renderAdInfo = quMengSDKMap.get(loadKey).getRenderAdInfo();
                break;
            case "ks":
                renderAdInfo = ksSDKMap.get(loadKey).getRenderAdInfo();
                break;
            case "bd":
                renderAdInfo = bdSDKMap.get(loadKey).getRenderAdInfo();
                break;
            case "fw":
                renderAdInfo = fwSDKMap.get(loadKey).getRenderAdInfo();
                break;
            case "wm":
                renderAdInfo = wmSDKMap.get(loadKey).getRenderAdInfo();
                break;
            case "jt":
                renderAdInfo = jtSDKMap.get(loadKey).getRenderAdInfo();
                break;
        }
        return renderAdInfo;
    }

    public int getEcpm() {
        // Reports 0 whenever mId is 0; otherwise the best price as reported by the wrappers, or -1
        // if nothing loaded.
        if (mId == 0) {
            return 0;
        }
        return loadPrice;
    }

    private void fallsLoadSizeCut() {
        fallsLoadSize--;
    }

    private void fallsLoadSizeAdd() {
        fallsLoadSize++;
    }

    private void biddingLoadSizeCut() {
        biddingLoadSize--;
    }

    private void biddingLoadSizeAdd() {
        biddingLoadSize++;
    }

    /**
     * Picks the counter by list; the matching decrements happen in the two item listeners.
     */
    private void addLoadSize(boolean isBidding) {
        if (isBidding) {
            biddingLoadSizeAdd();
        } else {
            fallsLoadSizeAdd();
        }
    }

    public void biddingResult() {
        // Runs once per load, from the final onLoad or onError. It undoes the mId scaling on the
        // winning and second prices, records the win, sends a timing report, then gives the winner
        // the second price and other wrappers the winning price.
        if (isBiddingResult) return;
        isBiddingResult = true;
        //比价程序
        int bidWin = loadPrice;
        int bidSecond = secondPrice;

        if (mId != 0) {//扣量成功
            // Example: mId 2000 gives pricePer 0.8, so loadPrice 800 becomes 1000, and a
            // secondPrice of -1 becomes (int)(-1.25) = -1.
            double pricePer = (10000.0 - mId) / 10000.0;//比例
            bidWin = (int) (bidWin / pricePer);
            bidSecond = (int) (bidSecond / pricePer);
        }
        // After an error the recorded type is "" and the price -1, since nothing won.
        Common.setLastAdInfo(context, cjPosId, loadSuccessType, bidWin);
        //http日志
        long time = System.currentTimeMillis() - startTime;
        HttpUtils.sendHttpTask(context, cjPosId, mId, requestId, time);
        LogUtils.logV(adTypeStr, "sendTask");
        // A map entry whose key equals loadKey is the winner; each wrapper kind takes its own
        // arguments for biddingFail and biddingSuccess, here including loadIsBidding.
        for (Map.Entry<String, TencentSDK> entry : tencentSDKMap.entrySet()) {
            if (!entry.getKey().equals(loadKey)) {
                entry.getValue().biddingFail(bidWin, loadIsBidding, loadSuccessType);
            } else {
                entry.getValue().biddingSuccess(bidSecond);
            }
        }
        for (Map.Entry<String, KSSDK> entry : ksSDKMap.entrySet()) {
            if (!entry.getKey().equals(loadKey)) {
                entry.getValue().biddingFail(bidWin, loadSuccessType);
            } else {
                entry.getValue().biddingSuccess(bidSecond);
            }
        }

        for (Map.Entry<String, JTSDK> entry : jtSDKMap.entrySet()) {
            if (!entry.getKey().equals(loadKey)) {
                entry.getValue().biddingFail(bidWin, loadSuccessType);
            } else {
                entry.getValue().biddingSuccess(bidSecond);
            }
        }

        // In this map only the winner gets a call; the other entries receive nothing.
        for (Map.Entry<String, WangMSDK> entry : wmSDKMap.entrySet()) {
            if (entry.getKey().equals(loadKey)) {
                entry.getValue().biddingSuccess();
            }
        }

        for (Map.Entry<String, BDSDK> entry : bdSDKMap.entrySet()) {
            if (!entry.getKey().equals(loadKey)) {
                entry.getValue().biddingFail(bidWin);
            } else {
                entry.getValue().biddingSuccess(bidSecond);
            }
        }

        for (Map.Entry<String, FWSDK> entry : fwSDKMap.entrySet()) {
            if (!entry.getKey().equals(loadKey)) {
                entry.getValue().biddingFail(bidWin);
            } else {
                // This winner gets both the winning and the second price.
                entry.getValue().biddingSuccess(bidWin, bidSecond);
            }
        }
        for (Map.Entry<String, QuMengSDK> entry : quMengSDKMap.entrySet()) {
            if (!entry.getKey().equals(loadKey)) {
                entry.getValue().biddingFail(bidWin, loadSuccessType);
            } else {
                entry.getValue().biddingSuccess(bidSecond);
            }
        }
    }

    /**
     * Receives results of waterfall loads. Each result frees one slot; a failure refills it with
     * the next entry, and a success is compared against the best and second price until no
     * waterfall load is in flight.
     */
    public final NewLoadItemListener ensureLoadItemListener = new NewLoadItemListener() {
        @Override
        public void onShow(int ecPm) {

        }

        @Override
        public void onError(String type, String key) {
            // After destroy late results are ignored, before the counter is touched.
            if (loadSuccessType.equals("destroy")) return;
            fallsLoadSizeCut();
            // After a timeout the final callback has already gone out or is posted, so nothing is
            // refilled.
            if (isTimeOut) return;
            // With nothing in flight, the list exhausted and an ad priced, finish now; otherwise
            // start one more entry.
            if (fallsLoadSize <= 0 && fallsIndex >= fallsDataSize && loadPrice >= 0) {
                tempListener.onLoad();
                return;
            }
            handlerSort.post(new Runnable() {
                @Override
                public void run() {
                    // sort with size 1 launches the next launchable entry, or fails the waterfall
                    // side when the list is done, nothing is in flight and nothing is priced.
                    sort(fallsData, fallsIndex, 1);
                }
            });
        }

        @Override
        public void onLoad(String type, String key, int ecPm) {
            LogUtils.logV(adTypeStr + "-loadSuccess", type + "-" + key);
            if (loadSuccessType.equals("destroy")) return;
            fallsLoadSizeCut();
            if (isTimeOut) return;
            if (isOnLoad) return;
            // A higher price makes this result the best and pushes the previous best into the
            // second slot; a price between the two only raises secondPrice, leaving secondType and
            // secondLoadKey as they were. An equal price keeps the earlier result.
            if (ecPm > loadPrice) {
                secondType = loadSuccessType;
                secondPrice = loadPrice;
                secondIsBidding = loadIsBidding;
                loadIsBidding = false;
                secondLoadKey = loadKey;
                loadPrice = ecPm;
                loadSuccessType = type;
                loadKey = key;
            } else if (ecPm > secondPrice) {
                secondPrice = ecPm;
            }
            // When the last in-flight waterfall load answers, the list is cut at fallsIndex - 1 so
            // onLoad's unvisited-entries check passes: after launching indexes 0 to 5, fallsIndex
            // is 6 and fallsDataSize becomes 5. With loads still in flight a success only waits.
            if (fallsLoadSize <= 0) {
                //刷新真正的条数
                fallsDataSize = fallsIndex - 1;
                tempListener.onLoad();
                return;
            }
        }
    };
    /**
     * Receives results of bidding loads; all bids were launched together, so this listener mostly
     * waits for the last reply.
     */
    public final NewLoadItemListener biddingLoadItemListener = new NewLoadItemListener() {
        @Override
        public void onShow(int ecPm) {

        }

        @Override
        public void onError(String type, String key) {
            biddingLoadSizeCut();
            if (loadSuccessType.equals("destroy")) return;
            if (isTimeOut) return;
            // With no bid in flight and an ad priced, finish; otherwise runBiddingSort re-runs its
            // end checks and, with nothing in flight and no price, fails the bidding side.
            if (biddingLoadSize <= 0 && loadPrice >= 0) {
                tempListener.onLoad();
                return;
            }
            handlerSort.post(runBiddingSort);
        }

        @Override
        public void onLoad(String type, String key, int ecPm) {
            LogUtils.logV(adTypeStr + "-loadSuccess", type + "-" + key);
            biddingLoadSizeCut();
            if (loadSuccessType.equals("destroy")) return;
            if (isTimeOut) return;
            if (isOnLoad) return;
            if (ecPm > loadPrice) {
                secondType = loadSuccessType;
                secondPrice = loadPrice;
                secondIsBidding = loadIsBidding;
                // loadIsBidding marks the winner as coming from a bid; biddingResult passes it to
                // the fail calls of the "gdt" wrappers.
                loadIsBidding = true;
                secondLoadKey = loadKey;
                loadPrice = ecPm;
                loadSuccessType = type;
                loadKey = key;
            } else if (ecPm > secondPrice) {
                secondPrice = ecPm;
            }
            if (biddingLoadSize <= 0) {//所有竞价请求结束,进行比价
                // onLoad still waits for the waterfall side unless the timeout has fired.
                tempListener.onLoad();
                return;
            }
            // With bids still in flight this pass normally launches nothing and returns at its
            // in-flight check.
            handlerSort.post(runBiddingSort);
        }
    };

    public void destroy() {
        // Marks the instance destroyed so the item listeners ignore late results, cancels the
        // timeout, and releases and drops the stored wrappers; transformView and getRenderAdInfo
        // then match no type.
        loadSuccessType = "destroy";
        loadKey = "";
        Common.handlerCommon.removeCallbacks(runTimeOut);
        LogUtils.logV(adTypeStr + ":" + cjPosId, "destroy");
        for (Map.Entry<String, TencentSDK> entry : tencentSDKMap.entrySet()) {
            entry.getValue().destroyRenderNative();
        }
        tencentSDKMap.clear();
        for (Map.Entry<String, WangMSDK> entry : wmSDKMap.entrySet()) {
            entry.getValue().destroyRenderNative();
        }
        wmSDKMap.clear();
        for (Map.Entry<String, KSSDK> entry : ksSDKMap.entrySet()) {
            entry.getValue().destroyRenderNative();
        }
        ksSDKMap.clear();
        for (Map.Entry<String, QuMengSDK> entry : quMengSDKMap.entrySet()) {
            entry.getValue().destroy();
        }
        quMengSDKMap.clear();
        bdSDKMap.clear();
        for (Map.Entry<String, FWSDK> entry : fwSDKMap.entrySet()) {
            entry.getValue().destroyRenderNative();
        }
        fwSDKMap.clear();
        for (Map.Entry<String, JTSDK> entry : jtSDKMap.entrySet()) {
            entry.getValue().destroyRenderNative();
        }
        jtSDKMap.clear();
    }

    private void clearMemory() {
        clearMemory(fallsData);
        clearMemory(biddingData);
    }

    private void clearMemory(JSONArray data) {
        if (data == null) return;
        for (int i = 0; i < data.length(); i++) {
            JSONObject jsonObject = data.optJSONObject(i);
            String plat = jsonObject.optString("plat");
            String id = jsonObject.optString("id");
            if (plat != null && plat.indexOf("-") > 0) {
                plat = plat.substring(0, plat.indexOf("-"));
            }
            if (id.equals(loadKey)) continue;
            switch (plat) {
                case "gdt":
                    if (tencentSDKMap.get(id) != null) {
                        tencentSDKMap.get(id).destroyRenderNative();
                        tencentSDKMap.remove(id);
                    }
                    break;
                case "qm":
                    if (quMengSDKMap.get(id) != null) {
                        quMengSDKMap.get(id).destroy();
                        quMengSDKMap.remove(id);
                    }
                    break;
                case "ks":
                    if (ksSDKMap.get(id) != null) {
                        ksSDKMap.get(id).destroyRenderNative();
                        ksSDKMap.remove(id);
                    }
                    break;
                case "wm":
                    if (wmSDKMap.get(id) != null) {
                        wmSDKMap.get(id).destroyRenderNative();
                        wmSDKMap.remove(id);
                    }
                    break;
                case "jt":
                    if (jtSDKMap.get(id) != null) {
                        jtSDKMap.get(id).destroyRenderNative();
                        jtSDKMap.remove(id);
                    }
                    break;
                case "fw":
                    if (fwSDKMap.get(id) != null) {
                        fwSDKMap.get(id).destroyRenderNative();
                        fwSDKMap.remove(id);
                    }
                    break;
            }
        }
    }

    public Runnable runFallsSort = new Runnable() {
        @Override
        public void run() {
            // Starts the waterfall at fallsIndex with a window of parallelNum entries; posted by
            // toJson.
            sort(fallsData, fallsIndex, parallelNum);
        }
    };
    public Runnable runBiddingSort = new Runnable() {
        @Override
        public void run() {
            // Launches remaining bids from biddingIndex; posted by toJson and reposted by the
            // bidding listener to rerun its end checks.
            sortBidding(biddingData, biddingIndex);
        }
    };


}
