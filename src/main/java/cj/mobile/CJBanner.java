/*
 * Loads one banner ad for a position by running several ad-platform wrappers and keeping the
 * highest reported price. loadAd resets state and reads a cached server config, or the HTTP
 * response when nothing is cached. toJson splits that config into a waterfall list and a bidding
 * list, which sort and sortBidding dispatch on a dedicated sort thread, at most parallelNum
 * requests at a time per list. Each request reports back through ensureLoadItemListener or
 * biddingLoadItemListener, which update the shared counters and the winning price. tempListener
 * turns these results, the timeout and the error runnables into at most one onLoad or onError for
 * the caller, after which showAd places the winner and destroy releases wrappers.
 */
package cj.mobile;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import cj.mobile.ad.BDSDK;
import cj.mobile.ad.FWSDK;
import cj.mobile.ad.JYSDK;
import cj.mobile.ad.KSSDK;
import cj.mobile.ad.OctopusSDK;
import cj.mobile.ad.QuMengSDK;
import cj.mobile.ad.TTSDK;
import cj.mobile.ad.TaKuSDK;
import cj.mobile.ad.TencentSDK;
import cj.mobile.listener.CJBannerListener;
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

/**
 * Holds the state of one load at a time: a new loadAd call resets every counter and flag through
 * initData, while the per-platform wrapper maps keep their entries until clearMemory or destroy
 * removes them.
 */
public class CJBanner {
    public Activity activity;
    public final String adTypeStr = "banner";
    /**
     * Position id given to loadAd; it is also the suffix of the SharedPreferences key "ad" +
     * cjPosId that caches the server config.
     */
    public String cjPosId;
    /**
     * Set in loadAd and subtracted from the current time in biddingResult to report how long the
     * load took.
     */
    public long startTime;
    /**
     * code and errMsg are written before an error runnable is posted, because those runnables read
     * them instead of taking arguments.
     */
    public String code;
    public String errMsg;
    /**
     * Caller callbacks; the SDK wrappers never call it directly, only tempListener does, on
     * Common.handlerCommon.
     */
    public CJBannerListener listener;


    /**
     * width and height are passed only to the wrappers whose loadBanner takes a size (TaKuSDK,
     * QuMengSDK, KSSDK, TTSDK, JYSDK, BDSDK).
     */
    public int width;
    public int height;
    //基础参数
    public JSONArray fallsData;
    /**
     * The "bid" array of the config; every entry is started, with no price floor, unlike the
     * waterfall list.
     */
    public JSONArray biddingData;
    /**
     * Maximum number of requests in flight per list; config values below 1 fall back to 6.
     */
    public int parallelNum = 6;
    /**
     * Deduction out of 10000 applied to configured prices: a waterfall item keeps (10000 - mId) /
     * 10000 of its price, so mId 2000 keeps 80%.
     */
    public int mId;
    /**
     * Taken from the cached config's "rId", or generated by Common.createRequestId when the fresh
     * HTTP response is used.
     */
    public String requestId;
    public int biddingDataSize;
    /**
     * fallsDataSize starts as the waterfall length but is lowered to stop the waterfall early once
     * a better price is known.
     */
    public int fallsDataSize;
    public int fallsLoadSize; //当前瀑布流请求的数量
    public int biddingLoadSize; //当前竞价请求的数量
    /**
     * True when the current winner came from the bidding list; passed to TencentSDK.biddingFail in
     * biddingResult.
     */
    public boolean loadIsBidding;
    public int fallsIndex; //当前瀑布流的加载位置
    public int biddingIndex; //当前竞价的加载位置
    /**
     * Makes biddingResult run once per load even though tempListener and showAd both call it.
     */
    public boolean isBiddingResult;
    /**
     * Exposed through getAdType; set to the winning tag on load and overwritten by the item
     * listeners' onShow mapping.
     */
    public String adType = "";
    //记录数据
    public String loadKey;
    /**
     * Platform tag of the current winner: "" means none, and "destroy" after destroy(), which
     * every listener and showAd check.
     */
    public String loadSuccessType;
    /**
     * Price of the current winner; -1 means nothing has loaded yet, which tempListener and the
     * runnables use to choose error over success.
     */
    public int loadPrice = -1;
    /**
     * Best losing price, reported to the winner as its clearing price in biddingResult.
     */
    public int secondPrice;
    public boolean isShowPadding;
    /**
     * Set once the caller has been given onLoad or onError; later terminal events and init polling
     * are then ignored.
     */
    public boolean isOnLoad;

