/*
 * Loads one full-screen video ad by trying several ad SDKs and keeping the highest-priced fill.
 * loadAd reads a cached or freshly fetched configuration, and toJson then starts both lists on
 * handlerSort. sort walks the waterfall in batches and sortBidding starts every bidding entry at
 * once. Each SDK load is counted in fallsLoadSize or biddingLoadSize, and its result comes back
 * through ensureLoadItemListener or biddingLoadItemListener, which update loadPrice and the
 * runner-up fields. tempListener reports one final load or error, guarded by isOnLoad, while
 * runTimeOut can cut the wait short. showAd then plays the winner, reports the bidding result once
 * and releases the losing SDK instances.
 */
package cj.mobile;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cj.mobile.ad.BDSDK;
import cj.mobile.ad.KSSDK;
import cj.mobile.ad.SigMobSDK;
import cj.mobile.ad.TTSDK;
import cj.mobile.ad.TencentSDK;
import cj.mobile.listener.CJFullListener;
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
 * Runs one full-screen video load across several ad platforms. The waterfall list ("data") is
 * requested in batches of parallelNum on the handlerSort thread, and the bidding list ("bid") is
 * requested in one pass. The highest-priced fill wins, and the next-highest is kept as the
 * runner-up for the bidding report.
 */
public class CJFullScreenVideo {

    /**
     * Deduction in parts per ten thousand, from the "mId" config field: a price p is compared as p
     * * (10000 - mId) / 10000, and biddingResult divides by the same factor. A value of 0 means no
     * deduction.
     */
    public int mId;
    public String code;
    public String errMsg;
    public JSONArray fallsData;
    public JSONArray biddingData;
    public Handler handlerSort;
    public Activity activity;
    public String cjPosId;
    public String requestId;
    public final String adTypeStr = "fullScreen";
    /**
     * When this is 0 and Common.isHasSim is 0, "gdt" entries are skipped in both lists. Any other
     * value lets them load.
     */
    public int loadNoSim = 1;
    /**
     * Maximum number of waterfall loads in flight at once. It comes from "con" and falls back to 6
     * when that value is below 1.
     */
    public int parallelNum = 6;
    /**
     * Number of waterfall entries still eligible. It is cut to fallsIndex - 1 when the waterfall
     * should stop early, so that fallsIndex is no longer below it and later sort calls break at
     * once.
     */
    public int fallsDataSize;
    public int biddingDataSize;
    /**
     * Count of in-flight SDK loads for each list. It is raised before the SDK call is posted and
     * lowered in the matching item listener, so zero means every started load has answered.
     */
    public int fallsLoadSize;
    public int biddingLoadSize;
    /**
     * Set by runFallsError and runBiddingError. An error is only reported once both lists have
     * failed.
     */
    public boolean isBiddingError;
    public boolean isFallsError;
    /**
     * Makes biddingResult run once per load. Both the load or error callback and showAd call it.
     */
    public boolean isBiddingResult;
    /**
     * Index of the next unvisited entry in each list. Both sort methods advance it before starting
     * an entry, so a rerun resumes after the last started entry.
     */
    public int biddingIndex;
    public int fallsIndex;
    /**
     * Set once the final onLoad or onError has been posted. It blocks every later final report,
     * including those from the timeout.
     */
    public boolean isOnLoad;
    public boolean loadIsBidding;
    /**
     * Price of the current leading fill, or -1 when nothing has filled yet. Every "loadPrice < 0"
     * test means no fill.
     */
    public int loadPrice = -1;
    public long startTime;

    /**
     * SDK instances keyed by the entry "id". An id loaded again reuses its instance, and showAd,
     * clearMemory, destroy and biddingResult look instances up here.
     */
    public Map<String, TencentSDK> tencentSDKMap = new HashMap<>();
    public Map<String, TTSDK> ttSdkMap = new HashMap<>();
    public Map<String, KSSDK> ksSdkMap = new HashMap<>();
    public Map<String, BDSDK> bdSdkMap = new HashMap<>();
    public Map<String, SigMobSDK> sigMobSDKMap = new HashMap<>();

    /**
     * Platform string of the current leader, used by showAd to pick a map. "" means nothing to
     * show, and "destroy" marks a destroyed object, which makes both item listeners ignore late
     * results.
     */
    public String loadSuccessType = "";
    public String loadKey;
    public String adType = "";
    /**
     * Runner-up type, price, bidding flag and key. The old leader moves here when a higher fill
     * arrives, and secondPrice is sent as the losing price by biddingResult.
     */
    public String secondType;
    public int secondPrice;
    public boolean secondIsBidding;
    public String secondLoadKey = "";

    /**
     * Overall wait in milliseconds before runTimeOut forces a result. toJson replaces it with the
     * "load" value.
     */
    public int timeOut = 10000;
    public boolean isTimeOut = false;

