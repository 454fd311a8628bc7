/*
 * Runs one reward-video ad round per load. It reads a placement config, which is cached through
 * SPUtils and refreshed over HTTP. It then walks a waterfall of priced entries a few at a time and
 * starts every bidding entry, each through a per-plat wrapper stored by entry id.
 * ensureLoadItemListener and biddingLoadItemListener keep the best and second-best price, and
 * tempListener reports a single load or error per round to the caller's listener. Scheduling runs
 * on handlerSort, while wrapper loads and callbacks are posted to Common.handlerCommon, and all of
 * them share this object's fields. Callers configure, call loadAd, wait for onLoad and then call
 * showAd; destroy releases the wrappers.
 */
package cj.mobile;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cj.mobile.ad.BDSDK;
import cj.mobile.ad.FWSDK;
import cj.mobile.ad.HuiXSDK;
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
import cj.mobile.listener.CJRewardListener;
import cj.mobile.utils.Common;
import cj.mobile.utils.CommonSet;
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
 * getInstance hands out one shared instance, but the public constructor also allows separate ones.
 * Round state lives in public fields that initData resets at the start of every loadAd.
 */
public class CJRewardVideo {
    /**
     * Holder for getInstance, created on its first call and reused afterwards.
     */
    public static CJRewardVideo cjRewardVideo;
    /**
     * Used for every wrapper load, SPUtils read and HTTP call. sort and sortBidding end their side
     * with CJ-10006 when it is null, which is what destroy leaves behind.
     */
    public Context context;
    /**
     * Deduction read from the config's mId. When it is non-zero, sort scales waterfall prices by
     * (10000 - mId) / 10000 and biddingResult scales reported prices back. getEcpm returns 0 while
     * it is 0.
     */
    public int mId;
    public CJRewardListener listener;
    public String cjPosId;
    //播放中是否有声音
    public boolean isVideoSound = true;
    public boolean isServiceShow;
    public String userId;
    public String extend;
    //请求时间戳
    public long startTime;
    //并发量值
    public int parallelNum = 6;
    //是否无卡加载
    public int loadNoSim = 1;
    /**
     * Either a fresh id from Common.createRequestId, when the HTTP response drives the round, or
     * the cached config's rId. It is handed to every wrapper load and to sendHttpTask.
     */
    public String requestId;
    //广告类型
    public final String adTypeStr = "reward";
    //展示后是否预加载下一次
    public boolean isPreLoad = true;
    /**
     * Waterfall entries from the config's data array. Each object is read for plat, sort (its
     * price), id and token.
     */
    public JSONArray fallsData;
    /**
     * Bidding entries from the config's bid array, read the same way as fallsData.
     */
    public JSONArray biddingData;
    /**
     * Number of waterfall entries still allowed. sort and ensureLoadItemListener cut it to
     * fallsIndex - 1 to end the waterfall early, and destroy sets it to 0.
     */
    public int fallsDataSize;
    /**
     * Bidding entry count; destroy's zero makes sortBidding's loop start nothing.
     */
    public int biddingDataSize;
    /**
     * Next waterfall position to try; sort moves it past each entry as it reads it.
     */
    public int fallsIndex;
    /**
     * Waterfall loads started and not yet answered. addLoadSize raises it before a load is posted,
     * and the waterfall listener lowers it on each answer.
     */
    public int fallsLoadSize;
    /**
     * Bidding loads in flight, kept the same way as fallsLoadSize.
     */
    public int biddingLoadSize;
    /**
     * Best price loaded this round. -1 means nothing has loaded, which is what every fill-failure
     * check tests.
     */
    public int loadPrice = -1;
    /**
     * Map key (entry id) of the wrapper holding the winning ad; showAd, biddingResult and
     * clearMemory use it.
     */
    public String loadKey;
    /**
     * Whether the current winner came from a bidding entry; the first map's losers receive it in
     * biddingResult.
     */
    public boolean loadIsBidding;
    public boolean secondIsBidding;
    /**
     * Set by the first biddingResult call of a round so the report is sent once per round.
     */
    public boolean isBiddingResult;
    /**
     * The waterfall and bidding error flags are each set by their own runnable. An error reaches
     * the caller only after both flags are set.
     */
    public boolean isFallsError;
    public boolean isBiddingError;
    /**
     * Plat tag of the winner. It is "" before a load and after showAd, and "destroy" after
     * destroy, which makes both load listeners drop late answers and makes showAd do nothing.
     */
    public String loadSuccessType;
    /**
     * Next bidding position. sortBidding copies its loop index here before each load, so a re-run
     * skips entries already started.
     */
    public int biddingIndex;
    /**
     * Set when the round has reported a load or an error. It guards tempListener so the caller
     * gets a single outcome per round, and it stops runSortFirst polling.
     */
    public boolean isOnLoad;
    /**
     * Given to every wrapper as its event listener. It re-posts each event to Common.handlerCommon
     * before calling the caller's listener, and its onLoad and onError decide when a round is
     * over.
     */
    public CJRewardListener tempListener = new CJRewardListener() {
        @Override
        public void onLoad() {
            // Waits until no load is pending on either side, unless runTimeOut has fired.
            if (biddingLoadSize <= 0 && fallsLoadSize <= 0 || isTimeOut) {
                // Both lists must also be fully walked. For example, with 3 waterfall entries
                // fallsIndex must reach 3, or fallsDataSize must have been cut down, before the
                // round can end.
                if ((fallsIndex >= fallsDataSize && biddingIndex >= biddingDataSize) || isTimeOut) {
                    // A round already reported ignores further onLoad calls from later answers or
                    // the timeout.
                    if (isOnLoad) {
                        return;
                    }
                    // No wrapper loaded an ad, so the round ends as a fill error through onError.
                    if (loadPrice < 0) {
                        code = "CJ-10004";
                        errMsg = "广告填充失败，请稍后尝试~";
                        tempListener.onError(code, errMsg);
                    } else {
                        // The flags are set before posting, so a second onLoad or a later timeout
                        // already sees isOnLoad and stops.
                        isLoading = false;
                        isOnLoad = true;
                        Common.handlerCommon.post(new Runnable() {
                            @Override
                            public void run() {
                                //竞胜比价汇报
                                biddingResult();
                                // The caller reads the winning plat through getAdType once onLoad
                                // arrives.
                                adType = loadSuccessType;
                                if (listener != null) {
                                    listener.onLoad();
                                }
                            }
                        });
                    }
                }
            }
        }

        @Override
        public void onShow() {
            Common.handlerCommon.post(new Runnable() {
                @Override
                public void run() {
                    // Show events are forwarded only while a listener is set. The preload below is
                    // also skipped without one.
                    if (listener != null) {
                        listener.onShow();
                        //预加载下一次数据
                        if (isPreLoad) {
                            // proLoad handles message 1 after 2000 ms by calling loadAd for the
                            // same position, so a new round starts 2 seconds after each show.
                            proLoad.sendEmptyMessageDelayed(1, 2000);
                        }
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
        public void onError(final String code, final String e) {
            // Only the first outcome of a round reaches the caller; later errors are dropped here.
            if (isOnLoad) {
                return;
            }
            // Ends the round before posting, so the timeout and the other side's error runnable
            // see isOnLoad.
            isLoading = false;
            isOnLoad = true;
            Common.handlerCommon.post(new Runnable() {
                @Override
                public void run() {
                    //竞胜比价汇报
                    biddingResult();
                    if (listener != null) {
                        listener.onError(code, e);
                    }
                }
            });
        }

        @Override
        public void onVideoStart() {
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
        public void onReward(final String requestId) {
            // The request id comes from the wrapper and is passed on unchanged to the caller.
            Common.handlerCommon.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onReward(requestId);
                    }
                }
            });
        }
    };

    /**
     * Wrappers per plat, keyed by entry id. An id started again replaces the older wrapper under
     * that key. biddingResult, showAd, clearMemory and destroy walk these maps.
     */
    public HashMap<String, TencentSDK> tencentSDKMap = new HashMap<>();
    public HashMap<String, TTSDK> ttSDKMap = new HashMap<>();
    public HashMap<String, KSSDK> ksSDKMap = new HashMap<>();
    public HashMap<String, SigMobSDK> sigMobSDKMap = new HashMap<>();
    public HashMap<String, BDSDK> bdSDKMap = new HashMap<>();
    public HashMap<String, QuMengSDK> quMengSDKMap = new HashMap<>();
    public HashMap<String, TaKuSDK> tkSdkMap = new HashMap<>();
    public HashMap<String, OctopusSDK> octopusSDKMap = new HashMap<>();
    public HashMap<String, JYSDK> jySDKMap = new HashMap<>();
    public HashMap<String, WangMSDK> wmSDKMap = new HashMap<>();
    public HashMap<String, HuiXSDK> huiXSDKMap = new HashMap<>();
    public HashMap<String, FWSDK> fwSDKMap = new HashMap<>();
    /**
     * Filler wrapper, used when the waterfall yields nothing and the config's fp is 1 or more.
     */
    public SupplySDK supplySDK;
    /**
     * Config value fp. At 1 or more, sort may start one filler load per round.
     */
    public int full_padding;
    /**
     * Set when the filler is started, so sort starts it at most once per round.
     */
    public boolean isShowPadding;
    /**
     * Runner-up price, or -1 when there is none; biddingResult sends it to the winner.
     */
    public int secondPrice;
    public String secondType;
    /**
     * The second-place fields (secondType, secondLoadKey, secondIsBidding) are kept in step with
     * secondPrice by both load listeners.
     */
    public String secondLoadKey = "";
    public String adType = "";
    /**
     * Milliseconds before runTimeOut ends the round. It is set from the config's load value, and
     * values under 100 are replaced by 5000.
     */
    public int timeOut = 10000;
    /**
     * Set by runTimeOut. Both load listeners then ignore further answers, and tempListener.onLoad
     * skips its pending checks.
     */
    public boolean isTimeOut = false;
    /**
     * True from initData until tempListener reports the round's outcome.
     */
    public boolean isLoading;
    /**
     * Last error code and message. The error runnables read these fields, so each path sets them
     * before posting the runnables.
     */
    public String code;
    public String errMsg;

    /**
     * Creates the shared instance on first call; every later call returns the same object and its
     * current state.
     */
    public static CJRewardVideo getInstance() {
        if (cjRewardVideo == null) {
            cjRewardVideo = new CJRewardVideo();
        }
        return cjRewardVideo;
    }

    public CJRewardVideo() {

    }

    /**
     * The setters store a value and return this, so they can be chained before loadAd.
     */
    public CJRewardVideo setCjPosId(String cjPosId) {
        this.cjPosId = cjPosId;
        return this;
    }

    /**
     * Any Context is stored as is. release swaps an activity held here for its application
     * context.
     */
    public CJRewardVideo setMainActivity(Context context) {
        this.context = context;
        return this;
    }

    public CJRewardVideo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public CJRewardVideo setExtend(String extend) {
        this.extend = extend;
        return this;
    }

    /**
     * 播放中是否有声音
     */
    public CJRewardVideo setIsVideoSound(boolean isVideoSound) {
        this.isVideoSound = isVideoSound;
        return this;
    }

    /**
     * Controls the reload that onShow schedules 2 seconds after a show.
     */
    public CJRewardVideo setIsPreLoad(boolean isPreLoad) {
        this.isPreLoad = isPreLoad;
        return this;
    }

    /**
     * Passed to the winning wrapper in showAd before it shows.
     */
    public CJRewardVideo setIsServiceShow(boolean isServiceShow) {
        this.isServiceShow = isServiceShow;
        return this;
    }

    public CJRewardVideo setListener(CJRewardListener listener) {
        this.listener = listener;
        return this;
    }

    /** A screen's release of the shared reward video: only the listener and activity it set. */
    public void release(CJRewardListener listener, Context activity) {
        // Compared by reference, so only the exact listener object that was set is cleared.
        if (this.listener == listener) {
            setListener(null);
        }
        // Keeps a context on the shared instance for later loads, such as the preload, without
        // holding the closing screen.
        if (this.context == activity) {
            setMainActivity(activity.getApplicationContext());
        }
    }

    /**
     * Ends the current round. The "destroy" tag makes both load listeners, isValid and showAd
     * ignore what follows, and the pending timeout is removed. The zeroed sizes stop sort and
     * sortBidding from starting anything more, and the null context makes their next run report
     * CJ-10006.
     */
    public void destroy() {
        loadSuccessType = "destroy";
        loadKey = "";
        Common.handlerCommon.removeCallbacks(runTimeOut);
        biddingDataSize = 0;
        fallsDataSize = 0;
        context = null;
        // Each wrapper is told to release its ad before the maps are emptied.
        for (HashMap.Entry<String, TencentSDK> entry : tencentSDKMap.entrySet()) {
            TencentSDK tencentSDK = entry.getValue();
            tencentSDK.destroyReward();
        }
        for (HashMap.Entry<String, BDSDK> entry : bdSDKMap.entrySet()) {
            BDSDK bdSDK = entry.getValue();
            bdSDK.destroyReward();
        }
        for (HashMap.Entry<String, TTSDK> entry : ttSDKMap.entrySet()) {
            TTSDK ttSDK = entry.getValue();
            ttSDK.destroyReward();
        }
        for (HashMap.Entry<String, KSSDK> entry : ksSDKMap.entrySet()) {
            KSSDK ksSDK = entry.getValue();
            ksSDK.destroyReward();
        }
        for (HashMap.Entry<String, SigMobSDK> entry : sigMobSDKMap.entrySet()) {
            SigMobSDK sigMobSDK = entry.getValue();
            sigMobSDK.destroyReward();
        }
        for (HashMap.Entry<String, QuMengSDK> entry : quMengSDKMap.entrySet()) {
            QuMengSDK quMengSDK = entry.getValue();
            quMengSDK.destroy();
        }
        for (HashMap.Entry<String, OctopusSDK> entry : octopusSDKMap.entrySet()) {
            OctopusSDK octopusSDK = entry.getValue();
            octopusSDK.destroyReward();
        }
        for (HashMap.Entry<String, WangMSDK> entry : wmSDKMap.entrySet()) {
            WangMSDK wangMSDK = entry.getValue();
            wangMSDK.destroyReward();
        }
        for (HashMap.Entry<String, HuiXSDK> entry : huiXSDKMap.entrySet()) {
            HuiXSDK huiXSDK = entry.getValue();
            huiXSDK.destroyReward();
        }
        for (HashMap.Entry<String, TaKuSDK> entry : tkSdkMap.entrySet()) {
            TaKuSDK taKuSDK = entry.getValue();
            taKuSDK.destroyReward();
        }
        // All twelve wrapper maps are emptied, so biddingResult, showAd and clearMemory find
        // nothing from this round.
        huiXSDKMap.clear();
        tkSdkMap.clear();
        jySDKMap.clear();
        fwSDKMap.clear();
        octopusSDKMap.clear();
        wmSDKMap.clear();
        bdSDKMap.clear();
        tencentSDKMap.clear();
        ttSDKMap.clear();
        sigMobSDKMap.clear();
        quMengSDKMap.clear();
        ksSDKMap.clear();
    }

    /**
     * True from initData until the round reports a load or an error.
     */
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * True only between a successful load and showAd. showAd and initData reset the tag to "", and
     * destroy sets it to "destroy".
     */
    public boolean isValid() {
        if (loadSuccessType == null || loadSuccessType.equals("") || loadSuccessType.equals("destroy")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the best loaded price only when the config carried a non-zero mId.
     */
    public int getEcpm() {
        if (mId == 0) {
            return 0;
        } else {
            return loadPrice;
        }
    }

    public String getAdType() {
        return adType;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Any message restarts a round for the stored cjPosId; onShow sends message 1 with a 2000 ms
     * delay.
     */
    public Handler proLoad = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadAd(cjPosId);
        }
    };

    /**
     * Starts a new round. If a config for this position is cached under "ad" + cjPosId, the round
     * starts from it at once and the HTTP reply only refreshes the cache for next time. Without a
     * cache, the HTTP reply itself drives the round.
     */
    public void loadAd(final String cjPosId) {
        if (!cjPosId.equals(this.cjPosId)) {
            this.cjPosId = cjPosId;
        }
        this.cjPosId = cjPosId;
        // initData must come first: it resets the counters and builds handlerSort, which toJson
        // posts to.
        initData();
        new CommonSet().initSecret();
        // Start of the round; biddingResult sends the elapsed time as costTime.
        startTime = System.currentTimeMillis();
        LogUtils.logI("开始调用Reward", cjPosId);
        // Parsing the cache with an empty request id makes toJson take the id from the cached rId.
        if (!(SPUtils.getString(context, "ad" + this.cjPosId)).equals("")) {
            toJson(SPUtils.getString(context, "ad" + this.cjPosId), "");
        }
        // The timeout is posted after the cache is parsed, so a cached load value sets it. With no
        // cache, the value left by the previous round (10000 at first) applies.
        Common.handlerCommon.removeCallbacks(runTimeOut);
        Common.handlerCommon.postDelayed(runTimeOut, timeOut);
        Map<String, Object> map = new HashMap<>();
        map.put("appKey", Common.appKey);
        map.put("advertId", cjPosId);
        HttpUtils.httpPost(context, HttpCommon.Http_getAd, map, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Parsed only when nothing was cached, that is, when this reply must drive the
                // current round.
                if (SPUtils.getString(context, "ad" + CJRewardVideo.this.cjPosId).equals("")) {
                    toJson(result, Common.createRequestId());
                }
                // The reply is stored every time, so the next round starts from it.
                SPUtils.putString(context, "ad" + CJRewardVideo.this.cjPosId, result);
            }

            @Override
            public void onError(IOException e) {
                // With a cached config the round is already running from the cache, so a network
                // failure is ignored.
                if (SPUtils.getString(context, "ad" + CJRewardVideo.this.cjPosId).equals("")) {
                    code = "CJ-10001";
                    errMsg = "网络状态较差，请稍后重试~";
                    // Both error runnables are posted, because the error reaches the caller only
                    // once both sides are marked failed.
                    Common.handlerCommon.post(runFallsError);
                    Common.handlerCommon.post(runBiddingError);
                }
            }
        });
    }

    /**
     * Parses a config reply and starts both sides. Each failure (init not done, a code other than
     * 1, or a parse error) sets code and errMsg first and then posts both error runnables.
     */
    private void toJson(final String status, String request_id) {
        if (!Common.isInit) {
            code = "CJ-10005";
            errMsg = "请检查初始化是否成功";
            Common.handlerCommon.post(runFallsError);
            Common.handlerCommon.post(runBiddingError);
            return;
        }
        try {
            JSONObject object = new JSONObject(status);
            // This local code shadows the field, hence this.code in the failure branch below.
            int code = object.optInt("code");
            String message = object.optString("message");
            if (code == 1) {
                fallsData = object.optJSONArray("data");
                biddingData = object.optJSONArray("bid");
                // A non-empty id means a fresh HTTP reply; an empty one means the cached config,
                // whose rId is used.
                if (!request_id.equals("")) {
                    requestId = request_id;
                } else {
                    requestId = object.optString("rId");
                }
                // A missing or zero con falls back to 6 loads in flight at once.
                parallelNum = object.optInt("con");
                if (parallelNum < 1) {
                    parallelNum = 6;
                }
                full_padding = object.optInt("fp");
                // A value of 0 makes sort and sortBidding skip gdt entries while Common.isHasSim
                // is 0.
                loadNoSim = object.optInt("lns");
                mId = object.optInt("mId");
                timeOut = object.optInt("load");
                // For example, a load value of 50 becomes a 5000 ms timeout.
                if (timeOut < 100) {
                    timeOut = 5000;
                }
                // A missing array counts as zero entries, so that side finishes at once.
                fallsDataSize = fallsData == null ? 0 : fallsData.length();
                biddingDataSize = biddingData == null ? 0 : biddingData.length();
                LogUtils.logI("reward-http", requestId + "-" + parallelNum + "-" + loadNoSim);
                // While Common.initState is 1, scheduling is deferred to runSortFirst, which polls
                // every 200 ms until the state is 2.
                if (Common.initState == 1) {
                    LogUtils.logV("reward", "waitInit");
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
            this.code = "CJ-10002";
            errMsg = "数据解析失败";
            Common.handlerCommon.post(runFallsError);
            Common.handlerCommon.post(runBiddingError);
        }
    }

    /**
     * Ends a round that has not reported yet. With a price loaded, it sets isTimeOut so
     * tempListener.onLoad skips its pending checks. Otherwise it reports CJ-10008.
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
     * Marks the waterfall side failed. Whichever of the two error runnables runs second reports
     * the stored error, and only if the round has not ended.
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
     * Marks the bidding side failed. It reports the stored error once both sides have failed and
     * nothing has loaded.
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
     * Resets all round state, marks the instance as loading, and builds a fresh handlerSort for
     * this round.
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
        isLoading = true;
        // Common.ThreadFallsStart provides threadFallsSort, whose looper runs sort and sortBidding
        // apart from Common.handlerCommon.
        Common.ThreadFallsStart();
        handlerSort = new Handler(Common.threadFallsSort.getLooper());
    }

    /**
     * Rebuilt by each initData; sort, sortBidding and runSortFirst run on its looper.
     */
    public Handler handlerSort;

    /**
     * Waits for Common.initState to reach 2, then starts bidding and then the waterfall. It stops
     * polling if the round has already ended, for example by timeout.
     */
    public Runnable runSortFirst = new Runnable() {
        @Override
        public void run() {
            if (Common.initState == 2) {
                handlerSort.post(runBiddingSort);
                handlerSort.post(runFallsSort);
            } else {
                if (isOnLoad) {
                    return;
                } else {
                    LogUtils.logV(adTypeStr, "waitInit");
                    handlerSort.postDelayed(runSortFirst, 200);
                }
            }
        }
    };
    /**
     * Continues the waterfall from fallsIndex with a window of parallelNum entries.
     */
    public Runnable runFallsSort = new Runnable() {
        @Override
        public void run() {
            sort(fallsData, fallsIndex, parallelNum);
        }
    };
    /**
     * Starts any bidding entries not yet started from biddingIndex. Once all have started, it only
     * rechecks the end conditions.
     */
    public Runnable runBiddingSort = new Runnable() {
        @Override
        public void run() {
            sortBidding(biddingData, biddingIndex);
        }
    };

    //加载方式，是否优先级失败下一个，是否同时加载下一个
    private void sort(JSONArray array, int i, int size) {
        // A null context ends the waterfall side at once with CJ-10006.
        if (context == null) {
            code = "CJ-10006";
            errMsg = "context为null";
            Common.handlerCommon.post(runFallsError);
            return;
        }
        // Tries entries i to i + size - 1, and each skipped entry raises size by one so skips do
        // not use up the window. Example: with i = 0 and size = 3, if entry 1 has an unknown plat,
        // entries 0, 2 and 3 are started.
        for (int index = i; index < i + size; index++) {
            // Stops at the end of the waterfall, which may already have been shortened.
            if (fallsDataSize - 1 < index) {
                break;
            }
            JSONObject object = array.optJSONObject(index);
            // fallsIndex moves before the entry is used, so a later sort call resumes after it
            // even if it was skipped.
            fallsIndex = index + 1;
            String plat = object.optString("plat");
            int sort = object.optInt("sort");
            String id = object.optString("id");
            // A plat such as "ks-2" is cut to "ks" before matching. A dash at position 0 leaves
            // the string whole.
            if (plat != null && plat.indexOf("-") > 0) {
                plat = plat.substring(0, plat.indexOf("-"));
            }
            String token = object.optString("token");
            int finalPrice = sort;
            // Example: sort 1000 with mId 5000 gives finalPrice 500. The wrapper still receives
            // the raw sort value.
            if (mId != 0) {
                finalPrice = (int) (sort * (10000.0 - mId) / 10000.0);
            }
            // An entry priced below the best loaded price ends the waterfall: fallsDataSize is cut
            // so no later entry is tried. onLoad is posted only when this is the first entry of
            // the call, because loads started earlier in the loop will still answer.
            if (finalPrice < loadPrice) {
                LogUtils.logV(adTypeStr, "已有更高价格：" + plat + "-" + id);
                fallsDataSize = fallsIndex - 1;
                if (index == i) {
                    Common.handlerCommon.post(new Runnable() {
                        @Override
                        public void run() {
                            tempListener.onLoad();
                        }
                    });
                }
                return;
            }
            // Each known plat needs a non-empty id and its Common.isLoad flag. Otherwise, like an
            // unknown plat, it is skipped and the window grows by one.
            switch (plat) {
                case "gdt":
                    // gdt has two extra skips: no SIM while loadNoSim is 0, and a stored count
                    // from SPUtils.getGDTCount that has reached Common.maxGDTRewardCount.
                    if (loadNoSim == 0 && Common.isHasSim == 0) {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "无手机卡，跳过");
                    } else {
                        if (Common.maxGDTRewardCount <= SPUtils.getGDTCount(context)) {
                            size++;
                            LogUtils.logV(adTypeStr + "----" + plat, "优量汇已达到次数限制，不再请求优量汇广告");
                        } else {
                            if (!TextUtils.isEmpty(id) && Common.isLoadGDT) {
                                loadQQ(id.trim(), sort, false, ensureLoadItemListener);
                            } else {
                                size++;
                                LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                            }
                        }
                    }
                    break;
                case "gm":
                    // Both gm and csj entries load through loadTT into the same map.
                    if (!TextUtils.isEmpty(id) && Common.isLoadGM) {
                        loadTT(id.trim(), sort, false, ensureLoadItemListener);
                    } else {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "csj":
                    if (!TextUtils.isEmpty(id) && Common.isLoadCSJ) {
                        loadTT(id.trim(), sort, false, ensureLoadItemListener);
                    } else {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "ks":
                    if (!TextUtils.isEmpty(id) && Common.isLoadKS) {
                        loadKS(id.trim(), sort, token, false, ensureLoadItemListener);
                    } else {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "sig":
                    if (!TextUtils.isEmpty(id) && Common.isLoadSIG) {
                        loadSIG(id.trim(), sort, false, ensureLoadItemListener);
                    } else {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "bd":
                    if (!TextUtils.isEmpty(id) && Common.isLoadBD) {
                        loadBD(id.trim(), sort, token, false, ensureLoadItemListener);
                    } else {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "qm":
                    if (!TextUtils.isEmpty(id) && Common.isLoadQM) {
                        loadQM(id.trim(), sort, false, ensureLoadItemListener);
                    } else {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "tk":
                    if (!TextUtils.isEmpty(id) && Common.isLoadTK) {
                        loadTK(id.trim(), sort, false, ensureLoadItemListener);
                    } else {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "zy":
                    if (!TextUtils.isEmpty(id) && Common.isLoadZY) {
                        loadZY(id.trim(), sort, false, ensureLoadItemListener);
                    } else {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "jy":
                    if (!TextUtils.isEmpty(id) && Common.isLoadJY) {
                        loadJY(id.trim(), sort, false, ensureLoadItemListener);
                    } else {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "wm":
                    if (!TextUtils.isEmpty(id) && Common.isLoadWM) {
                        loadWM(id.trim(), sort, false, ensureLoadItemListener);
                    } else {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "hx":
                    if (!TextUtils.isEmpty(id) && Common.isLoadHX) {
                        loadHX(id.trim(), sort, false, ensureLoadItemListener);
                    } else {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "fw":
                    if (!TextUtils.isEmpty(id) && Common.isLoadFW) {
                        loadFW(id.trim(), sort, false, ensureLoadItemListener);
                    } else {
                        size++;
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                default:
                    size++;
                    LogUtils.logV(adTypeStr + "----" + plat, "不在正规渠道内，请联系广告商且提供log日志");
                    break;
            }
            // Stops once parallelNum waterfall loads are pending. Each failed answer later pulls
            // in one more entry through ensureLoadItemListener.onError.
            if (fallsLoadSize >= parallelNum) {
                return;
            }
        }
        // Pending loads will drive the next step when they answer.
        if (fallsLoadSize > 0) {
            return;
        }
        // Nothing is pending: the filler is started once per round when fp allows, and it counts
        // as a waterfall load.
        if (full_padding >= 1 && !isShowPadding) {
            isShowPadding = true;
            showSupply(full_padding, ensureLoadItemListener);
            return;
        }
        // Waterfall exhausted with nothing loaded and no filler allowed, so the waterfall side
        // fails.
        if (loadPrice < 0 && full_padding < 1 && fallsIndex >= fallsDataSize) {
            code = "CJ-10004";
            errMsg = "广告填充失败，请稍后尝试~";
            Common.handlerCommon.post(runFallsError);
        }
    }

    /**
     * Starts every remaining bidding entry in one pass; no window applies here. The index is
     * written back to the field before each load, so a re-run from runBiddingSort skips entries
     * already started.
     */
    private void sortBidding(JSONArray array, int biddingIndex) {
        // A null context ends the bidding side at once with CJ-10006.
        if (context == null) {
            code = "CJ-10006";
            errMsg = "Context为null";
            Common.handlerCommon.post(runBiddingError);
            return;
        }
        while (biddingIndex < biddingDataSize) {
            JSONObject object = array.optJSONObject(biddingIndex);
            this.biddingIndex = ++biddingIndex;
            String plat = object.optString("plat");
            int sort = object.optInt("sort");
            String id = object.optString("id");
            if (plat != null && plat.indexOf("-") > 0) {
                plat = plat.substring(0, plat.indexOf("-"));
            }
            String token = object.optString("token");

            // Same plat checks as sort, but a skipped entry needs no window adjustment since every
            // entry is tried.
            switch (plat) {
                case "gdt":
                    if (loadNoSim == 0 && Common.isHasSim == 0) {
                        LogUtils.logV(adTypeStr + "----" + plat, "无手机卡，跳过");
                    } else {
                        if (Common.maxGDTRewardCount <= SPUtils.getGDTCount(context)) {
                            LogUtils.logV(adTypeStr + "----" + plat, "优量汇已达到次数限制，不再请求优量汇广告");
                        } else {
                            if (!TextUtils.isEmpty(id) && Common.isLoadGDT) {
                                loadQQ(id.trim(), sort, true, biddingLoadItemListener);
                            } else {
                                LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                            }
                        }
                    }
                    break;
                case "gm":
                    if (!TextUtils.isEmpty(id) && Common.isLoadGM) {
                        loadTT(id.trim(), sort, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "csj":
                    if (!TextUtils.isEmpty(id) && Common.isLoadCSJ) {
                        loadTT(id.trim(), sort, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "ks":
                    if (!TextUtils.isEmpty(id) && Common.isLoadKS) {
                        loadKS(id.trim(), sort, token, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "sig":
                    if (!TextUtils.isEmpty(id) && Common.isLoadSIG) {
                        loadSIG(id.trim(), sort, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "bd":
                    if (!TextUtils.isEmpty(id) && Common.isLoadBD) {
                        loadBD(id.trim(), sort, token, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "qm":
                    if (!TextUtils.isEmpty(id) && Common.isLoadQM) {
                        loadQM(id.trim(), sort, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "tk":
                    if (!TextUtils.isEmpty(id) && Common.isLoadTK) {
                        loadTK(id.trim(), sort, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "zy":
                    if (!TextUtils.isEmpty(id) && Common.isLoadZY) {
                        loadZY(id.trim(), sort, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "jy":
                    if (!TextUtils.isEmpty(id) && Common.isLoadJY) {
                        loadJY(id.trim(), sort, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "wm":
                    if (!TextUtils.isEmpty(id) && Common.isLoadWM) {
                        loadWM(id.trim(), sort, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "hx":
                    if (!TextUtils.isEmpty(id) && Common.isLoadHX) {
                        loadHX(id.trim(), sort, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                case "fw":
                    if (!TextUtils.isEmpty(id) && Common.isLoadFW) {
                        loadFW(id.trim(), sort, true, biddingLoadItemListener);
                    } else {
                        LogUtils.logV(adTypeStr + "----" + plat, "未初始化，跳过");
                    }
                    break;
                default:
                    LogUtils.logV(adTypeStr + "----" + plat, "不在正规渠道内，请联系广告商且提供log日志");
                    break;
            }
        }
        // Pending bids decide the outcome when they answer.
        if (biddingLoadSize > 0) {
            return;
        }
        // No bid was started or loaded and nothing else has loaded, so the bidding side fails.
        if (loadPrice < 0) {
            code = "CJ-10004";
            errMsg = "广告填充失败，请稍后尝试~";
            Common.handlerCommon.post(runBiddingError);
        }
    }

    /**
     * Receives waterfall answers. The answering wrapper passes its plat tag, its map key and its
     * price.
     */
    public final NewLoadItemListener ensureLoadItemListener = new NewLoadItemListener() {
        @Override
        public void onLoad(String type, String key, int sort) {
            LogUtils.logV(adTypeStr + "-loadSuccess", type + "-" + key);
            // The counter is lowered before the destroy and timeout checks, so late answers still
            // balance it.
            fallsLoadSizeCut();
            if (loadSuccessType.equals("destroy")) {
                return;
            }
            if (isTimeOut) {
                return;
            }
            // Keeps the top two prices, and a new best pushes the old best into second place.
            // Example: with best 800 and second 500, an answer of 900 gives best 900 and second
            // 800, while an answer of 600 only replaces the second.
            if (sort > loadPrice) {
                secondType = loadSuccessType;
                secondPrice = loadPrice;
                secondIsBidding = loadIsBidding;
                loadIsBidding = false;
                secondLoadKey = loadKey;
                loadPrice = sort;
                loadSuccessType = type;
                loadKey = key;
            } else if (sort > secondPrice) {
                secondType = type;
                secondPrice = sort;
                secondIsBidding = false;
                secondLoadKey = key;
            }
            // With no waterfall load pending, the waterfall stops even if entries remain.
            // fallsDataSize is shrunk so the index check in tempListener.onLoad passes.
            if (fallsLoadSize <= 0) {
                LogUtils.logV(adTypeStr, "-fallsLoadSize<=0");
                fallsDataSize = fallsIndex - 1;
                tempListener.onLoad();
            }
        }

        @Override
        public void onError(String type, String key) {
            // A destroyed round ignores the answer before touching the counter.
            if (loadSuccessType.equals("destroy")) {
                return;
            }
            fallsLoadSizeCut();
            if (isTimeOut) {
                return;
            }
            // The last pending waterfall load failed, the list is done, and something has loaded,
            // so the round can finish. Otherwise one more entry is tried in place of this one.
            if (fallsLoadSize <= 0 && fallsIndex >= fallsDataSize && loadPrice >= 0) {
                tempListener.onLoad();
            } else {
                handlerSort.post(new Runnable() {
                    @Override
                    public void run() {
                        // A window of 1 replaces exactly the failed load.
                        sort(fallsData, fallsIndex, 1);
                    }
                });
            }
        }

        @Override
        public void onShow(int i) {
            // Maps the wrapper's numeric code to a plat tag for getAdType. Codes not listed leave
            // adType unchanged.
            switch (i) {
                case 16:
                    adType = "gdt";
                    break;
                case 13:
                    adType = "csj";
                    break;
                case 27:
                    adType = "as";
                    break;
                case 19:
                    adType = "ks";
                    break;
                case 21:
                    adType = "bd";
                    break;
                case 9:
                    adType = "sig";
                    break;
            }
        }
    };

    /**
     * Receives bidding answers and keeps the same top-two ranking as the waterfall listener, but
     * marks a winner as coming from bidding.
     */
    public final NewLoadItemListener biddingLoadItemListener = new NewLoadItemListener() {
        @Override
        public void onLoad(String type, String key, int sort) {
            LogUtils.logV(adTypeStr + "-loadSuccess", type + "-" + key);
            biddingLoadSizeCut();
            if (loadSuccessType.equals("destroy")) {
                return;
            }
            if (isTimeOut) {
                return;
            }
            // Example: with best 800 from the waterfall, a bid of 900 takes first place and moves
            // the waterfall ad, with its loadIsBidding false, into second.
            if (sort > loadPrice) {
                secondType = loadSuccessType;
                secondPrice = loadPrice;
                secondIsBidding = loadIsBidding;
                loadIsBidding = true;
                secondLoadKey = loadKey;
                loadPrice = sort;
                loadSuccessType = type;
                loadKey = key;
            } else if (sort > secondPrice) {
                secondType = type;
                secondPrice = sort;
                secondIsBidding = true;
                secondLoadKey = key;
            }
            // With bids still pending, posting runBiddingSort starts no new loads once every entry
            // has started. It only rechecks the end conditions.
            if (biddingLoadSize <= 0) {
                tempListener.onLoad();
            } else {
                handlerSort.post(runBiddingSort);
            }
        }

        @Override
        public void onError(String type, String key) {
            biddingLoadSizeCut();
            if (loadSuccessType.equals("destroy")) {
                return;
            }
            if (isTimeOut) {
                return;
            }
            // The last pending bid failed and something has loaded, so the round can finish.
            // Otherwise sortBidding rechecks and may fail the bidding side.
            if (biddingLoadSize <= 0 && loadPrice >= 0) {
                tempListener.onLoad();
            } else {
                handlerSort.post(runBiddingSort);
            }
        }

        @Override
        public void onShow(int i) {
            switch (i) {
                case 16:
                    adType = "gdt";
                    break;
                case 13:
                    adType = "csj";
                    break;
                case 27:
                    adType = "as";
                    break;
                case 19:
                    adType = "ks";
                    break;
                case 21:
                    adType = "bd";
                    break;
                case 9:
                    adType = "sig";
                    break;
            }
        }
    };

    /**
     * Does nothing after destroy. biddingResult runs first so every wrapper learns win or loss
     * before the show, and it is a no-op if tempListener already reported.
     */
    public void showAd(final Activity activity) {
        if ("destroy".equals(loadSuccessType)) {
            return;
        }
        biddingResult();
        LogUtils.logV(adTypeStr + "-show", loadSuccessType + "-" + loadKey);
        // A winner exists only after a successful load and before the previous showAd.
        if (loadSuccessType != null && !loadSuccessType.equals("")) {
            // Each branch looks up the winning wrapper by loadKey, passes isServiceShow, userId
            // and extend, and then shows it with the given activity. The ks branch also passes the
            // sound flag.
            switch (loadSuccessType) {
                case "csj":
                case "gm":
                    ttSDKMap.get(loadKey).
                            setIsServiceShow(isServiceShow)
                            .setInfo(userId, extend);
                    ttSDKMap.get(loadKey).showRewardAd(activity);
                    break;
                case "gdt":
                    tencentSDKMap.get(loadKey).
                            setIsServiceShow(isServiceShow)
                            .setInfo(userId, extend);
                    tencentSDKMap.get(loadKey).showReward(activity);
                    break;
                case "ks":
                    ksSDKMap.get(loadKey).
                            setIsServiceShow(isServiceShow)
                            .setInfo(userId, extend).
                            setIsVideoSound(isVideoSound);
                    ksSDKMap.get(loadKey).showRewardAd(activity);
                    break;
                case "sig":
                    sigMobSDKMap.get(loadKey).
                            setIsServiceShow(isServiceShow)
                            .setInfo(userId, extend);
                    sigMobSDKMap.get(loadKey).showRewardAd(activity);
                    break;
                case "bd":
                    bdSDKMap.get(loadKey).
                            setIsServiceShow(isServiceShow)
                            .setInfo(userId, extend);
                    bdSDKMap.get(loadKey).showReward(activity);
                    break;
                // The filler is held in supplySDK rather than in a map.
                case "sup":
                    supplySDK.
                            setIsServiceShow(isServiceShow)
                            .setInfo(userId, extend);
                    supplySDK.showReward(activity);
                    break;
                case "qm":
                    quMengSDKMap.get(loadKey).
                            setIsServiceShow(isServiceShow)
                            .setInfo(userId, extend);
                    quMengSDKMap.get(loadKey).showReward(activity);
                    break;
                case "tk":
                    tkSdkMap.get(loadKey).
                            setIsServiceShow(isServiceShow)
                            .setInfo(userId, extend);
                    tkSdkMap.get(loadKey).showReward(activity);
                    break;
                case "zy":
                    octopusSDKMap.get(loadKey).
                            setIsServiceShow(isServiceShow)
                            .setInfo(userId, extend);
                    octopusSDKMap.get(loadKey).showReward(activity);
                    break;
                case "jy":
                    jySDKMap.get(loadKey).
                            setIsServiceShow(isServiceShow)
                            .setInfo(userId, extend);
                    jySDKMap.get(loadKey).showReward(activity);
                    break;
                case "wm":
                    wmSDKMap.get(loadKey).
                            setIsServiceShow(isServiceShow)
                            .setInfo(userId, extend);
                    wmSDKMap.get(loadKey).showReward(activity);
                    break;

                case "hx":
                    huiXSDKMap.get(loadKey).
                            setIsServiceShow(isServiceShow)
                            .setInfo(userId, extend);
                    huiXSDKMap.get(loadKey).showReward(activity);
                    break;
                case "fw":
                    fwSDKMap.get(loadKey).
                            setIsServiceShow(isServiceShow)
                            .setInfo(userId, extend);
                    fwSDKMap.get(loadKey).showReward(activity);
                    break;
            }
            // Other loaded wrappers are released, and the tag is cleared so isValid turns false
            // and another showAd takes the else branch.
            clearMemory(loadKey);
            loadSuccessType = "";
        } else {
            tempListener.onError("CJ-10007", "请先确认load成功，再进行展示");
        }
    }

    /**
     * Sends the round report once per round: from tempListener's outcome or from showAd, whichever
     * comes first.
     */
    public void biddingResult() {
        if (isBiddingResult) {
            return;
        }
        isBiddingResult = true;
        int winPrice = loadPrice;
        int secondWinPrice = secondPrice;
        if (mId != 0) {
            // Undoes the deduction. Example: loadPrice 500 with mId 5000 becomes 500 / 0.5 = 1000.
            winPrice = (int) (winPrice / ((10000 - mId) / 10000.0));
            secondWinPrice = (int) (secondWinPrice / ((10000 - mId) / 10000.0));
        }
        // Time from loadAd's start to this report, sent along with the position, mId and
        // requestId.
        long costTime = System.currentTimeMillis() - startTime;
        HttpUtils.sendHttpTask(context, cjPosId, mId, requestId, costTime);
        LogUtils.logV(adTypeStr, "sendTask");
        // Stores the winning plat and undeducted price through Common.setLastAdInfo.
        Common.setLastAdInfo(context, cjPosId, loadSuccessType, winPrice);
        // In each map, a loser gets the winning price (some also get the winning plat or the
        // bidding flag), and the winner gets the runner-up price.
        for (HashMap.Entry<String, TencentSDK> entry : tencentSDKMap.entrySet()) {
            String oEntry = entry.getKey();
            TencentSDK oValue = entry.getValue();
            if (!oEntry.equals(loadKey)) {
                oValue.biddingFail(winPrice, loadIsBidding, loadSuccessType);
            } else {
                oValue.biddingSuccess(secondWinPrice);
            }
        }
        for (HashMap.Entry<String, KSSDK> entry : ksSDKMap.entrySet()) {
            String oEntry = entry.getKey();
            KSSDK oValue = entry.getValue();
            if (!oEntry.equals(loadKey)) {
                oValue.biddingFail(winPrice, loadSuccessType);
            } else {
                oValue.biddingSuccess(secondWinPrice);
            }
        }
        for (HashMap.Entry<String, SigMobSDK> entry : sigMobSDKMap.entrySet()) {
            String oEntry = entry.getKey();
            SigMobSDK oValue = entry.getValue();
            if (!oEntry.equals(loadKey)) {
                oValue.biddingFail(winPrice, loadSuccessType);
            } else {
                oValue.biddingSuccess(secondWinPrice);
            }
        }
        for (HashMap.Entry<String, BDSDK> entry : bdSDKMap.entrySet()) {
            String oEntry = entry.getKey();
            BDSDK oValue = entry.getValue();
            if (!oEntry.equals(loadKey)) {
                oValue.biddingFail(winPrice);
            } else {
                oValue.biddingSuccess(secondWinPrice);
            }
        }
        for (HashMap.Entry<String, QuMengSDK> entry : quMengSDKMap.entrySet()) {
            String oEntry = entry.getKey();
            QuMengSDK oValue = entry.getValue();
            if (!oEntry.equals(loadKey)) {
                oValue.biddingFail(winPrice, loadSuccessType);
            } else {
                oValue.biddingSuccess(secondWinPrice);
            }
        }
        for (HashMap.Entry<String, OctopusSDK> entry : octopusSDKMap.entrySet()) {
            String oEntry = entry.getKey();
            OctopusSDK oValue = entry.getValue();
            if (!oEntry.equals(loadKey)) {
                oValue.biddingFail(winPrice, loadSuccessType);
            } else {
                oValue.biddingSuccess(secondWinPrice);
            }
        }
        for (HashMap.Entry<String, JYSDK> entry : jySDKMap.entrySet()) {
            String oEntry = entry.getKey();
            JYSDK oValue = entry.getValue();
            if (!oEntry.equals(loadKey)) {
                oValue.biddingFail(winPrice, loadSuccessType);
            } else {
                oValue.biddingSuccess(secondWinPrice);
            }
        }
        for (HashMap.Entry<String, WangMSDK> entry : wmSDKMap.entrySet()) {
            String oEntry = entry.getKey();
            WangMSDK oValue = entry.getValue();
            // In the wm map only the winner is told, and no price is passed.
            if (oEntry.equals(loadKey)) {
                oValue.biddingSuccess();
            }
        }
        for (HashMap.Entry<String, HuiXSDK> entry : huiXSDKMap.entrySet()) {
            String oEntry = entry.getKey();
            HuiXSDK oValue = entry.getValue();
            if (!oEntry.equals(loadKey)) {
                oValue.biddingFail(winPrice, loadSuccessType);
            } else {
                // In the hx map the winner is given winPrice rather than the runner-up price.
                oValue.biddingSuccess(winPrice);
            }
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
     * Raised on the calling thread before the load is posted, so sort's parallelNum check counts
     * loads that have not begun yet.
     */
    private void addLoadSize(boolean isBidding) {
        if (isBidding) {
            biddingLoadSizeAdd();
        } else {
            fallsLoadSizeAdd();
        }
    }

    /**
     * Each load method counts the load, then on Common.handlerCommon creates a fresh wrapper under
     * the entry id, replacing any older one. It starts the wrapper with the price, the deduction,
     * tempListener for ad events and the given listener for the load result.
     */
    private void loadHX(final String id, final int sort, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                huiXSDKMap.put(id, new HuiXSDK().setIsBidding(isBidding));
                huiXSDKMap.get(id).setPriceCpm(sort)
                        .setDeduct(mId)
                        .loadReward(context, cjPosId, id, requestId, tempListener, loadItemListener);
            }
        });
    }

    /**
     * Same steps as loadHX; this wrapper also gets the sound flag.
     */
    private void loadWM(final String id, final int sort, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                wmSDKMap.put(id, new WangMSDK().setIsBidding(isBidding));
                wmSDKMap.get(id).setPriceCpm(sort)
                        .setIsVideoSound(isVideoSound)
                        .setDeduct(mId)
                        .loadReward(context, cjPosId,id, requestId, tempListener, loadItemListener);
            }
        });
    }

    /**
     * Same steps as loadWM, for the jy map.
     */
    private void loadJY(final String id, final int sort, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                jySDKMap.put(id, new JYSDK().setIsBidding(isBidding));
                jySDKMap.get(id).setPriceCpm(sort)
                        .setIsVideoSound(isVideoSound)
                        .setDeduct(mId)
                        .loadReward(context, cjPosId,id, requestId, tempListener, loadItemListener);
            }
        });
    }

    /**
     * Same steps as loadWM, for the fw map.
     */
    private void loadFW(final String id, final int sort, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                fwSDKMap.put(id, new FWSDK().setIsBidding(isBidding));
                fwSDKMap.get(id).setPriceCpm(sort)
                        .setIsVideoSound(isVideoSound)
                        .setDeduct(mId)
                        .loadReward(context, cjPosId,id, requestId, tempListener, loadItemListener);
            }
        });
    }

    /**
     * Same steps as loadHX, but the load call is loadRewardVideo.
     */
    private void loadZY(final String id, final int sort, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                octopusSDKMap.put(id, new OctopusSDK().setIsBidding(isBidding));
                octopusSDKMap.get(id).setPriceCpm(sort)
                        .setDeduct(mId)
                        .loadRewardVideo(context, cjPosId,id, requestId, tempListener, loadItemListener);
            }
        });
    }

    /**
     * Here the entry id is passed before cjPosId, unlike loadHX.
     */
    private void loadQM(final String id, final int sort, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                quMengSDKMap.put(id, new QuMengSDK().setIsBidding(isBidding));
                quMengSDKMap.get(id)
                        .setDeduct(mId)
                        .setPriceCpm(sort)
                        .loadRewardVideo(context, id, cjPosId, requestId, tempListener, loadItemListener);
            }
        });
    }

    /**
     * Here requestId is passed before the entry id.
     */
    private void loadTK(final String id, final int sort, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                tkSdkMap.put(id, new TaKuSDK().setIsBidding(isBidding));
                tkSdkMap.get(id).setPriceCpm(sort)
                        .setDeduct(mId)
                        .loadRewardVideo(context, cjPosId, requestId, id, tempListener, loadItemListener);
            }
        });
    }

    /**
     * The entry's token goes to the wrapper through setIsContendAppKey, and the entry id comes
     * before cjPosId.
     */
    private void loadBD(final String id, final int sort, final String token, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                bdSDKMap.put(id, new BDSDK().setIsBidding(isBidding));
                bdSDKMap.get(id).setDeduct(mId)
                        .setIsContendAppKey(token)
                        .setPriceCpm(sort)
                        .loadReward(context, id, cjPosId, requestId, tempListener, loadItemListener);
            }
        });
    }

    /**
     * The token goes through settAppKeyTemp, and the order is requestId, id, cjPosId.
     */
    private void loadKS(final String id, final int sort, final String token, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                ksSDKMap.put(id, new KSSDK().setIsBidding(isBidding));
                ksSDKMap.get(id).setDeduct(mId)
                        .settAppKeyTemp(token)
                        .setPriceCpm(sort)
                        .loadReward(context, requestId, id, cjPosId, tempListener, loadItemListener);
            }
        });
    }

    /**
     * Argument order is requestId, id, cjPosId, as in loadKS.
     */
    private void loadSIG(final String id, final int sort, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                sigMobSDKMap.put(id, new SigMobSDK().setIsBidding(isBidding));
                sigMobSDKMap.get(id).setDeduct(mId)
                        .setPriceCpm(sort)
                        .loadReward(context, requestId, id, cjPosId, tempListener, loadItemListener);
            }
        });
    }

    /**
     * Counts as a waterfall load, so ensureLoadItemListener settles it. A new SupplySDK replaces
     * the field and is started with the fp value and the sound flag.
     */
    private void showSupply(final int full_padding, final NewLoadItemListener loadItemListener) {
        addLoadSize(false);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                supplySDK = new SupplySDK();
                supplySDK.setFullPadding(full_padding)
                        .setIsVideoSound(isVideoSound)
                        .loadReward(context, cjPosId, requestId, tempListener, loadItemListener);
            }
        });
    }

    /**
     * Serves both gm and csj entries; the wrapper is stored in the shared tt map.
     */
    private void loadTT(final String id, final int sort, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                ttSDKMap.put(id, new TTSDK().setIsBidding(isBidding));
                ttSDKMap.get(id).setDeduct(mId)
                        .setPriceCpm(sort)
                        .loadReward(context, id, cjPosId, requestId, tempListener, loadItemListener);
            }
        });
    }

    /**
     * The sound flag is passed along with the price and deduction.
     */
    private void loadQQ(final String id, final int sort, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                tencentSDKMap.put(id, new TencentSDK().setIsBidding(isBidding));
                tencentSDKMap.get(id).setDeduct(mId)
                        .setIsVideoSound(isVideoSound).setPriceCpm(sort)
                        .loadReward(context, id, cjPosId, requestId, tempListener, loadItemListener);
            }
        });
    }

    //清除未展示的缓存广告
    private void clearMemory(String id) {
        // Walks both config lists so every entry that may have been started this round is checked.
        clearMemory(fallsData, id);
        clearMemory(biddingData, id);
    }

    /**
     * Destroys and removes the wrapper of each entry whose id differs from the kept id. Entries
     * never started have no wrapper and are passed over.
     */
    private void clearMemory(JSONArray array, String id) {
        if (array == null) {
            return;
        }
        for (int index = 0; index < array.length(); index++) {
            JSONObject object = array.optJSONObject(index);
            String plat = object.optString("plat");
            String acId = object.optString("id");
            // Same "name-suffix" trimming as sort, so the map lookup matches the map the entry was
            // loaded into.
            if (plat != null && plat.indexOf("-") > 0) {
                plat = plat.substring(0, plat.indexOf("-"));
            }
            // An entry sharing the winner's id is kept, whatever its plat.
            if (acId.equals(id)) {
                continue;
            }
            // Only the plats listed here are released; their wrappers are destroyed before
            // removal.
            switch (plat) {
                case "csj":
                case "gm":
                    if (ttSDKMap.get(acId) != null) {
                        ttSDKMap.get(acId).destroyReward();
                        ttSDKMap.remove(acId);
                    }
                    break;
                case "gdt":
                    if (tencentSDKMap.get(acId) != null) {
                        tencentSDKMap.get(acId).destroyReward();
                        tencentSDKMap.remove(acId);
                    }
                    break;
                case "ks":
                    if (ksSDKMap.get(acId) != null) {
                        ksSDKMap.get(acId).destroyReward();
                        ksSDKMap.remove(acId);
                    }
                    break;
                case "sig":
                    if (sigMobSDKMap.get(acId) != null) {
                        sigMobSDKMap.get(acId).destroyReward();
                        sigMobSDKMap.remove(acId);
                    }
                    break;

                case "bd":
                    if (bdSDKMap.get(acId) != null) {
                        bdSDKMap.get(acId).destroyReward();
                        bdSDKMap.remove(acId);
                    }
                    break;
                case "qm":
                    if (quMengSDKMap.get(acId) != null) {
                        quMengSDKMap.get(acId).destroy();
                        quMengSDKMap.remove(acId);
                    }
                    break;
                case "tk":
                    if (tkSdkMap.get(acId) != null) {
                        tkSdkMap.get(acId).destroyReward();
                        tkSdkMap.remove(acId);
                    }
                    break;
                case "zy":
                    if (octopusSDKMap.get(acId) != null) {
                        octopusSDKMap.get(acId).destroyReward();
                        octopusSDKMap.remove(acId);
                    }
                    break;
                case "wm":
                    if (wmSDKMap.get(acId) != null) {
                        wmSDKMap.get(acId).destroyReward();
                        wmSDKMap.remove(acId);
                    }
                    break;
            }
        }
    }
}