    /**
     * Wrappers receive this listener, so their click, close and show events are forwarded through
     * Common.handlerCommon to the caller, and their terminal events pass the same gates as the
     * internal ones.
     */
    public CJBannerListener tempListener = new CJBannerListener() {
        @Override
        public void onClick() {
            Common.handlerCommon.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onClick();
                }
            });

        }

        @Override
        public void onClose() {
            Common.handlerCommon.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onClose();
                }
            });

        }

        @Override
        public void onError(String code, String errMsg) {
            // isOnLoad is set synchronously before posting, so a second error or a later onLoad
            // within the same load cannot reach the caller.
            if (!isOnLoad) {
                isOnLoad = true;
                Common.handlerCommon.post(new Runnable() {
                    @Override
                    public void run() {
                        // biddingResult runs before the caller's onError so losing wrappers are
                        // notified even when nothing filled.
                        biddingResult();
                        if (listener != null) listener.onError(code, errMsg);
                    }
                });
            }
        }

        @Override
        public void onLoad() {
            // Completion waits until no request of either list is in flight; a timeout skips that
            // wait so the best price so far is delivered.
            if ((biddingLoadSize <= 0 && fallsLoadSize <= 0) || isTimeOut) {

                boolean fallsSortOver = fallsIndex >= fallsDataSize || isTimeOut;
                boolean biddingSortOver = biddingIndex >= biddingDataSize || isTimeOut;
                // Both lists must also have no entries left to start: a load that finishes while
                // fallsIndex < fallsDataSize returns here and waits for the next item's result.
                if (!fallsSortOver || !biddingSortOver) return;
                if (!isOnLoad) {
                    // No wrapper reported a price, so the finished load becomes a fill failure
                    // through onError rather than a success.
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
                            biddingResult();
                            // adType is copied from loadSuccessType only here, since showAd later
                            // clears loadSuccessType.
                            adType = loadSuccessType;
                            if (listener != null)
                                listener.onLoad();
                        }
                    });
                }
            }
        }

        @Override
        public void onShow() {
            Common.handlerCommon.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onShow();
                }
            });

        }
    };
    /**
     * One wrapper per advert id and platform; the load methods create an entry on first use and
     * reuse it on later loads, and showAd looks up the winner by loadKey.
     */
    public Map<String, TTSDK> ttSdkMap = new HashMap<>();
    public Map<String, TencentSDK> tencentSDKMap = new HashMap<>();
    public Map<String, TaKuSDK> tkSDKMap = new HashMap<>();
    public Map<String, KSSDK> ksSDKMap = new HashMap<>();
    public Map<String, QuMengSDK> qmSDKMap = new HashMap<>();
    public Map<String, BDSDK> bdSDKMap = new HashMap<>();
    public Map<String, JYSDK> jySDKMap = new HashMap<>();
    public Map<String, OctopusSDK> octopusSDKMap = new HashMap<>();
    public Map<String, FWSDK> fwSDKMap = new HashMap<>();

    /**
     * Delay for runTimeOut; toJson replaces it with the config's "load" value, but only a cached
     * config parsed before loadAd posts the timer affects the current load.
     */
    public int timeOut = 10000;
    /**
     * Once set, both item listeners ignore further results and tempListener.onLoad stops waiting
     * for in-flight requests.
     */
    public boolean isTimeOut = false;
    /**
     * If nothing was delivered yet, a recorded price still wins when time runs out; otherwise the
     * caller gets CJ-10008.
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
     * runFallsError and runBiddingError each set their own flag, and the error reaches
     * tempListener only in whichever runs second, so one list failing alone never ends the load.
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
    public boolean isFallsError;
    public Runnable runBiddingError = new Runnable() {
        @Override
        public void run() {
            isBiddingError = true;
            if (isBiddingError && isFallsError && loadPrice < 0) {
                tempListener.onError(code, errMsg);
            }
        }
    };
    public boolean isBiddingError;
    //排序开始
    public Handler handlerSort;
    /**
     * Polls every 200 ms while Common.initState is not 2, and stops polling once a result was
     * delivered.
     */
    public Runnable runSortFirst = new Runnable() {
        @Override
        public void run() {
            if (Common.initState == 2) {
                handlerSort.post(runBiddingSort);
                handlerSort.post(runFallsSort);
            } else {
                if (isOnLoad) return;
                LogUtils.logV("banner", "waitInit");
                handlerSort.postDelayed(runSortFirst, 200);
            }
        }
    };
    /**
     * Starts from fallsIndex, so each rerun continues with the first waterfall entry not yet
     * tried.
     */
    public Runnable runFallsSort = new Runnable() {
        @Override
        public void run() {
            sort(fallsData, fallsIndex, parallelNum);
        }
    };
    /**
     * Likewise resumes at biddingIndex, which is how a failed or finished bid lets the next
     * bidding entries start.
     */
    public Runnable runBiddingSort = new Runnable() {
        @Override
        public void run() {
            sortBidding(biddingData, biddingIndex);
        }
    };
    //排序结束
    //加载回调
    public NewLoadItemListener ensureLoadItemListener = new NewLoadItemListener() {
        // Waterfall results: each one frees a slot through fallsLoadSizeCut before the destroy and
        // timeout checks can return.
        @Override
        public void onError(String adType, String adId) {
            if (loadSuccessType.equals("destroy")) return;
            fallsLoadSizeCut();
            if (isTimeOut) return;
            // With requests still pending, entries left, or no price yet, exactly one more
            // waterfall entry is started to refill the freed slot; when the list is exhausted that
            // call only runs the after-loop fill-failure check.
            if (fallsLoadSize > 0 || fallsIndex < fallsDataSize || loadPrice < 0) {
                handlerSort.post(new Runnable() {
                    @Override
                    public void run() {
                        sort(fallsData, fallsIndex, 1);
                    }
                });
            } else {
                tempListener.onLoad();
            }
        }

        // Prices from the waterfall are compared against every earlier result of both lists, so a
        // waterfall load can displace a bid winner.
        @Override
        public void onLoad(String adType, String adId, int price) {
            LogUtils.logV("banner-loadSuccess", adType + "-" + adId);
            if (loadSuccessType.equals("destroy")) return;
            fallsLoadSizeCut();
            if (isTimeOut) return;
            // Only a strictly higher price replaces the winner, and the previous winner becomes
            // secondPrice. Loads at 300 then 500 leave loadPrice 500 and secondPrice 300; a later
            // 400 becomes secondPrice.
            if (price > loadPrice) {
                secondPrice = loadPrice;
                loadIsBidding = false;
                loadPrice = price;
                loadSuccessType = adType;
                loadKey = adId;
            } else if (price > secondPrice) {
                secondPrice = price;
            }
            // When the last in-flight waterfall request finishes with a result, fallsDataSize
            // drops below fallsIndex so no later sort call starts another entry.
            if (fallsLoadSize <= 0) {
                fallsDataSize = fallsIndex - 1;
                tempListener.onLoad();
            }
        }

        // Maps the platform id reported on show to a short tag; ids not listed leave adType
        // unchanged.
        @Override
        public void onShow(int platId) {
            switch (platId) {
                case 27:
                    CJBanner.this.adType = "as";
                    break;
                case 21:
                    CJBanner.this.adType = "bd";
                    break;
                case 16:
                    CJBanner.this.adType = "gdt";
                    break;
                case 13:
                    CJBanner.this.adType = "csj";
                    break;
                case 19:
                    CJBanner.this.adType = "ks";
                    break;
                case 9:
                    CJBanner.this.adType = "sig";
                    break;
            }
        }
    };
    /**
     * Bidding results: unlike the waterfall listener, the slot is freed before the destroy check.
     */
    public final NewLoadItemListener biddingLoadItemListener = new NewLoadItemListener() {
        @Override
        public void onError(String adType, String adId) {
            biddingLoadSizeCut();
            if (loadSuccessType.equals("destroy")) return;
            if (isTimeOut) return;
            // Retrying runBiddingSort resumes at biddingIndex; when every entry was already
            // started it only runs the after-loop fill-failure check.
            if (biddingLoadSize > 0 || loadPrice < 0) {
                handlerSort.post(runBiddingSort);
            } else {
                tempListener.onLoad();
            }
        }

        @Override
        public void onLoad(String adType, String adId, int price) {
            LogUtils.logV("banner-loadSuccess", adType + "-" + adId);
            biddingLoadSizeCut();
            if (loadSuccessType.equals("destroy")) return;
            if (isTimeOut) return;
            // Same price ordering as the waterfall listener, with loadIsBidding set to true for a
            // bid winner.
            if (price > loadPrice) {
                secondPrice = loadPrice;
                loadIsBidding = true;
                loadPrice = price;
                loadSuccessType = adType;
                loadKey = adId;
            } else if (price > secondPrice) {
                secondPrice = price;
            }
            // Any other bids still in flight postpone completion, and runBiddingSort is posted so
            // entries beyond the first parallelNum get started.
            if (biddingLoadSize <= 0) {
                tempListener.onLoad();
            } else {
                handlerSort.post(runBiddingSort);
            }
        }

        @Override
        public void onShow(int platId) {
            switch (platId) {
                case 27:
                    CJBanner.this.adType = "as";
                    break;
                case 21:
                    CJBanner.this.adType = "bd";
                    break;
                case 16:
                    CJBanner.this.adType = "gdt";
                    break;
                case 13:
                    CJBanner.this.adType = "csj";
                    break;
                case 19:
                    CJBanner.this.adType = "ks";
                    break;
                case 9:
                    CJBanner.this.adType = "sig";
                    break;
            }
        }
    };
    //加载回调


    private void addLoadSize(boolean isBidding) {
        // Counts the request before its load is posted, so the parallel limit and pending checks
        // in sort and sortBidding see it at once.
        if (isBidding) {
            biddingLoadSizeAdd();
        } else {
            fallsLoadSizeAdd();
        }
    }

    private void fallsLoadSizeAdd() {
        fallsLoadSize++;
    }

    private void fallsLoadSizeCut() {
        fallsLoadSize--;
    }

    private void biddingLoadSizeAdd() {
        biddingLoadSize++;
    }

    private void biddingLoadSizeCut() {
        biddingLoadSize--;
    }

    /**
     * Starts up to size waterfall entries from index on the sort thread, stopping when the
     * parallel limit is reached, the list ends, or an entry's net price cannot beat the current
     * winner.
     */
    private void sort(final JSONArray data, int index, int size) {
        for (int i = index; i < index + size; i++) {
            // Uses fallsDataSize, not data.length(), so a shortened waterfall ends here.
            if (fallsDataSize - 1 < i) {
                break;
            }
            JSONObject jsonItem = data.optJSONObject(i);
            // fallsIndex is advanced before the price check, so a rejected entry is counted as
            // tried.
            fallsIndex = i + 1;
            String plat = jsonItem.optString("plat");
            int sort = jsonItem.optInt("sort");
            String advertId = jsonItem.optString("id");
            // Drops any suffix after the first dash, so "csj-2" is treated as "csj"; a leading
            // dash (index 0) is left as is.
            if ((plat != null) && (plat.indexOf("-") > 0)) {
                plat = plat.substring(0, plat.indexOf("-"));
            }
            // 扣除比例后的价格
            int priceTemp = sort;
            if (mId != 0) {
                // For example sort 1000 with mId 2000 gives 1000 * 8000 / 10000 = 800, the figure
                // compared with loadPrice.
                priceTemp = (int) (sort * (10000.0d - mId) / 10000.0d);
            }
            // An entry priced below the current winner ends the waterfall: fallsDataSize is cut to
            // exclude it and every later entry.
            if (priceTemp < loadPrice) {
                LogUtils.logV("banner", "已有更高价格：" + plat + "-" + advertId);
                fallsDataSize = fallsIndex - 1;
                // When the very first entry of this call is rejected no request was started here,
                // so completion has to be triggered directly.
                if (i == index) {
                    Common.handlerCommon.post(new Runnable() {
                        @Override
                        public void run() {
                            tempListener.onLoad();
                        }
                    });
                }
                return;
            }
            String token = jsonItem.optString("token");
            switch (plat) {
                case "gdt": {
                    if (!TextUtils.isEmpty(advertId) && Common.isLoadGDT) {
                        loadQQ(advertId.trim(), sort, false, ensureLoadItemListener);
                    } else {
                        // A skipped entry widens the window by one so the call still tries to
                        // start size requests; with index 0, size 3 and one skip, the loop reaches
                        // i = 3.
                        size++;
                        LogUtils.logV("banner----" + plat, "未初始化，跳过");
                    }
                }
                break;
                case "gm": {
                    if (!TextUtils.isEmpty(advertId) && Common.isLoadGM) {
                        loadTT(advertId.trim(), sort, false, ensureLoadItemListener);
                    } else {
                        size++;
                        LogUtils.logV("banner----" + plat, "未初始化，跳过");
                    }
                }
                break;
                case "csj": {
                    if (!TextUtils.isEmpty(advertId) && Common.isLoadCSJ) {
                        loadTT(advertId.trim(), sort, false, ensureLoadItemListener);
                    } else {
                        size++;
                        LogUtils.logV("banner----" + plat, "未初始化，跳过");
                    }
                }
                break;
                case "bd": {
                    if (!TextUtils.isEmpty(advertId) && Common.isLoadBD) {
                        loadBD(advertId.trim(), sort, token, false, ensureLoadItemListener);
                    } else {
                        size++;
                        LogUtils.logV("banner----" + plat, "未初始化，跳过");
                    }
                }
                break;
                case "ks": {
                    if (!TextUtils.isEmpty(advertId) && Common.isLoadKS) {
                        loadKS(advertId.trim(), sort, false, ensureLoadItemListener);
                    } else {
                        size++;
                        LogUtils.logV("banner----" + plat, "未初始化，跳过");
                    }
                }
                break;
                case "jy": {
                    if (!TextUtils.isEmpty(advertId) && Common.isLoadJY) {
                        loadJY(advertId.trim(), sort, false, ensureLoadItemListener);
                    } else {
                        size++;
                        LogUtils.logV("banner----" + plat, "未初始化，跳过");
                    }
                }
                break;
                case "tk": {
                    if (!TextUtils.isEmpty(advertId) && Common.isLoadTK) {
                        loadTK(advertId.trim(), sort, false, ensureLoadItemListener);
                    } else {
                        size++;
                        LogUtils.logV("banner----" + plat, "未初始化，跳过");
                    }
                }
                break;
                case "qm": {
                    if (!TextUtils.isEmpty(advertId) && Common.isLoadQM) {
                        loadQM(advertId.trim(), sort, false, ensureLoadItemListener);
                    } else {
                        size++;
                        LogUtils.logV("banner----" + plat, "未初始化，跳过");
                    }
                }
                break;
                case "zy": {
                    if (!TextUtils.isEmpty(advertId) && Common.isLoadZY) {
                        loadZY(advertId.trim(), sort, false, ensureLoadItemListener);
                    } else {
                        size++;
                        LogUtils.logV("banner----" + plat, "未初始化，跳过");
                    }
                }
                break;
                case "fw": {
                    if (!TextUtils.isEmpty(advertId) && Common.isLoadFW) {
                        loadFW(advertId.trim(), sort, false, ensureLoadItemListener);
                    } else {
                        size++;
                        LogUtils.logV("banner----" + plat, "未初始化，跳过");
                    }
                }
                break;
                default: {
                    size++;
                    LogUtils.logV("banner----" + plat, "不在正规渠道内，请联系广告商且提供log日志");
                }
            }
            // Stops once parallelNum requests are pending; the item listener restarts the
            // waterfall as slots free up.
            if (fallsLoadSize >= parallelNum) {
                return;
            }
        }
        // In-flight requests will report later, so the failure check below is left to their
        // callbacks.
        if (fallsLoadSize > 0) return;
        // Fill failure of the waterfall is declared only when nothing loaded and every entry has
        // been tried.
        if (loadPrice < 0 && fallsIndex >= fallsDataSize) {
            code = "CJ-10004";
            errMsg = "广告填充失败，请稍后尝试~";
            Common.handlerCommon.post(runFallsError);
        }
    }

    /**
     * Starts every bidding entry from index on the sort thread until parallelNum bids are in
     * flight; skipped entries do not count towards the limit.
     */
    private void sortBidding(JSONArray data, int index) {
        for (; index < biddingDataSize; index++) {
            JSONObject jsonItem = data.optJSONObject(index);
            biddingIndex = index + 1;
            String plat = jsonItem.optString("plat");
            int sort = jsonItem.optInt("sort");
            String advertId = jsonItem.optString("id");
            if ((plat != null) && (plat.indexOf("-") > 0)) {
                plat = plat.substring(0, plat.indexOf("-"));
            }
            String token = jsonItem.optString("token");
            switch (plat) {
                case "gdt": {
                    if (!TextUtils.isEmpty(advertId) && Common.isLoadGDT) {
                        loadQQ(advertId.trim(), sort, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV("banner----" + plat, "未初始化，跳过");
                    }
                }
                break;
                case "gm": {
                    if (!TextUtils.isEmpty(advertId) && Common.isLoadGM) {
                        loadTT(advertId.trim(), sort, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV("banner----" + plat, "未初始化，跳过");
                    }
                }
                break;
                case "csj": {
                    if (!TextUtils.isEmpty(advertId) && Common.isLoadCSJ) {
                        loadTT(advertId.trim(), sort, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV("banner----" + plat, "未初始化，跳过");
                    }
                }
                break;
                case "bd": {
                    if (!TextUtils.isEmpty(advertId) && Common.isLoadBD) {
                        loadBD(advertId.trim(), sort, token, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV("banner----" + plat, "未初始化，跳过");
                    }
                }
                break;
                case "ks": {
                    if (!TextUtils.isEmpty(advertId) && Common.isLoadKS) {
                        loadKS(advertId.trim(), sort, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV("banner----" + plat, "未初始化，跳过");
                    }
                }
                break;
                case "jy": {
                    if (!TextUtils.isEmpty(advertId) && Common.isLoadJY) {
                        loadJY(advertId.trim(), sort, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV("banner----" + plat, "未初始化，跳过");
                    }
                }
                break;
                case "tk": {
                    if (!TextUtils.isEmpty(advertId) && Common.isLoadTK) {
                        loadTK(advertId.trim(), sort, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV("banner----" + plat, "未初始化，跳过");
                    }
                }
                break;
                case "qm": {
                    if (!TextUtils.isEmpty(advertId) && Common.isLoadQM) {
                        loadQM(advertId.trim(), sort, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV("banner----" + plat, "未初始化，跳过");
                    }
                }
                break;
                case "zy": {
                    if (!TextUtils.isEmpty(advertId) && Common.isLoadZY) {
                        loadZY(advertId.trim(), sort, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV("banner----" + plat, "未初始化，跳过");
                    }
                }
                break;
                case "fw": {
                    if (!TextUtils.isEmpty(advertId) && Common.isLoadFW) {
                        loadFW(advertId.trim(), sort, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV("banner----" + plat, "未初始化，跳过");
                    }
                }
                break;
                default: {
                    LogUtils.logV("banner----" + plat, "不在正规渠道内，请联系广告商且提供log日志");
                }
            }
            // biddingIndex was already advanced, so the next runBiddingSort continues after this
            // entry.
            if (biddingLoadSize >= parallelNum) return;
        }
        if (biddingLoadSize > 0) return;
        // Reached only with no bid pending; a bid failure is reported only when no price exists
        // from either list.
        if (loadPrice < 0) {
            code = "CJ-10004";
            errMsg = "广告填充失败，请稍后尝试~";
            Common.handlerCommon.post(runBiddingError);
        }
    }

    /**
     * All load methods follow one pattern: count the request, then on Common.handlerCommon create
     * or reuse the wrapper for this id, apply the deduction and configured price, and call
     * loadBanner with tempListener and the given item listener.
     */
    private void loadQQ(final String advertId, final int sort, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                if (tencentSDKMap.get(advertId) == null) {
                    // setIsBidding is applied only when the wrapper is created; a reused wrapper
                    // keeps its earlier value.
                    tencentSDKMap.put(advertId, new TencentSDK().setIsBidding(isBidding));
                }
                tencentSDKMap.get(advertId).setDeduct(mId).setPriceCpm(sort).loadBanner(activity, cjPosId, requestId, advertId, tempListener, loadItemListener);
            }
        });

    }

    private void loadZY(final String advertId, final int sort, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                if (octopusSDKMap.get(advertId) == null) {
                    octopusSDKMap.put(advertId, new OctopusSDK().setIsBidding(isBidding));
                }
                octopusSDKMap.get(advertId).setDeduct(mId).setPriceCpm(sort).loadBanner(activity, cjPosId, advertId, requestId, tempListener, loadItemListener);
            }
        });

    }

    private void loadTK(final String advertId, final int sort, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                if (tkSDKMap.get(advertId) == null) {
                    tkSDKMap.put(advertId, new TaKuSDK().setIsBidding(isBidding));
                }
                tkSDKMap.get(advertId).setDeduct(mId).setPriceCpm(sort).loadBanner(activity, cjPosId, requestId, advertId, width, height, tempListener, loadItemListener);
            }
        });
    }

    private void loadQM(final String advertId, final int sort, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                if (qmSDKMap.get(advertId) == null) {
                    qmSDKMap.put(advertId, new QuMengSDK().setIsBidding(isBidding));
                }
                qmSDKMap.get(advertId).setDeduct(mId).setPriceCpm(sort).loadBanner(activity, cjPosId, requestId, advertId, width, height, tempListener, loadItemListener);
            }
        });
    }

    private void loadKS(final String advertId, final int sort, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                if (ksSDKMap.get(advertId) == null) {
                    ksSDKMap.put(advertId, new KSSDK().setIsBidding(isBidding));
                }
                ksSDKMap.get(advertId).setDeduct(mId).setPriceCpm(sort).loadBanner(activity, cjPosId, requestId, advertId, width, height, tempListener, loadItemListener);
            }
        });
    }

    private void loadTT(final String advertId, final int sort, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                if (ttSdkMap.get(advertId) == null) {
                    ttSdkMap.put(advertId, new TTSDK().setIsBidding(isBidding));
                }
                ttSdkMap.get(advertId).setDeduct(mId).setPriceCpm(sort).loadBanner(activity, cjPosId, requestId, advertId, width, height, tempListener, loadItemListener);
            }
        });

    }

    private void loadJY(final String advertId, final int sort, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                if (jySDKMap.get(advertId) == null) {
                    jySDKMap.put(advertId, new JYSDK().setIsBidding(isBidding));
                }
                jySDKMap.get(advertId).setDeduct(mId).setPriceCpm(sort).loadBanner(activity, cjPosId, requestId, advertId, width, height, tempListener, loadItemListener);
            }
        });
    }

    private void loadFW(final String advertId, final int sort, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                if (fwSDKMap.get(advertId) == null) {
                    fwSDKMap.put(advertId, new FWSDK().setIsBidding(isBidding));
                }
                fwSDKMap.get(advertId).setDeduct(mId).setPriceCpm(sort).loadBanner(activity, cjPosId, requestId, advertId, tempListener, loadItemListener);
            }
        });
    }

    private void loadBD(final String advertId, final int sort, final String token, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                if (bdSDKMap.get(advertId) == null) {
                    bdSDKMap.put(advertId, new BDSDK().setIsBidding(isBidding));
                }
                // The entry's "token" field is the extra value passed through setIsContendAppKey
                // for this platform.
                bdSDKMap.get(advertId).setDeduct(mId).setIsContendAppKey(token).setPriceCpm(sort).loadBanner(activity, cjPosId, requestId, advertId, width, height, tempListener, loadItemListener);
            }
        });
    }

    /**
     * Parses the config JSON and starts both lists; every failure path posts both error runnables
     * so the paired-flag check in them reports exactly once.
     */
    private void toJson(String json, String rid) {
        if (!Common.isInit) {
            code = "CJ-10005";
            errMsg = "请检查初始化是否成功";
            Common.handlerCommon.post(runFallsError);
            Common.handlerCommon.post(runBiddingError);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.optInt("code");
            String message = jsonObject.optString("message");
            // Only code 1 counts as success; any other code is reported as "CJ-" plus that code
            // with the server message.
            if (code == 1) {
                fallsData = jsonObject.optJSONArray("data");
                biddingData = jsonObject.optJSONArray("bid");
                // An empty rid means the cached config is used, so the request id comes from its
                // "rId"; a fresh response gets the generated id.
                if (rid.equals("")) {
                    requestId = jsonObject.optString("rId");
                } else {
                    requestId = rid;
                }
                parallelNum = jsonObject.optInt("con");
                if (parallelNum < 1) {
                    parallelNum = 6;
                }
                mId = jsonObject.optInt("mId");
                timeOut = jsonObject.optInt("load");
                // Values under 100 ms fall back to 5000, so "load": 50 gives a 5000 ms timeout.
                if (timeOut < 100) {
                    timeOut = 5000;
                }
                // A missing "data" or "bid" array gives size 0, which makes that list finish at
                // once and hand over to its error check.
                fallsDataSize = fallsData == null ? 0 : fallsData.length();
                biddingDataSize = biddingData == null ? 0 : biddingData.length();
                LogUtils.logI("banner-http", requestId + "-" + parallelNum);
                // Sorting waits for Common.initState to leave 1; runSortFirst keeps polling until
                // it becomes 2.
                if (Common.initState == 1) {
                    LogUtils.logV("banner", "waitInit");
                    handlerSort.postDelayed(runSortFirst, 200);
                } else {
                    handlerSort.post(runFallsSort);
                    handlerSort.post(runBiddingSort);
                }
            } else {
                this.code = "CJ-" + code;
                errMsg = message;
                Common.handlerCommon.post(runFallsError);
                Common.handlerCommon.post(runBiddingError);
            }
        } catch (Exception e) {
            // Covers malformed JSON and any exception from the sort setup above.
            code = "CJ-10002";
            errMsg = "数据解析失败";
            Common.handlerCommon.post(runFallsError);
            Common.handlerCommon.post(runBiddingError);
        }

    }

    /**
     * Returns at once; the caller learns the outcome through listener, and a missing SDK init is
     * reported synchronously before any state is touched.
     */
    public void loadAd(final Activity activity, final String posId, final int width, final int height, final CJBannerListener listener) {
        if (!Common.isInit) {
            listener.onError("CJ-10005", "请检查初始化是否成功");
            return;
        }
        this.activity = activity;
        this.cjPosId = posId;
        this.listener = listener;
        this.width = width;
        this.height = height;
        final String spStringAdPostIdData;
        // initData must run before toJson and the timer, because it resets the counters they use
        // and creates handlerSort.
        initData();
        startTime = System.currentTimeMillis();
        LogUtils.logI("开始调用Banner", posId);
        spStringAdPostIdData = SPUtils.getString(activity, "ad" + cjPosId);
        // A cached config starts the load immediately; the network response then only refreshes
        // the cache for the next load.
        if (!spStringAdPostIdData.equals("")) {
            toJson(spStringAdPostIdData, "");

        }

        Common.handlerCommon.removeCallbacks(runTimeOut);
        // Any earlier pending timer is removed first so one instance has only one timeout running.
        Common.handlerCommon.postDelayed(runTimeOut, timeOut);
        String url = HttpCommon.Http_getAd;
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", Common.appKey);
        params.put("advertId", posId);
        HttpUtils.httpPost(activity, url, params, new HttpCallback() {
            @Override
            public void onError(IOException e) {
                // Network failure matters only when no cached config was used; otherwise the load
                // already in progress continues.
                if (spStringAdPostIdData.equals("")) {
                    code = "CJ-10001";
                    errMsg = "网络状态较差，请稍后重试~";
                    Common.handlerCommon.post(runFallsError);
                    Common.handlerCommon.post(runBiddingError);

                }
            }

            @Override
            public void onSuccess(String json) {
                if (spStringAdPostIdData.equals("")) {
                    toJson(json, Common.createRequestId());
                }
                // Every successful response overwrites the cache, whether or not it was used for
                // this load.
                SPUtils.putString(activity, "ad" + cjPosId, json);
            }
        });
    }

    /**
     * Resets per-load state to "nothing loaded" (prices -1, counters 0, flags false) and binds
     * handlerSort to the sort thread's looper, which is taken after Common.ThreadFallsStart so the
     * thread exists.
     */
    public void initData() {
        mId = 0;
        loadKey = "";
        loadSuccessType = "";
        requestId = "";
        adType = "";
        secondPrice = -1;
        biddingDataSize = 0;
        fallsDataSize = 0;
        loadIsBidding = false;
        isShowPadding = false;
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
        Common.ThreadFallsStart();
        handlerSort = new Handler(Common.threadFallsSort.getLooper());
    }

    /**
     * True between a successful load and showAd or destroy, since showAd clears loadSuccessType.
     */
    public boolean isValid() {
        return loadSuccessType != null && !loadSuccessType.equals("") && !loadSuccessType.equals("destroy");
    }

    /**
     * Shows the winner held under loadSuccessType and loadKey in the matching wrapper map, then
     * releases the other wrappers.
     */
    public void showAd(final ViewGroup container) {
        if (loadSuccessType.equals("destroy")) return;
        // Ensures win and loss notices are sent before the ad is shown; it does nothing if the
        // load already sent them.
        biddingResult();
        LogUtils.logV("banner-show", loadSuccessType + "-" + loadKey);
        if (loadSuccessType != null && !loadSuccessType.equals("")) {
            switch (loadSuccessType) {
                case "gdt":
                    tencentSDKMap.get(loadKey).showBanner(container);
                    break;
                case "gm":
                // "gm" and "csj" share ttSdkMap, matching loadTT being used for both.
                case "csj":
                    ttSdkMap.get(loadKey).showBanner(container);
                    break;
                case "bd":
                    bdSDKMap.get(loadKey).showBanner(container);
                    break;
                case "ks":
                    ksSDKMap.get(loadKey).showBanner(container);
                    break;
                case "tk":
                    tkSDKMap.get(loadKey).showBanner(container);
                    break;
                case "qm":
                    qmSDKMap.get(loadKey).showBanner(container);
                    break;
                case "zy":
                    octopusSDKMap.get(loadKey).showBanner(container);
                    break;
                case "jy":
                    jySDKMap.get(loadKey).showBanner(container);
                    break;
                case "fw":
                    fwSDKMap.get(loadKey).showBanner(container);
                    break;
            }
            // Clearing the type makes the ad single-use: a second showAd goes to the CJ-10007
            // error path.
            loadSuccessType = "";
            clearMemory(loadKey);
        } else {
            listener.onError("CJ-10007", "请先确认load成功，再进行展示");
            return;
        }
    }

    /**
     * Releases the wrapper of every configured entry except extraId, the one just shown.
     */
    private void clearMemory(final String extraId) {
        clearMemory(fallsData, extraId);
        clearMemory(biddingData, extraId);
    }

    private void clearMemory(final JSONArray data, final String extraId) {
        if (data == null) {
            return;
        }

        for (int i = 0; i < data.length(); i++) {
            final JSONObject jsonItem = data.optJSONObject(i);
            String plat = jsonItem.optString("plat");
            final String advertId = jsonItem.optString("id");
            if ((plat != null) && (plat.indexOf("-") > 0)) {
                plat = plat.substring(0, plat.indexOf("-"));
            }
            // Matching by advert id alone also keeps a wrapper of another platform that uses the
            // same id.
            if (advertId.equals(extraId)) {
                continue;
            }
            switch (plat) {
                case "gdt":
                    if (tencentSDKMap.get(advertId) != null) {
                        tencentSDKMap.get(advertId).destroyBanner();
                        tencentSDKMap.remove(advertId);
                    }
                    break;
                case "gm":
                case "csj":
                    if (ttSdkMap.get(advertId) != null) {
                        ttSdkMap.get(advertId).destroyBanner();
                        ttSdkMap.remove(advertId);
                    }
                    break;
                case "zy":
                    if (octopusSDKMap.get(advertId) != null) {
                        octopusSDKMap.get(advertId).destroyBanner();
                        octopusSDKMap.remove(advertId);
                    }
                    break;
                case "tk":
                    if (tkSDKMap.get(advertId) != null) {
                        tkSDKMap.get(advertId).destroyBanner();
                        tkSDKMap.remove(advertId);
                    }
                    break;
                // KS wrappers are only dropped from the map, with no destroyBanner call; platforms
                // not listed here are kept.
                case "ks":
                    if (ksSDKMap.get(advertId) != null) {
                        ksSDKMap.remove(advertId);
                    }
                    break;
            }
        }
    }

    /**
     * The "destroy" marker makes any result still arriving from a wrapper return early, and makes
     * showAd do nothing.
     */
    public void destroy() {
        loadSuccessType = "destroy";
        loadKey = "";
        Common.handlerCommon.removeCallbacks(runTimeOut);
        activity = null;
        for (Map.Entry<String, TTSDK> entry : ttSdkMap.entrySet()) {
            entry.getValue().destroyBanner();
        }
        ttSdkMap.clear();
        for (Map.Entry<String, TencentSDK> entry : tencentSDKMap.entrySet()) {
            entry.getValue().destroyBanner();
        }
        tencentSDKMap.clear();
    }

    /**
     * Reports the outcome once per load: records the last ad info and load time, then tells each
     * Tencent, JY, Octopus and FW wrapper whether it won or lost.
     */
    public void biddingResult() {
        if (isBiddingResult) return;
        isBiddingResult = true;
        int ecpm = loadPrice;
        int ecpm2 = secondPrice;
        int priceTemp = mId;
        if (priceTemp != 0) {
            double priceD = ((10000.0d - priceTemp) / 10000.0d);
            // Converts net prices back to gross: loadPrice 800 with mId 2000 divides by 0.8 to
            // give 1000; with nothing loaded, -1 becomes (int) -1.25 = -1.
            ecpm = (int) (ecpm / priceD);
            ecpm2 = (int) (ecpm2 / priceD);
        }
        Common.setLastAdInfo(activity, cjPosId, loadSuccessType, loadPrice);
        long loadTime = System.currentTimeMillis() - startTime;
        HttpUtils.sendHttpTask(activity, cjPosId, mId, requestId, loadTime);
        for (Map.Entry<String, TencentSDK> entry : tencentSDKMap.entrySet()) {
            TencentSDK mBiddingSDK = entry.getValue();
            // Losers get the winner's gross price and the winner gets the gross second price; with
            // loadKey empty, no advert id used for a load matches it.
            if (!entry.getKey().equals(loadKey)) {
                mBiddingSDK.biddingFail(ecpm, loadIsBidding, loadSuccessType);
            } else {
                mBiddingSDK.biddingSuccess(ecpm2);
            }
        }
        for (Map.Entry<String, JYSDK> entry : jySDKMap.entrySet()) {
            JYSDK mBiddingSDK = entry.getValue();
            if (!entry.getKey().equals(loadKey)) {
                mBiddingSDK.biddingFail(ecpm, loadSuccessType);
            } else {
                mBiddingSDK.biddingSuccess(ecpm2);
            }
        }
        for (Map.Entry<String, OctopusSDK> entry : octopusSDKMap.entrySet()) {
            OctopusSDK mBiddingSDK = entry.getValue();
            if (!entry.getKey().equals(loadKey)) {
                mBiddingSDK.biddingFail(ecpm, loadSuccessType);
            } else {
                mBiddingSDK.biddingSuccess(ecpm2);
            }
        }
        for (Map.Entry<String, FWSDK> entry : fwSDKMap.entrySet()) {
            FWSDK mBiddingSDK = entry.getValue();
            if (!entry.getKey().equals(loadKey)) {
                mBiddingSDK.biddingFail(ecpm);
            } else {
                mBiddingSDK.biddingSuccess(ecpm, ecpm2);
            }
        }
    }

    public int getEcpm() {
        if (mId == 0) return 0;
        return loadPrice;
    }

    /**
     * Holds the winning tag set when the load succeeded, or the tag the item listener's onShow
     * mapping last set.
     */
    public String getAdType() {
        return adType;
    }

    /**
     * Empty until a config has been parsed for the current load.
     */
    public String getRequestId() {
        return requestId;
    }
}