    /**
     * Passed to every SDK load as its event listener and used internally for the final result.
     * Each event is reposted to Common.handlerCommon before it reaches the caller's listener.
     */
    public CJFullListener tempListener = new CJFullListener() {

        @Override
        public void onError(final String code, final String message) {
            // Only the first final outcome gets through. A later load or error after a reported
            // result is dropped.
            if (!isOnLoad) {
                isOnLoad = true;
                Common.handlerCommon.post(new Runnable() {
                    @Override
                    public void run() {
                        // The bidding outcome is sent before the caller hears of the error. With
                        // no fill, the winner key is "" and loadPrice is -1.
                        biddingResult();
                        if (listener != null) {
                            listener.onError(code, message);
                        }
                    }
                });
            }
        }

        @Override
        public void onLoad() {
            // Proceeds only when no load of either list is in flight, or after the timeout. For
            // example, while biddingLoadSize is 1, waterfall results cannot complete the load.
            if ((!(biddingLoadSize > 0 || fallsLoadSize > 0)) || isTimeOut) {//加载完成或加载超时
                // Entries not yet visited could still beat the leader, so the load is held back.
                // The timeout overrides this wait.
                if (fallsIndex < fallsDataSize || biddingIndex < biddingDataSize) {//未轮询完所在广告不能进行加载回调。
                    if (!isTimeOut) {
                        return;
                    }
                }
                if (isOnLoad) {
                    return;
                }
                // Every list is finished but nothing filled, so this reports failure through
                // onError, which sets isOnLoad itself.
                if (loadPrice < 0) {
                    code = "CJ-10004";
                    errMsg = "广告填充失败，请稍后尝试~";
                    tempListener.onError(code, errMsg);
                } else {
                    // Set before posting so that a second onLoad arriving before the Runnable runs
                    // is rejected at the check above.
                    isOnLoad = true;
                    Common.handlerCommon.post(new Runnable() {
                        @Override
                        public void run() {
                            biddingResult();
                            // Exposes the winning platform through getAdType once the load is
                            // reported.
                            adType = loadSuccessType;
                            if (listener != null) {
                                listener.onLoad();
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onVideoStart() {
            // Playback events are only forwarded, on Common.handlerCommon. The same applies to
            // onVideoEnd, onShow, onClose and onClick.
            Common.handlerCommon.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onVideoStart();
                    }
                }
            });
        }

        @Override
        public void onVideoEnd() {
            Common.handlerCommon.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onVideoEnd();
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
        public void onClose() {
            Common.handlerCommon.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onClose();
                    }
                }
            });
        }

        @Override
        public void onClick() {
            Common.handlerCommon.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onClick();
                    }
                }
            });
        }

    };
    public CJFullListener listener;

    /**
     * Posted by loadAd with delay timeOut. If no result was reported, it marks the timeout, which
     * makes both item listeners drop further results and lets onLoad skip its pending-entry
     * checks.
     */
    public Runnable runTimeOut = new Runnable() {
        @Override
        public void run() {
            if (!isOnLoad) {
                isTimeOut = true;
                // A fill already exists, so the load is reported with the current leader even if
                // loads are still running.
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
     * Marks the waterfall as failed. The error is only reported when the bidding list has failed
     * too, using the shared code and errMsg.
     */
    public Runnable runFallsError = new Runnable() {
        @Override
        public void run() {
            isFallsError = true;
            if (isBiddingError && isFallsError) {
                if (!isOnLoad) {
                    tempListener.onError(code, errMsg);
                }
            }
        }
    };
    /**
     * Marks the bidding list as failed. It reports only when the waterfall has failed too and no
     * fill has been recorded.
     */
    public Runnable runBiddingError = new Runnable() {
        @Override
        public void run() {
            isBiddingError = true;
            if (isBiddingError && isFallsError) {
                if (loadPrice < 0) {
                    tempListener.onError(code, errMsg);
                }
            }
        }
    };

    /**
     * Continues the waterfall from fallsIndex with a full batch of parallelNum slots.
     */
    public Runnable runFallsSort = new Runnable() {
        @Override
        public void run() {
            sort(fallsData, fallsIndex, parallelNum);//分批次并行处理
        }
    };

    /**
     * Continues the bidding list from biddingIndex. After the first pass biddingIndex equals
     * biddingDataSize, so a rerun starts no loads and only reaches the failure check.
     */
    public Runnable runBiddingSort = new Runnable() {
        @Override
        public void run() {
            sortBidding(biddingData, biddingIndex);
        }
    };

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
     * Counts the load in the list it belongs to. The load methods call this on the sorting thread
     * before posting the SDK call, so the in-flight checks in sort already see it.
     */
    private void addLoadSize(boolean isBidding) {
        if (isBidding) {
            biddingLoadSizeAdd();
        } else {
            fallsLoadSizeAdd();
        }
    }

    /**
     * Receives waterfall results. Each onLoad or onError answers one load started by sort and
     * lowers fallsLoadSize.
     */
    public NewLoadItemListener ensureLoadItemListener = new NewLoadItemListener() {
        @Override
        public void onLoad(String loadType, String loadKey, int loadPrice) {
            LogUtils.logV("fullScreen-loadSuccess", loadType + "-" + loadKey);
            // After destroy, results are ignored, and the counter is not lowered.
            if (loadSuccessType.equals("destroy")) {
                return;
            }
            fallsLoadSizeCut();
            // After the timeout, results no longer change the leader. The count is still lowered.
            if (isTimeOut) {
                return;
            }
            // Only a strictly higher price takes the lead, and the old leader becomes second. For
            // example, leader 300 and new 500 gives loadPrice 500 and secondPrice 300. An equal or
            // lower fill can only raise the second price.
            if (loadPrice > CJFullScreenVideo.this.loadPrice) {
                secondType = loadSuccessType;
                secondPrice = CJFullScreenVideo.this.loadPrice;
                secondIsBidding = CJFullScreenVideo.this.loadIsBidding;
                // A waterfall fill is now the leader, so the flag sent by biddingResult is false.
                loadIsBidding = false;
                secondLoadKey = CJFullScreenVideo.this.loadKey;
                CJFullScreenVideo.this.loadPrice = loadPrice;
                loadSuccessType = loadType;
                CJFullScreenVideo.this.loadKey = loadKey;
            } else if (loadPrice > secondPrice) {
                secondPrice = loadPrice;
            }
            // The batch has fully answered and a fill exists. Setting fallsDataSize below
            // fallsIndex ends the waterfall; for example, fallsIndex 4 gives fallsDataSize 3.
            if (fallsLoadSize <= 0) {
                fallsDataSize = fallsIndex - 1;
                tempListener.onLoad();
            }
        }

        @Override
        public void onError(String state, String message) {
            if (loadSuccessType.equals("destroy")) {
                return;
            }
            fallsLoadSizeCut();
            if (isTimeOut) {
                return;
            }
            // The last in-flight waterfall load failed, the list is exhausted and an earlier fill
            // exists, so the load can complete.
            if (fallsLoadSize <= 0 && fallsIndex >= fallsDataSize && loadPrice >= 0) {
                tempListener.onLoad();
            } else {
                // Starts one more entry to take the failed load's slot. If the list is exhausted,
                // sort breaks at once and, with nothing in flight and no fill, posts
                // runFallsError.
                handlerSort.post(new Runnable() {
                    @Override
                    public void run() {
                        sort(fallsData, fallsIndex, 1);//分批次并行处理
                    }
                });
            }
        }

        @Override
        public void onShow(int type) {
            // Maps the numeric type to a platform string for getAdType. A type not listed leaves
            // adType unchanged.
            switch (type) {
                case 27:
                    adType = "as";
                    break;
                case 16:
                    adType = "gdt";
                    break;
                case 13:
                    adType = "csj";
                    break;
                case 19:
                    adType = "ks";
                    break;
                case 9:
                    adType = "sig";
                    break;
                case 21:
                    adType = "bd";
                    break;
            }
        }
    };

    /**
     * Receives bidding results. Unlike the waterfall listener, it lowers biddingLoadSize before
     * the destroy check.
     */
    public final NewLoadItemListener biddingLoadItemListener = new NewLoadItemListener() {
        @Override
        public void onLoad(String loadType, String loadKey, int loadPrice) {
            LogUtils.logV("fullScreen-loadSuccess", loadType + "-" + loadKey);
            biddingLoadSizeCut();
            if (loadSuccessType.equals("destroy")) {
                return;
            }
            if (isTimeOut) {
                return;
            }
            // Same leader and runner-up rule as the waterfall listener: only a strictly higher
            // price takes the lead.
            if (loadPrice > CJFullScreenVideo.this.loadPrice) {
                secondType = loadSuccessType;
                secondPrice = CJFullScreenVideo.this.loadPrice;
                secondIsBidding = CJFullScreenVideo.this.loadIsBidding;
                // The bidding side now holds the lead, which biddingResult passes to the SDKs.
                loadIsBidding = true;
                secondLoadKey = CJFullScreenVideo.this.loadKey;
                CJFullScreenVideo.this.loadPrice = loadPrice;
                loadSuccessType = loadType;
                CJFullScreenVideo.this.loadKey = loadKey;
            } else if (loadPrice > secondPrice) {
                secondPrice = loadPrice;
            }

            // The last bidding load has answered, so onLoad decides. It still waits if waterfall
            // entries remain.
            if (biddingLoadSize <= 0) {
                tempListener.onLoad();
            } else {
                // Loads are still running. The rerun starts nothing new, because every bidding
                // entry was started in the first pass.
                handlerSort.post(runBiddingSort);
            }
        }

        @Override
        public void onError(String state, String message) {
            biddingLoadSizeCut();
            if (loadSuccessType.equals("destroy")) {
                return;
            }
            if (isTimeOut) {
                return;
            }
            // The last bidding load failed, but a fill exists from either list. Otherwise the
            // rerun of sortBidding reaches its failure check.
            if (biddingLoadSize <= 0 && loadPrice >= 0) {
                tempListener.onLoad();
            } else {
                handlerSort.post(runBiddingSort);
            }

        }

        @Override
        public void onShow(int type) {
            switch (type) {
                case 27:
                    adType = "as";
                    break;
                case 16:
                    adType = "gdt";
                    break;
                case 13:
                    adType = "csj";
                    break;
                case 19:
                    adType = "ks";
                    break;
                case 9:
                    adType = "sig";
                    break;
                case 21:
                    adType = "bd";
                    break;
            }
        }
    };


    /**
     * Starts every remaining bidding entry in one pass on the sorting thread. Each started entry
     * raises biddingLoadSize. If none started and nothing filled, the bidding side is marked
     * failed with CJ-10004.
     */
    private void sortBidding(final JSONArray array, final int index) {
        int p = index;
        while (p < biddingDataSize) {
            final JSONObject object = array.optJSONObject(p);
            p++;
            biddingIndex = p;
            String plat = object.optString("plat");
            final int sort = object.optInt("sort");
            final String id = object.optString("id");

            // Only the text before the first "-" picks the platform. For example, "csj-2" becomes
            // "csj", while a leading "-" keeps the whole string.
            if (plat != null && plat.indexOf("-") > 0) {
                plat = plat.substring(0, plat.indexOf("-"));
            }
            final String token = object.optString("token");
            switch (plat) {
                case "gdt"://广点通
                    // A "gdt" entry is skipped when loadNoSim is 0 and no SIM is reported. It is
                    // also skipped when its id is empty or Common.isLoadGDT is false.
                    if (!(loadNoSim == 0 && Common.isHasSim == 0)) {
                        if (TextUtils.isEmpty(id) || !Common.isLoadGDT) {
                            LogUtils.logV("fullScreen----" + plat, "未初始化，跳过");
                            continue;
                        }
                        loadQQ(id.trim(), sort, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV("fullScreen----" + plat, "无手机卡，跳过");
                        continue;
                    }
                    break;
                case "csj"://穿山甲
                    if (TextUtils.isEmpty(id) || !Common.isLoadCSJ) {
                        LogUtils.logV("fullScreen----" + plat, "未初始化，跳过");
                        continue;
                    }
                    loadTT(id.trim(), sort, true, biddingLoadItemListener);
                    break;
                // "gm" entries load through the same TTSDK path as "csj" and share ttSdkMap.
                case "gm":
                    if (TextUtils.isEmpty(id) || !Common.isLoadGM) {
                        LogUtils.logV("fullScreen----" + plat, "未初始化，跳过");
                        continue;
                    }
                    loadTT(id.trim(), sort, true, biddingLoadItemListener);
                    break;
                case "ks"://快手
                    if (TextUtils.isEmpty(id) || !Common.isLoadKS) {
                        LogUtils.logV("fullScreen----" + plat, "未初始化，跳过");
                        continue;
                    }
                    loadKS(id.trim(), token, sort, true, biddingLoadItemListener);
                    break;
                case "sig"://sigMob
                    if (TextUtils.isEmpty(id) || !Common.isLoadSIG) {
                        LogUtils.logV("fullScreen----" + plat, "未初始化，跳过");
                        continue;
                    }
                    loadSIG(id.trim(), sort, true, biddingLoadItemListener);
                    break;
                case "bd"://百度
                    if (TextUtils.isEmpty(id) || !Common.isLoadBD) {
                        LogUtils.logV("fullScreen----" + plat, "未初始化，跳过");
                        continue;
                    }
                    loadBD(id.trim(), sort, token, true, biddingLoadItemListener);
                    break;
                // An unknown platform only logs and starts no load.
                default:
                    LogUtils.logV("fullScreen----" + plat, "不在正规渠道内，请联系广告商且提供log日志");
                    break;
            }

        }

        // Some bidding loads are in flight, so their listener calls decide the outcome.
        if (biddingLoadSize > 0) {
            return;
        } else {
            if (loadPrice < 0) {
                code = "CJ-10004";
                errMsg = "广告填充失败，请稍后尝试~";
                Common.handlerCommon.post(runBiddingError);//未加载成功
            }
        }
    }

    /**
     * Starts waterfall entries from index, keeping at most parallelNum loads in flight. Skipped
     * entries do not use up one of the num slots. Entries whose deducted price cannot beat the
     * leader stop the waterfall, because a later entry is not tried once one is too cheap.
     */
    private void sort(final JSONArray array, final int index, final int num) {
        int p = index;
        int nums = num;
        // The window grows with nums. For example, index 0 and num 6 with entry 2 skipped lets the
        // loop run up to entry 6.
        while (p < index + nums) {
            // Every eligible entry has been visited.
            if (fallsDataSize - 1 < p) {//全部轮询完
                break;
            }
            final JSONObject object = array.optJSONObject(p);
            p++;
            fallsIndex = p;
            String plat = object.optString("plat");
            int sort = object.optInt("sort");
            final String id = object.optString("id");

            if (plat != null && plat.indexOf("-") > 0) {
                plat = plat.substring(0, plat.indexOf("-"));
            }
            // price after the server-side deduction, only used for comparison
            int deductedPrice = mId != 0 ? (int) (sort * (10000.0 - mId) / 10000.0) : sort;
            // For example, mId 2000 and sort 300 give 240, which stops the waterfall when
            // loadPrice is 250. With loadPrice -1, no non-negative price stops it.
            if (deductedPrice < loadPrice) {
                LogUtils.logV("fullScreen", "已有更高价格：" + plat + "-" + id);
                fallsDataSize = fallsIndex - 1;
                // No load was started in this call, so no item callback would follow. onLoad is
                // posted directly so that the finished waterfall can still complete the load.
                if (p - 1 == index) {
                    Common.handlerCommon.post(new Runnable() {
                        @Override
                        public void run() {
                            tempListener.onLoad();
                        }
                    });
                }
                return;
            }
            final String token = object.optString("token");
            switch (plat) {
                case "gdt"://广点通
                    if (!(loadNoSim == 0 && Common.isHasSim == 0)) {
                        if (TextUtils.isEmpty(id) || !Common.isLoadGDT) {
                            LogUtils.logV("fullScreen----" + plat, "未初始化，跳过");
                            // A skipped entry widens the window by one, so the batch still tries
                            // num loadable entries.
                            nums++;
                            continue;
                        }
                        loadQQ(id.trim(), sort, false, ensureLoadItemListener);
                    } else {
                        LogUtils.logV("fullScreen----" + plat, "无手机卡，跳过");
                        nums++;
                        continue;
                    }
                    break;
                case "csj"://穿山甲
                    if (TextUtils.isEmpty(id) || !Common.isLoadCSJ) {
                        LogUtils.logV("fullScreen----" + plat, "未初始化，跳过");
                        nums++;
                        continue;
                    }
                    loadTT(id.trim(), sort, false, ensureLoadItemListener);
                    break;
                case "gm":
                    if (TextUtils.isEmpty(id) || !Common.isLoadGM) {
                        LogUtils.logV("fullScreen----" + plat, "未初始化，跳过");
                        nums++;
                        continue;
                    }
                    loadTT(id.trim(), sort, false, ensureLoadItemListener);
                    break;
                case "ks"://快手
                    if (TextUtils.isEmpty(id) || !Common.isLoadKS) {
                        LogUtils.logV("fullScreen----" + plat, "未初始化，跳过");
                        nums++;
                        continue;
                    }
                    loadKS(id.trim(), token, sort, false, ensureLoadItemListener);
                    break;
                case "sig"://sigMob
                    if (TextUtils.isEmpty(id) || !Common.isLoadSIG) {
                        LogUtils.logV("fullScreen----" + plat, "未初始化，跳过");
                        nums++;
                        continue;
                    }
                    loadSIG(id.trim(), sort, false, ensureLoadItemListener);
                    break;
                case "bd"://百度
                    if (TextUtils.isEmpty(id) || !Common.isLoadBD) {
                        LogUtils.logV("fullScreen----" + plat, "未初始化，跳过");
                        nums++;
                        continue;
                    }
                    loadBD(id.trim(), sort, token, false, ensureLoadItemListener);
                    break;
                default:
                    LogUtils.logV("fullScreen----" + plat, "不在正规渠道内，请联系广告商且提供log日志");
                    nums++;
                    break;
            }

            // The parallel limit is reached. Further entries start one at a time from the error
            // handler.
            if (fallsLoadSize >= parallelNum) {
                return;
            }
        }

        if (fallsLoadSize > 0) {
            return;
        } else {
            // The visited entries started nothing, the list is exhausted and nothing filled, so
            // the waterfall side is marked failed.
            if (loadPrice < 0 && fallsIndex >= fallsDataSize) {
                code = "CJ-10004";
                errMsg = "广告填充失败，请稍后尝试~";
                Common.handlerCommon.post(runFallsError);//未加载成功
            }
        }

    }

    /**
     * Counts the load, then creates or reuses the TTSDK instance for key on Common.handlerCommon.
     * It sets the deduction and the entry price there and starts the load, with tempListener for
     * events and the given item listener for the result.
     */
    private void loadTT(final String key, final int price, final boolean isBidding, final NewLoadItemListener ensureLoadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                // setIsBidding is applied only when the instance is created. An id reused across
                // lists keeps its first flag.
                if (ttSdkMap.get(key) == null) {
                    ttSdkMap.put(key, new TTSDK().setIsBidding(isBidding));
                }
                ttSdkMap.get(key)
                        .setDeduct(mId)
                        .setPriceCpm(price)
                        .loadFull(activity, key, cjPosId, requestId, tempListener, ensureLoadItemListener);
            }
        });
    }


    /**
     * Same pattern as loadTT for "gdt" entries, using tencentSDKMap.
     */
    private void loadQQ(final String key, final int price, final boolean isBidding, final NewLoadItemListener ensureLoadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                if (tencentSDKMap.get(key) == null) {
                    tencentSDKMap.put(key, new TencentSDK().setIsBidding(isBidding));
                }
                tencentSDKMap.get(key)
                        .setDeduct(mId)
                        .setPriceCpm(price)
                        .loadFull(activity, requestId, key, cjPosId, tempListener, ensureLoadItemListener);
            }
        });
    }


    /**
     * Same pattern for "ks" entries. The entry's "token" is passed through settAppKeyTemp before
     * loading.
     */
    private void loadKS(final String key, final String token, final int price, final boolean isBidding, final NewLoadItemListener ensureLoadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                if (ksSdkMap.get(key) == null) {
                    ksSdkMap.put(key, new KSSDK().setIsBidding(isBidding));
                }
                ksSdkMap.get(key)
                        .setDeduct(mId)
                        .settAppKeyTemp(token)
                        .setPriceCpm(price)
                        .loadFull(activity, requestId, key, cjPosId, tempListener, ensureLoadItemListener);
            }
        });
    }

    /**
     * Same pattern for "sig" entries, using loadFullScreen on SigMobSDK.
     */
    private void loadSIG(final String key, final int price, final boolean isBidding, final NewLoadItemListener ensureLoadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                if (sigMobSDKMap.get(key) == null) {
                    sigMobSDKMap.put(key, new SigMobSDK().setIsBidding(isBidding));
                }
                sigMobSDKMap.get(key)
                        .setDeduct(mId)
                        .setPriceCpm(price)
                        .loadFullScreen(activity, requestId, key, cjPosId, tempListener, ensureLoadItemListener);
            }
        });
    }


    /**
     * Same pattern for "bd" entries. The entry's "token" is passed through setIsContendAppKey
     * before loading.
     */
    private void loadBD(final String key, final int price, final String token, final boolean isBidding, final NewLoadItemListener ensureLoadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                if (bdSdkMap.get(key) == null) {
                    bdSdkMap.put(key, new BDSDK().setIsBidding(isBidding));
                }
                bdSdkMap.get(key)
                        .setDeduct(mId)
                        .setIsContendAppKey(token)
                        .setPriceCpm(price)
                        .loadFull(activity, requestId, key, cjPosId, tempListener, ensureLoadItemListener);
            }
        });
    }

    //开始调度sdk加载广告
    public void loadAd(final Activity activity, final String cjPosId, CJFullListener listener) {
        // Without a successful init, the error goes straight to the given listener on the calling
        // thread and nothing is stored.
        if (!Common.isInit) {
            listener.onError("CJ-10005", "请检查初始化是否成功");
            return;
        }
        this.activity = activity;
        this.cjPosId = cjPosId;
        this.listener = listener;
        // Resets state and creates handlerSort. This must come before toJson, which posts to
        // handlerSort.
        initData();
        startTime = System.currentTimeMillis();
        LogUtils.logI("开始调用fullScreen", cjPosId);
        final String spStringAdPostIdData = SPUtils.getString(activity, "ad" + this.cjPosId);
        // A cached config starts loading at once with its stored "rId". The network response then
        // only refreshes the cache for the next call.
        if (!spStringAdPostIdData.equals("")) {
            toJson(spStringAdPostIdData, "");
        }
        Common.handlerCommon.removeCallbacks(runTimeOut);
        // The delay uses timeOut as it is now. A cached config parsed just above has already set
        // it, while a fresh response parsed later does not change this timer.
        Common.handlerCommon.postDelayed(runTimeOut, timeOut);
        Map<String, Object> map = new HashMap<>();
        map.put("appKey", Common.appKey);
        map.put("advertId", cjPosId);
        HttpUtils.httpPost(activity, HttpCommon.Http_getAd, map, new HttpCallback() {
            @Override
            public void onError(IOException e) {
                // A network failure matters only when nothing was loaded from cache. Posting both
                // failure runs makes the error report fire once both flags are set.
                if (spStringAdPostIdData.equals("")) {
                    code = "CJ-10001";
                    errMsg = "网络状态较差，请稍后重试~";
                    Common.handlerCommon.post(runFallsError);
                    Common.handlerCommon.post(runBiddingError);
                }
            }

            @Override
            public void onSuccess(String string) {
                // Parses the response with a newly created request id only when no cached config
                // was already used.
                if (spStringAdPostIdData.equals("")) {
                    toJson(string, Common.createRequestId());
                }
                // Every successful response is cached under "ad" plus the position id.
                SPUtils.putString(activity, "ad" + CJFullScreenVideo.this.cjPosId, string);
            }
        });
    }

    //初始化广告数据
    public void initData() {
        // Resets all per-load state so that a reused object starts clean. timeOut, parallelNum,
        // loadNoSim and the data arrays keep their previous values until toJson replaces them.
        mId = 0;
        loadKey = "";
        loadSuccessType = "";
        requestId = "";
        adType = "";
        secondType = "";
        secondLoadKey = "";
        // -1 lets the first fill's price always exceed the runner-up check.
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
        // handlerSort posts to the looper of Common.threadFallsSort, started just before, so sort
        // and sortBidding run there rather than on Common.handlerCommon.
        Common.ThreadFallsStart();
        handlerSort = new Handler(Common.threadFallsSort.getLooper());
    }

    //解析json
    private void toJson(String data, String rid) {
        // Parses a config response and starts both lists. Every failure path sets code and errMsg
        // and posts both failure runs, so exactly one error report can follow.
        if (!Common.isInit) {
            code = "CJ-10005";
            errMsg = "请检查初始化是否成功";
            Common.handlerCommon.post(runFallsError);
            Common.handlerCommon.post(runBiddingError);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            int codeState = jsonObject.optInt("code");
            String message = jsonObject.optString("message");
            // Code 1 means success. Any other code is reported as "CJ-" plus that code, with the
            // response message.
            if (codeState == 1) {
                fallsData = jsonObject.optJSONArray("data");
                biddingData = jsonObject.optJSONArray("bid");
                // An empty rid means cached data, so the request id stored in the response is used
                // instead.
                if (!rid.equals("")) {
                    requestId = rid;
                } else {
                    requestId = jsonObject.optString("rId");
                }
                // Missing fields read as 0. For example, no "con" gives 0, which becomes 6.
                parallelNum = jsonObject.optInt("con");
                if (parallelNum < 1) {
                    parallelNum = 6;
                }
                loadNoSim = jsonObject.optInt("lns");
                mId = jsonObject.optInt("mId");
                // A "load" value below 100 ms, including a missing one, becomes 5000.
                timeOut = jsonObject.optInt("load");
                if (timeOut < 100) {
                    timeOut = 5000;
                }
                fallsDataSize = fallsData == null ? 0 : fallsData.length();
                biddingDataSize = biddingData == null ? 0 : biddingData.length();
                LogUtils.logI("fullScreen-http", requestId + "-" + parallelNum);
                // With initState 1, both lists start after a 200 ms delay instead of at once.
                if (Common.initState == 1) {
                    LogUtils.logV("fullScreen", "waitInit");
                    handlerSort.postDelayed(runFallsSort, 200);
                    handlerSort.postDelayed(runBiddingSort, 200);
                } else {
                    handlerSort.post(runFallsSort);//开始加载第一个广告
                    handlerSort.post(runBiddingSort);//开始加载第一个广告
                }
            } else {
                code = "CJ-" + codeState;
                errMsg = message;
                Common.handlerCommon.post(runFallsError);
                Common.handlerCommon.post(runBiddingError);
            }
        } catch (Exception e) {
            // Any parse or runtime failure here is reported as CJ-10002.
            code = "CJ-10002";
            errMsg = "数据解析失败";
            Common.handlerCommon.post(runFallsError);
            Common.handlerCommon.post(runBiddingError);
        }
    }


    /**
     * Marks the object destroyed, cancels the timeout and destroys and drops every SDK instance.
     * showAd and both item listeners check the "destroy" marker.
     */
    public void destroy() {
        loadSuccessType = "destroy";
        loadKey = "";
        Common.handlerCommon.removeCallbacks(runTimeOut);
        activity = null;
        for (Map.Entry<String, TTSDK> entry : ttSdkMap.entrySet()) {
            entry.getValue().destroyFullScreen();
        }
        ttSdkMap.clear();
        for (Map.Entry<String, TencentSDK> entry : tencentSDKMap.entrySet()) {
            entry.getValue().destroyFullScoreen();
        }
        tencentSDKMap.clear();
        for (Map.Entry<String, KSSDK> entry : ksSdkMap.entrySet()) {
            entry.getValue().destroyFullScreen();
        }
        ksSdkMap.clear();
        for (Map.Entry<String, SigMobSDK> entry : sigMobSDKMap.entrySet()) {
            entry.getValue().destroyFullScreen();
        }
        sigMobSDKMap.clear();
        for (Map.Entry<String, BDSDK> entry : bdSdkMap.entrySet()) {
            entry.getValue().destroyFullScreen();
        }
        bdSdkMap.clear();
    }

    /**
     * True only while a winner is recorded and not yet shown or destroyed. showAd resets
     * loadSuccessType to "", so a shown ad is no longer valid.
     */
    public boolean isValid() {
        if (loadSuccessType != null && !loadSuccessType.equals("") && !loadSuccessType.equals("destroy")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Does nothing after destroy. Otherwise it shows the leader and frees the losing instances;
     * without a leader it reports CJ-10007 directly to listener.
     */
    public void showAd(Activity activity) {
        if (loadSuccessType.equals("destroy")) {
            return;
        }
        // Runs the bidding report if the load callback has not already done so. A second call does
        // nothing.
        biddingResult();
        LogUtils.logV("fullScreen-show", loadSuccessType + "-" + loadKey);
        if (loadSuccessType != null && !loadSuccessType.equals("")) {
            // The SDK instance is looked up by loadKey in the map for its platform. "csj" and "gm"
            // share ttSdkMap.
            switch (loadSuccessType) {
                case "csj":
                case "gm":
                    ttSdkMap.get(loadKey).showFullScreen(activity);
                    break;
                case "gdt":
                    tencentSDKMap.get(loadKey).showFullAd(activity);
                    break;
                case "ks":
                    ksSdkMap.get(loadKey).showFullAd(activity);
                    break;
                case "sig":
                    sigMobSDKMap.get(loadKey).showFullScreen(activity);
                    break;
                case "bd":
                    bdSdkMap.get(loadKey).showFull();
                    break;
                default:
                    break;
            }
            // Frees every other instance named in either list, then clears the leader so that a
            // second showAd gets the CJ-10007 error.
            clearMemory(loadKey);
            loadSuccessType = "";
        } else {
            listener.onError("CJ-10007", "请先确认load成功，再进行展示");
        }

    }

    /**
     * Releases losing SDK instances listed in both the waterfall and the bidding arrays.
     */
    private void clearMemory(String loadKey) {
        clearMemory(fallsData, loadKey);
        clearMemory(biddingData, loadKey);
    }

    private void clearMemory(JSONArray data, String loadKey) {
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.length(); i++) {
            JSONObject jsonObject = data.optJSONObject(i);
            String plat = jsonObject.optString("plat");
            String key = jsonObject.optString("id");
            if (plat != null && plat.indexOf("-") > 0) {
                plat = plat.substring(0, plat.indexOf("-"));
            }
            // Entries are matched by id only, so any entry sharing the winner's id keeps its
            // instance. Ids with no instance are passed over.
            if (!key.equals(loadKey)) {//释放掉广告内存
                switch (plat) {
                    case "csj"://穿山甲
                    case "gm":
                        if (ttSdkMap.get(key) != null) {
                            ttSdkMap.get(key).destroyFullScreen();
                            ttSdkMap.remove(key);
                        }
                        break;
                    case "gdt":
                        if (tencentSDKMap.get(key) != null) {
                            tencentSDKMap.get(key).destroyFullScoreen();
                            tencentSDKMap.remove(key);
                        }
                        break;
                    case "ks":
                        if (ksSdkMap.get(key) != null) {
                            ksSdkMap.get(key).destroyFullScreen();
                            ksSdkMap.remove(key);
                        }
                        break;
                    case "sig":
                        if (sigMobSDKMap.get(key) != null) {
                            sigMobSDKMap.get(key).destroyFullScreen();
                            sigMobSDKMap.remove(key);
                        }
                        break;
                    case "bd":
                        if (bdSdkMap.get(key) != null) {
                            bdSdkMap.get(key).destroyFullScreen();
                            bdSdkMap.remove(key);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Returns 0 when no deduction is configured. Otherwise it returns the leading price as
     * compared, or -1 with no fill.
     */
    public int getEcpm() {
        if (mId == 0) {
            return 0;
        }
        return loadPrice;
    }

    /**
     * 竞价结果回传 平台sdk和cj服务器
     */
    public void biddingResult() {
        // Runs once per load, keyed on isBiddingResult, which initData resets.
        if (isBiddingResult) {
            return;
        }
        isBiddingResult = true;

        int resultPrice = loadPrice;//最终展示价格
        int losePrice = secondPrice;//失败方出价
        // Undoes the deduction. For example, mId 2000 gives a factor of 0.8, so loadPrice 400
        // reports 500; a secondPrice of -1 gives -1.25, truncated to -1.
        if (mId != 0) {
            double mIdCut = (10000.0 - mId) / 10000.0;
            resultPrice = (int) (loadPrice / mIdCut);
            losePrice = (int) (secondPrice / mIdCut);
        }
        Common.setLastAdInfo(activity, cjPosId, loadSuccessType, resultPrice);//广告数据
        long timeCost = System.currentTimeMillis() - startTime;

        // Sends the request id and the time since loadAd as a report for this load.
        HttpUtils.sendHttpTask(activity, cjPosId, mId, requestId, timeCost);
        // In each of the four maps iterated here, every instance except the winner's key gets
        // biddingFail with the winning price, and the winner gets biddingSuccess with the
        // runner-up price.
        for (Map.Entry<String, TencentSDK> entry : tencentSDKMap.entrySet()) {
            TencentSDK tencentSDK = entry.getValue();
            if (!entry.getKey().equals(loadKey)) {
                tencentSDK.biddingFail(resultPrice, loadIsBidding, loadSuccessType);
            } else {
                tencentSDK.biddingSuccess(losePrice);
            }
        }
        for (Map.Entry<String, KSSDK> entry : ksSdkMap.entrySet()) {
            KSSDK ksSdk = entry.getValue();
            if (!entry.getKey().equals(loadKey)) {
                ksSdk.biddingFail(resultPrice, loadSuccessType);
            } else {
                ksSdk.biddingSuccess(losePrice);
            }
        }
        for (Map.Entry<String, SigMobSDK> entry : sigMobSDKMap.entrySet()) {
            SigMobSDK sigMobSDK = entry.getValue();
            if (!entry.getKey().equals(loadKey)) {
                sigMobSDK.biddingFail(resultPrice, loadSuccessType);
            } else {
                sigMobSDK.biddingSuccess(losePrice);
            }
        }
        for (Map.Entry<String, BDSDK> entry : bdSdkMap.entrySet()) {
            BDSDK bdsdk = entry.getValue();
            if (!entry.getKey().equals(loadKey)) {
                bdsdk.biddingFail(resultPrice);
            } else {
                bdsdk.biddingSuccess(losePrice);
            }
        }
    }

    /**
     * Returns the winning platform set when the load is reported, or the string set by an item
     * listener's onShow type mapping.
     */
    public String getAdType() {

        return adType;
    }

    /**
     * Returns the request id from the latest config, or "" before one is parsed.
     */
    public String getRequestId() {
        return requestId;
    }
}
