/*
 * Loads one native express ad for a position in four steps. First it fetches a per-position
 * config, then it runs two candidate lists side by side: a waterfall ("data"), started a window at
 * a time in list order and cut off once a held price beats the next entry, and a bidding list
 * ("bid"), started up to a concurrency cap. Each candidate is loaded through an SDK wrapper kept
 * in a map under its id and reports its price back through the waterfall or bidding item listener,
 * which keep the best price, the runner-up and the winner's key. List walking runs on handlerSort,
 * while SDK work and caller callbacks run on Common.handlerCommon. tempListener is the single
 * exit: it waits until both lists are done or the timeout fires, answers the caller once, then
 * biddingResult sends win/loss notices and frees losing instances.
 */
package cj.mobile;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cj.mobile.ad.BDSDK;
import cj.mobile.ad.BeiZiSdk;
import cj.mobile.ad.FWSDK;
import cj.mobile.ad.HuiXSDK;
import cj.mobile.ad.JDSDK;
import cj.mobile.ad.JYSDK;
import cj.mobile.ad.KSSDK;
import cj.mobile.ad.OctopusSDK;
import cj.mobile.ad.QuMengSDK;
import cj.mobile.ad.TTSDK;
import cj.mobile.ad.TaKuSDK;
import cj.mobile.ad.TencentSDK;
import cj.mobile.ad.WangMSDK;
import cj.mobile.listener.CJNativeExpressListener;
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
 * One instance runs one load at a time; loadAd resets the per-load state, so calling it again
 * starts a new auction on the same instance and its SDK maps.
 */
public class CJNativeExpress {

    /**
     * Used as the log tag for every log line of this class.
     */
    public final String adTypeStr = "nativeExpress";
    /**
     * isOnLoad marks that the caller has been answered, by success or error, and blocks every
     * later answer. isTimeOut lets tempListener finish despite unfinished work and makes both item
     * listeners ignore late results. loadIsBidding records whether the current best price came
     * from the bidding list.
     */
    public boolean isOnLoad, isTimeOut, isBiddingResult, isVideoSound, loadIsBidding;
    /**
     * Read from the config key "lns"; when it is 0, "gdt" entries are also skipped on devices
     * where Common.isHasSim is 0.
     */
    public int loadNoSim = 1;
    /**
     * listener is the caller's listener; tempListener is the internal one given to every SDK
     * wrapper, and it forwards to listener on Common.handlerCommon.
     */
    public CJNativeExpressListener listener, tempListener;
    public Context activity;
    /**
     * mId is a deduction in ten-thousandths used to scale prices in sort and biddingResult.
     * parallelNum caps how many entries of each list are in flight. timeOut is in milliseconds.
     * loadPrice is the best price so far, with -1 meaning none, and secondPrice is the runner-up.
     */
    public int mId, parallelNum = 6, timeOut = 10000, loadPrice = -1, secondPrice, width, height, autoPlay, count;
    /**
     * loadSuccessType holds the winning tag, or "destroy" after destroy(). loadKey is the winner's
     * id and the key into its SDK map. adType is what getAdType returns; it is set on success and
     * by the item listeners' onShow.
     */
    public String code, errMsg, cjPosId, requestId, loadSuccessType = "", loadKey, adType = "";

    //数据预处理
    public JSONArray fallsData, biddingData;
    /**
     * The *Index fields point at the next list entry not yet started, and the *LoadSize fields
     * count entries in flight. fallsDataSize starts as the list length but is cut short when a
     * held price makes later waterfall entries pointless.
     */
    public int fallsDataSize, fallsIndex, fallsLoadSize, biddingLoadSize, biddingDataSize, biddingIndex;
    /**
     * Bound in initData to the looper of the falls sort thread; sort and sortBidding always run
     * there.
     */
    public Handler handlerSort;
    /**
     * Each map holds the SDK instances started for this load, keyed by the trimmed entry id. The
     * winner is found by loadKey, and every other instance gets the loss notice.
     */
    public Map<String, TencentSDK> tencentSDKMap = new HashMap<>();
    public Map<String, TTSDK> ttSdkMap = new HashMap<>();
    public Map<String, KSSDK> ksSdkMap = new HashMap<>();
    public Map<String, BDSDK> bdSdkMap = new HashMap<>();
    public Map<String, TaKuSDK> tkSdkMap = new HashMap<>();
    public Map<String, QuMengSDK> qmSdkMap = new HashMap<>();
    public Map<String, BeiZiSdk> bzSdkMap = new HashMap<>();
    public Map<String, JYSDK> jySDKMap = new HashMap<>();
    public Map<String, OctopusSDK> octopusSDKMap = new HashMap<>();
    public Map<String, WangMSDK> wmSDKMap = new HashMap<>();
    public Map<String, HuiXSDK> huiXSDKMap = new HashMap<>();
    public Map<String, FWSDK> fwSDKMap = new HashMap<>();
    public Map<String, JDSDK> jdSDKMap = new HashMap<>();
    /**
     * Each flag is set when its side has given up; the caller gets an error only when both are
     * set.
     */
    public boolean isFallsError, isBiddingError;

    /**
     * Set in loadAd; biddingResult reports the elapsed milliseconds.
     */
    public long startTime;

    {
        // Besides receiving SDK events, this listener is called directly as loadSuccess(null) to
        // mean "try to finish now". The view argument is never used: the winner's view is fetched
        // from its SDK map by loadKey.
        tempListener = new CJNativeExpressListener() {
            @Override
            public void loadSuccess(View v) {
                // First gate: while any waterfall or bidding load is still in flight, wait, unless
                // the timeout has fired.
                if ((biddingLoadSize > 0 || fallsLoadSize > 0) && !isTimeOut)
                    return;

                // Second gate: while either list still has entries not yet started, wait, so
                // whichever side finishes last completes the load; after a timeout both gates are
                // skipped.
                if (fallsIndex < fallsDataSize || biddingIndex < biddingDataSize)
                    if (!isTimeOut)
                        return;

                if (isOnLoad) return;
                // No price was ever recorded. This error is raised before isOnLoad is set, so
                // onError still answers the caller.
                if (loadPrice < 0) {
                    code = "CJ-10004";
                    errMsg = "广告填充失败，请稍后尝试~";
                    tempListener.onError(code, errMsg);
                    return;
                }
                isOnLoad = true;

                int plat;
                // Maps the winning tag to an index for the view lookup. "gm" and "csj" both end in
                // ttSdkMap because loadTT serves both tags.
                switch (loadSuccessType) {
                    case "gdt":
                        plat = 0;
                        break;
                    case "csj":
                        plat = 2;
                        break;
                    case "gm":
                        plat = 1;
                        break;
                    case "ks":
                        plat = 3;
                        break;
                    case "bd":
                        plat = 4;
                        break;
                    case "tk":
                        plat = 5;
                        break;
                    case "qm":
                        plat = 6;
                        break;
                    case "as":
                        plat = 7;
                        break;
                    case "jy":
                        plat = 8;
                        break;
                    case "zy":
                        plat = 9;
                        break;
                    case "wm":
                        plat = 10;
                        break;
                    case "hx":
                        plat = 11;
                        break;
                    case "fw":
                        plat = 12;
                        break;
                    case "jd":
                        plat = 13;
                        break;
                    default:
                        plat = -1;
                        break;
                }

                // An unknown tag (plat -1) leaves adView null.
                View adView = null;
                switch (plat) {
                    case 0:
                        if (tencentSDKMap.get(loadKey) != null)
                            adView = tencentSDKMap.get(loadKey).getNativeExpressView();
                        break;

                    case 1:
                    case 2:
                        if (ttSdkMap.get(loadKey) != null)
                            adView = ttSdkMap.get(loadKey).getNativeExpressView();
                        break;

                    case 3:
                        if (ksSdkMap.get(loadKey) != null)
                            adView = ksSdkMap.get(loadKey).getNativeExpressView();
                        break;

                    case 4:
                        if (bdSdkMap.get(loadKey) != null)
                            adView = bdSdkMap.get(loadKey).getNativeExpressView();
                        break;

                    case 5:
                        if (tkSdkMap.get(loadKey) != null)
                            adView = tkSdkMap.get(loadKey).getNativeExpressView();
                        break;

                    case 6:
                        if (qmSdkMap.get(loadKey) != null)
                            adView = qmSdkMap.get(loadKey).getNativeExpressView();
                        break;

                    case 7:
                        if (bzSdkMap.get(loadKey) != null)
                            adView = bzSdkMap.get(loadKey).getNativeExpressView();
                        break;

                    case 8:
                        if (jySDKMap.get(loadKey) != null)
                            adView = jySDKMap.get(loadKey).getNativeExpressView();
                        break;

                    case 9:
                        if (octopusSDKMap.get(loadKey) != null)
                            adView = octopusSDKMap.get(loadKey).getNativeExpressView();
                        break;

                    case 10:
                        if (wmSDKMap.get(loadKey) != null)
                            adView = wmSDKMap.get(loadKey).getNativeExpressView();
                        break;

                    case 11:
                        if (huiXSDKMap.get(loadKey) != null)
                            adView = huiXSDKMap.get(loadKey).getNativeExpressView();
                        break;

                    case 12:
                        if (fwSDKMap.get(loadKey) != null)
                            adView = fwSDKMap.get(loadKey).getNativeExpressView();
                        break;

                    case 13:
                        if (jdSDKMap.get(loadKey) != null)
                            adView = jdSDKMap.get(loadKey).getNativeExpressView();
                        break;
                }

                if (adView == null) {
                    code = "CJ-10004";
                    errMsg = "广告填充失败，请稍后尝试~";
                    tempListener.onError(code, errMsg);
                    return;
                }

                // Delivery runs on Common.handlerCommon. biddingResult runs before the caller sees
                // the view, so the win/loss notices and the freeing of losers go out first.
                View finalAd = adView;
                Common.handlerCommon.post(new Runnable() {
                    @Override
                    public void run() {
                        biddingResult();
                        // The winner's tag becomes adType here; an onShow code from an SDK can
                        // replace it later.
                        adType = loadSuccessType;
                        if (listener != null)
                            listener.loadSuccess(finalAd);
                    }
                });
            }

            @Override
            public void onError(String code, String e) {
                // Shares the isOnLoad flag with loadSuccess, so whichever runs first gives the
                // only answer for this load.
                if (isOnLoad) return;
                isOnLoad = true;
                Common.handlerCommon.post(new Runnable() {
                    @Override
                    public void run() {
                        biddingResult();
                        if (listener != null)
                            listener.onError(code, e);
                    }
                });
            }

            @Override
            public void onClick(View v) {
                // Click, show and close events from any SDK are forwarded as they arrive, on
                // Common.handlerCommon, with no once-only guard.
                Common.handlerCommon.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            listener.onClick(v);
                    }
                });
            }

            @Override
            public void onShow(View v) {
                Common.handlerCommon.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            listener.onShow(v);
                    }
                });
            }

            @Override
            public void onClose(View v) {
                Common.handlerCommon.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            listener.onClose(v);
                    }
                });
            }
        };
    }

    /**
     * loadAd schedules this after timeOut milliseconds. Setting isTimeOut first lets loadSuccess
     * skip its gates and makes both item listeners drop results that arrive later. If any price is
     * held, the best one so far wins: for example, if one waterfall entry loaded at 300 and the
     * others are still loading, the 300 entry is shown.
     */
    public Runnable runTimeOut = new Runnable() {
        @Override
        public void run() {
            if (isOnLoad) return;
            isTimeOut = true;
            if (loadPrice >= 0) {
                tempListener.loadSuccess(null);
            } else {
                code = "CJ-10008";
                errMsg = "加载超时";
                tempListener.onError(code, errMsg);
            }
        }
    };

    /**
     * Both error runnables run on Common.handlerCommon. Each marks its own side and reports only
     * once both sides have failed, using the code and errMsg stored last.
     */
    public Runnable runFallsError = new Runnable() {
        @Override
        public void run() {
            isFallsError = true;
            if (isBiddingError && isFallsError && !isOnLoad)
                tempListener.onError(code, errMsg);
        }
    };

    public Runnable runBiddingError = new Runnable() {
        @Override
        public void run() {
            isBiddingError = true;
            if (isBiddingError && isFallsError && loadPrice < 0)
                tempListener.onError(code, errMsg);
        }
    };

    /**
     * Polls every 200 ms until Common.initState is 2, then starts the bidding list before the
     * waterfall. The polling stops if the load has already been answered, for example by the
     * timeout.
     */
    public Runnable runSortFirst = new Runnable() {
        @Override
        public void run() {
            if (Common.initState == 2) {
                handlerSort.post(runBiddingSort);
                handlerSort.post(runFallsSort);
            } else {
                if (isOnLoad)
                    return;
                LogUtils.logV(adTypeStr, "waitInit");
                handlerSort.postDelayed(runSortFirst, 200);
            }
        }
    };

    /**
     * Resumes the waterfall from fallsIndex with a full window of parallelNum entries.
     */
    public Runnable runFallsSort = new Runnable() {
        @Override
        public void run() {
            sort(fallsData, fallsIndex, parallelNum);
        }
    };

    /**
     * Resumes the bidding list from biddingIndex; each bidding result posts it again while entries
     * remain.
     */
    public Runnable runBiddingSort = new Runnable() {
        @Override
        public void run() {
            sortBidding(biddingData, biddingIndex);
        }
    };

    /**
     * Receives the price results of waterfall entries only; the load* methods get this listener
     * when isBidding is false.
     */
    public NewLoadItemListener ensureLoadItemListener = new NewLoadItemListener() {
        @Override
        public void onError(String plat, String posId) {
            // After destroy(), late results are dropped before the counters are touched.
            if (loadSuccessType.equals("destroy")) {
                return;
            }
            // The count goes down before the timeout check, so the in-flight count stays accurate
            // even for results that are then ignored.
            fallsLoadSizeCut();

            if (isTimeOut)
                return;

            if (fallsLoadSize <= 0 && fallsIndex >= fallsDataSize && loadPrice >= 0) {//最后一个确保型广告加载失败了，且有一个广告加载成功了，则走成功逻辑
                tempListener.loadSuccess(null);
            } else {
                // Otherwise exactly one replacement entry is started: a window of 1 from
                // fallsIndex, which sort widens by itself past entries it skips.
                handlerSort.post(new Runnable() {
                    @Override
                    public void run() {
                        sort(fallsData, fallsIndex, 1);
                    }
                });
            }
        }

        @Override
        public void onLoad(String plat, String posId, int price) {
            LogUtils.logV(adTypeStr + "-loadSuccess", plat + "-" + posId);
            if (loadSuccessType.equals("destroy")) {
                return;
            }
            fallsLoadSizeCut();
            if (isTimeOut)
                return;
            // Keeps the best and runner-up prices. With loadPrice 500 and secondPrice -1, a result
            // of 700 makes them 700 and 500; a later 600 only raises secondPrice to 600. A tie
            // with the best price changes nothing.
            if (price > loadPrice) {
                secondPrice = loadPrice;
                loadIsBidding = false;
                loadPrice = price;
                loadSuccessType = plat;
                loadKey = posId;
            } else if (price > secondPrice) {
                secondPrice = price;
            }

            // While other waterfall loads are still in flight, nothing new starts and the listener
            // waits. When the last one reports, cutting fallsDataSize below fallsIndex lets
            // loadSuccess pass its second gate and stops sort from starting more entries.
            if (fallsLoadSize <= 0) {
                fallsDataSize = fallsIndex - 1;//切断后面的广告逻辑
                tempListener.loadSuccess(null);
            }
        }

        // An SDK reports an integer code at show time; the listed codes replace adType with a tag,
        // and any other code leaves adType as it was.
        @Override
        public void onShow(int plat) {
            switch (plat) {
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

                case 9:
                    adType = "sig";
                    break;
            }
        }
    };

    /**
     * Receives the price results of bidding entries. Each result posts runBiddingSort while more
     * work is possible, so entries held back by the parallelNum cap still get started.
     */
    public final NewLoadItemListener biddingLoadItemListener = new NewLoadItemListener() {
        @Override
        public void onError(String plat, String posId) {
            biddingLoadSizeCut();
            if (loadSuccessType.equals("destroy")) {
                return;
            }

            if (isTimeOut)
                return;

            // With no bidding load in flight and a price held, this side tries to finish;
            // loadSuccess still waits for the waterfall side.
            if (biddingLoadSize <= 0 && loadPrice >= 0) {//最后一个竞价广告加载失败了，且有一个广告加载成功了，则走成功逻辑
                tempListener.loadSuccess(null);
            } else {
                handlerSort.post(runBiddingSort);
            }
        }

        @Override
        public void onLoad(String plat, String posId, int price) {
            LogUtils.logV(adTypeStr + "-loadSuccess", plat + "-" + posId);
            biddingLoadSizeCut();
            if (loadSuccessType.equals("destroy")) {
                return;
            }
            if (isTimeOut)
                return;
            // Same best and runner-up bookkeeping as the waterfall listener, but it marks the
            // winner as a bidding entry; biddingResult passes that flag on in some loss notices.
            if (price > loadPrice) {
                secondPrice = loadPrice;
                loadIsBidding = true;

                loadPrice = price;
                loadSuccessType = plat;
                loadKey = posId;
            } else if (price > secondPrice) {
                secondPrice = price;
            }

            // A bidding success does not end its list: unlike the waterfall, the remaining bidding
            // entries keep being started.
            if (biddingLoadSize <= 0) {
                tempListener.loadSuccess(null);
            } else {
                handlerSort.post(runBiddingSort);
            }
        }

        @Override
        public void onShow(int plat) {
            switch (plat) {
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

                case 9:
                    adType = "sig";
                    break;
            }
        }
    };

    /**
     * SDK callbacks and the sort thread both change these counters, so each change is synchronized
     * on this instance.
     */
    private synchronized void fallsLoadSizeCut() {
        fallsLoadSize--;
    }

    private synchronized void fallsLoadSizeAdd() {
        fallsLoadSize++;
    }

    private synchronized void biddingLoadSizeCut() {
        biddingLoadSize--;
    }

    private synchronized void biddingLoadSizeAdd() {
        biddingLoadSize++;
    }

    /**
     * Each load* method calls this before it posts the SDK work, so sort and sortBidding see the
     * new in-flight count at once when they compare it with parallelNum.
     */
    private void addLoadSize(boolean isBidding) {
        if (isBidding)
            biddingLoadSizeAdd();
        else
            fallsLoadSizeAdd();
    }

    /**
     * Starts one load. The order matters. initData resets state and creates handlerSort before
     * anything can post to it. getCacheAd may parse a stored config and set timeOut, and only then
     * is the timeout scheduled, so a cached "load" value applies to this call. count is fixed at
     * one ad per request.
     */
    public void loadAd(final Context activity, final int width, final int height, final String posId, CJNativeExpressListener listener) {
        this.activity = activity;
        this.cjPosId = posId;
        this.listener = listener;
        this.width = width;
        this.height = height;
        this.count = 1;

        initData();
        startTime = System.currentTimeMillis();

        LogUtils.logI("开始调用NativeExpress", posId);
        LogUtils.logI("wh", "width:" + width + "-height:" + height);

        getCacheAd();

        // Removes a timeout left from an earlier load on this instance before scheduling the new
        // one.
        Common.handlerCommon.removeCallbacks(runTimeOut);

        Common.handlerCommon.postDelayed(runTimeOut, timeOut);

        Map<String, Object> map = new HashMap<>();
        map.put("appKey", Common.appKey);
        map.put("advertId", posId);
        // The config is always fetched. If a cached copy was parsed above, the fresh response is
        // only stored for the next call; otherwise it is parsed now with a new request id.
        HttpUtils.httpPost(activity, HttpCommon.Http_getAd, map, new HttpCallback() {
            @Override
            public void onError(IOException e) {
                // A network failure is reported only when there is no cached config, because
                // otherwise the cached lists are already loading.
                if (SPUtils.getString(activity, "ad" + cjPosId).equals("")) {
                    code = "CJ-10001";
                    errMsg = "网络状态较差，请稍后重试~";
                    Common.handlerCommon.post(runFallsError);
                    Common.handlerCommon.post(runBiddingError);
                }
            }

            @Override
            public void onSuccess(String success) {
                if (SPUtils.getString(activity, "ad" + cjPosId).equals(""))
                    toJson(success, Common.createRequestId());
                // Stored after the check above, so that check still sees the earlier cache value.
                SPUtils.putString(activity, "ad" + cjPosId, success);
            }
        });
    }

    /**
     * Parses a config response into the two lists and the load settings, then starts both lists.
     * An empty adId, which is the cache path, takes the request id from "rId"; otherwise the given
     * id is used.
     */
    private void toJson(String success, String adId) {

        // Without SDK init, both sides fail at once, so the caller gets CJ-10005.
        if (!Common.isInit) {
            code = "CJ-10005";
            errMsg = "请检查初始化是否成功";
            Common.handlerCommon.post(runFallsError);
            Common.handlerCommon.post(runBiddingError);
            return;
        }
        try {
            JSONObject json = new JSONObject(success);
            // This local code shadows the field. The field is written below through
            // CJNativeExpress.this, and in the catch block, where the local is out of scope.
            int code = json.optInt("code");
            String message = json.optString("message");
            if (code == 1) {
                fallsData = json.optJSONArray("data");
                biddingData = json.optJSONArray("bid");

                if (adId.equals(""))
                    requestId = json.optString("rId");
                else
                    requestId = adId;

                // optInt gives 0 for an absent key, so a missing "con" becomes 6 entries in
                // parallel and a "load" under 100 becomes 5000 ms.
                parallelNum = json.optInt("con");
                if (parallelNum < 1) parallelNum = 6;
                loadNoSim = json.optInt("lns");
                mId = json.optInt("mId");

                timeOut = json.optInt("load");
                if (timeOut < 100) {
                    timeOut = 5000;
                }

                // An absent array counts as empty. A side with nothing to start reports its own
                // failure from sort or sortBidding, since both see no loads in flight and no
                // price.
                fallsDataSize = fallsData == null ? 0 : fallsData.length();
                biddingDataSize = biddingData == null ? 0 : biddingData.length();

                LogUtils.logI(adTypeStr + "-http", requestId + "-" + parallelNum);

                // initState 1 waits for init through runSortFirst, and any other value starts at
                // once. Here the waterfall is posted first; runSortFirst posts the bidding list
                // first.
                if (Common.initState == 1) {
                    LogUtils.logV(adTypeStr, "waitInit");
                    handlerSort.postDelayed(runSortFirst, 200);
                } else {
                    handlerSort.post(runFallsSort);
                    handlerSort.post(runBiddingSort);
                }
            } else {
                LogUtils.logV("http-code", code + "--" + message);
                // A server code other than 1 becomes "CJ-" plus that code (3 gives "CJ-3") and is
                // reported with the server message.
                CJNativeExpress.this.code = "CJ-" + code;
                errMsg = message;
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
     * Runs toJson on the stored response for this position, if there is one. The empty request id
     * makes toJson take "rId" from that stored response.
     */
    private void getCacheAd() {
        if (SPUtils.getString(activity, "ad" + cjPosId).equals(""))
            return;

        toJson(SPUtils.getString(activity, "ad" + cjPosId), "");
    }

    /**
     * Destroys and removes the SDK instance of every list entry of the tags handled below, except
     * the winner, whose view has been handed to the caller.
     */
    private void clearMemory(JSONArray data) {

        if (data == null) return;

        for (int i = 0; i < data.length(); i++) {
            JSONObject jsonObject = data.optJSONObject(i);
            String plat = jsonObject.optString("plat");
            String key = jsonObject.optString("id");
            // A tag may carry a suffix after "-", so "csj-2" is handled as "csj"; a "-" at index 0
            // is not stripped.
            if (plat != null && plat.indexOf("-") > 0)
                plat = plat.substring(0, plat.indexOf("-"));

            // The winner's instance stays in its map.
            if (key.equals(loadKey)) continue;

            switch (plat) {
                case "gdt":
                    if (tencentSDKMap.get(key) != null) {
                        tencentSDKMap.get(key).destroyInformation();
                        tencentSDKMap.remove(key);
                    }
                    break;

                case "gm":
                case "csj":
                    if (ttSdkMap.get(key) != null) {
                        ttSdkMap.get(key).destroyInformation();
                        ttSdkMap.remove(key);
                    }
                    break;

                case "ks":
                    if (ksSdkMap.get(key) != null) {
                        ksSdkMap.get(key).destroyNativeExpress();
                        ksSdkMap.remove(key);
                    }
                    break;

                case "bd":
                    if (bdSdkMap.get(key) != null) {
                        bdSdkMap.get(key).destroyNativeExpress();
                        bdSdkMap.remove(key);
                    }
                    break;

                case "tk":
                    if (tkSdkMap.get(key) != null) {
                        tkSdkMap.get(key).destroyNativeExpress();
                        tkSdkMap.remove(key);
                    }
                    break;

                case "zy":
                    if (octopusSDKMap.get(key) != null) {
                        octopusSDKMap.get(key).destroyNativeExpress();
                        octopusSDKMap.remove(key);
                    }
                    break;

                case "wm":
                    if (wmSDKMap.get(key) != null) {
                        wmSDKMap.get(key).destroyNativeExpress();
                        wmSDKMap.remove(key);
                    }
                    break;

                case "hx":
                    if (huiXSDKMap.get(key) != null) {
                        huiXSDKMap.get(key).destroyNativeExpress();
                        huiXSDKMap.remove(key);
                    }
                    break;
            }
        }
    }

    /**
     * Called at the end of biddingResult, after the win/loss notices have gone out.
     */
    private void clearMemory() {
        clearMemory(fallsData);
        clearMemory(biddingData);
    }

    /**
     * Each load* method counts the load as in flight at once, then on Common.handlerCommon creates
     * the SDK instance, stores it under the id and starts it. A repeated id replaces the earlier
     * instance. tempListener gets the ad events and the given item listener gets the price result.
     * Here the entry's "token" goes in as the app key.
     */
    private void loadBD(final String posId, final int price, final String appId, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                bdSdkMap.put(posId, new BDSDK().setIsBidding(isBidding));
                bdSdkMap.get(posId).setDeduct(mId)
                        .setIsVideoSound(isVideoSound)
                        .setIsContendAppKey(appId)
                        .setPriceCpm(price).loadNativeExpress(activity, cjPosId, requestId, posId, tempListener, loadItemListener);
            }
        });
    }

    /**
     * Same pattern as loadBD. The argument order of loadNativeExpress differs between wrappers, so
     * follow the order used by the wrapper being changed.
     */
    private void loadFW(final String posId, final int price, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                fwSDKMap.put(posId, new FWSDK().setIsBidding(isBidding));
                fwSDKMap.get(posId).setDeduct(mId)
                        .setIsVideoSound(isVideoSound)
                        .setPriceCpm(price)
                        .loadNativeExpress(activity, cjPosId, posId, requestId, width, height, tempListener, loadItemListener);
            }
        });
    }

    /**
     * Same pattern. This wrapper takes requestId before cjPosId.
     */
    private void loadJD(final String placementId, final int price, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                jdSDKMap.put(placementId, new JDSDK().setIsBidding(isBidding));
                jdSDKMap.get(placementId).setDeduct(mId)
                        .setPriceCpm(price)
                        .loadNativeExpress(activity, requestId, cjPosId, placementId, width, height, tempListener, loadItemListener);
            }
        });
    }

    /**
     * Same pattern, passing the ad size; no sound setting is applied here.
     */
    private void loadHX(final String spaceId, final int price, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                huiXSDKMap.put(spaceId, new HuiXSDK().setIsBidding(isBidding));
                huiXSDKMap.get(spaceId).setDeduct(mId)
                        .setPriceCpm(price)
                        .loadNativeExpress(activity, cjPosId, spaceId, requestId, width, height, tempListener, loadItemListener);
            }
        });
    }

    /**
     * Same pattern; the id is named placementId here but is also the map key.
     */
    private void loadTK(final String placementId, final int price, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                tkSdkMap.put(placementId, new TaKuSDK().setIsBidding(isBidding));
                tkSdkMap.get(placementId).setDeduct(mId)
                        .setPriceCpm(price)
                        .loadNativeExpress(activity, cjPosId, requestId, placementId, width, height, tempListener, loadItemListener);
            }
        });
    }

    private void loadBZ(final String posId, final int price, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                bzSdkMap.put(posId, new BeiZiSdk().setIsBidding(isBidding));
                bzSdkMap.get(posId).setDeduct(mId)
                        .setPriceCpm(price)
                        .loadNativeExpress(activity, cjPosId, requestId, posId, width, height, tempListener, loadItemListener);
            }
        });
    }

    /**
     * Same pattern, and it also applies isVideoSound.
     */
    private void loadJY(final String posId, final int price, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                jySDKMap.put(posId, new JYSDK().setIsBidding(isBidding));
                jySDKMap.get(posId).setDeduct(mId)
                        .setIsVideoSound(isVideoSound)
                        .setPriceCpm(price)
                        .loadNativeExpress(activity, cjPosId, requestId, posId, width, height, tempListener, loadItemListener);
            }
        });
    }

    private void loadZY(final String posId, final int price, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                octopusSDKMap.put(posId, new OctopusSDK().setIsBidding(isBidding));
                octopusSDKMap.get(posId).setDeduct(mId)
                        .setPriceCpm(price)
                        .loadNativeExpress(activity, cjPosId, posId, requestId, width, height, tempListener, loadItemListener);
            }
        });
    }

    private void loadWM(final String posId, final int price, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                wmSDKMap.put(posId, new WangMSDK().setIsBidding(isBidding));
                wmSDKMap.get(posId).setDeduct(mId)
                        .setIsVideoSound(isVideoSound)
                        .setPriceCpm(price)
                        .loadNativeExpress(activity, cjPosId, posId, requestId, width, height, tempListener, loadItemListener);
            }
        });
    }

    /**
     * Serves both the "csj" and "gm" tags, so both share ttSdkMap, and loadSuccess looks up either
     * tag there.
     */
    private void loadTT(final String posId, final int price, boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                ttSdkMap.put(posId, new TTSDK().setIsBidding(isBidding));
                ttSdkMap.get(posId).setDeduct(mId).setPriceCpm(price).loadNativeExpress(activity, requestId, cjPosId, width, height, count, posId, tempListener, loadItemListener);
            }
        });
    }

    /**
     * The entry's "token" goes in through settAppKeyTemp; count limits the request to one ad.
     */
    private void loadKS(final String posId, final int price, final String appId, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                ksSdkMap.put(posId, new KSSDK().setIsBidding(isBidding));
                ksSdkMap.get(posId).setDeduct(mId).setIsVideoSound(isVideoSound).setPriceCpm(price).settAppKeyTemp(appId).loadNativeExpress(activity, cjPosId, requestId, posId, width, height, count, tempListener, loadItemListener);
            }
        });
    }

    /**
     * This wrapper is started through showInformation and also gets autoPlay and isVideoSound.
     */
    private void loadQQ(final String posId, final int price, final boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                tencentSDKMap.put(posId, new TencentSDK().setIsBidding(isBidding));
                tencentSDKMap.get(posId).setAutoPlay(autoPlay).setIsVideoSound(isVideoSound).setDeduct(mId).setPriceCpm(price).showInformation(activity, cjPosId, requestId, width, height, count, posId, tempListener, loadItemListener);
            }
        });
    }

    private void loadQM(final String posId, final int price, boolean isBidding, final NewLoadItemListener loadItemListener) {
        addLoadSize(isBidding);
        Common.handlerCommon.post(new Runnable() {
            @Override
            public void run() {
                qmSdkMap.put(posId, new QuMengSDK().setIsBidding(isBidding));
                qmSdkMap.get(posId).setDeduct(mId).setPriceCpm(price).loadNativeExpress(activity, cjPosId, requestId, posId, width, height, tempListener, loadItemListener);
            }
        });
    }

    /**
     * Walks the waterfall from index sort, starting up to autoSize entries. It is called with
     * parallelNum for a full window, or with 1 for a replacement after a failure. Each started
     * entry counts in fallsLoadSize, and its result comes back through ensureLoadItemListener.
     */
    private void sort(JSONArray data, int sort, int autoSize) {
        // autoSize grows for each skipped entry, so the bound is re-evaluated on every pass
        for (int i = sort; i < sort + autoSize; i++) {
            if (fallsDataSize - 1 < i)
                break;

            JSONObject jsonObject = data.optJSONObject(i);
            // fallsIndex points past the entry being looked at, so the next call resumes after it,
            // including after skipped entries.
            fallsIndex = i + 1;

            final String plat = jsonObject.optString("plat");
            int price = jsonObject.optInt("sort");
            final String posId = jsonObject.optString("id");

            String tempPlat = plat;

            if (tempPlat != null && tempPlat.indexOf("-") > 0)
                tempPlat = tempPlat.substring(0, plat.indexOf("-"));

            // The entry's price is scaled down by mId ten-thousandths before the comparison: price
            // 1000 with mId 2000 gives 1000 * 8000 / 10000 = 800. With mId 0 the price is used as
            // is. The unscaled price is what the SDK instance receives.
            int deductPrice = price;
            if (mId != 0) {
                deductPrice = (int) (price * (10000.0 - mId) / 10000.0);
            }

            // Entries are taken in list order, so once the held price beats this entry the rest of
            // the waterfall is dropped by cutting fallsDataSize to i. If this is the first entry
            // of the pass, nothing was started in it, so a finish is tried at once.
            if (deductPrice < loadPrice) {
                LogUtils.logV(adTypeStr, "已有更高价格：" + tempPlat + "-" + posId);
                fallsDataSize = fallsIndex - 1;//切断后面的广告逻辑
                if (i == sort)
                    tempListener.loadSuccess(null);//多少有一个广告跑起来了，否则会一支不加载
                return;
            }
            // Each skip (no id, network not loaded, unknown tag) widens the window by one, so a
            // pass still tries to start autoSize entries.
            switch (tempPlat) {
                case "gdt":
                    // With loadNoSim 0, a "gdt" entry also needs Common.isHasSim to be non-zero.
                    if (loadNoSim != 0) {
                        if (TextUtils.isEmpty(posId) || !Common.isLoadGDT) {
                            autoSize++;
                            LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                        } else {
                            loadQQ(posId.trim(), price, false, ensureLoadItemListener);
                        }
                    } else {//无手机卡的话就不加载广点通
                        if (Common.isHasSim == 0) {
                            autoSize++;
                            LogUtils.logV(adTypeStr + "----" + tempPlat, "无手机卡，跳过");
                        } else if (TextUtils.isEmpty(posId) || !Common.isLoadGDT) {
                            autoSize++;
                            LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                        } else {
                            loadQQ(posId.trim(), price, false, ensureLoadItemListener);
                        }
                    }
                    break;

                case "csj":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadCSJ) {
                        autoSize++;
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    } else {
                        loadTT(posId.trim(), price, false, ensureLoadItemListener);
                    }
                    break;

                case "gm":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadGM) {
                        autoSize++;
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    } else {
                        loadTT(posId.trim(), price, false, ensureLoadItemListener);
                    }
                    break;

                case "ks":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadKS) {
                        autoSize++;
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    } else {
                        loadKS(posId.trim(), price, jsonObject.optString("token"), false, ensureLoadItemListener);
                    }
                    break;

                case "bd":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadBD) {
                        autoSize++;
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    } else {
                        loadBD(posId.trim(), price, jsonObject.optString("token"), false, ensureLoadItemListener);
                    }
                    break;

                case "tk":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadTK) {
                        autoSize++;
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    } else {
                        loadTK(posId.trim(), price, false, ensureLoadItemListener);
                    }
                    break;

                case "qm":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadQM) {
                        autoSize++;
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    } else {
                        loadQM(posId.trim(), price, false, ensureLoadItemListener);
                    }
                    break;

                case "as":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadBZ) {
                        autoSize++;
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    } else {
                        loadBZ(posId.trim(), price, false, ensureLoadItemListener);
                    }
                    break;

                case "jy":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadJY) {
                        autoSize++;
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    } else {
                        loadJY(posId.trim(), price, false, ensureLoadItemListener);
                    }
                    break;

                case "zy":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadZY) {
                        autoSize++;
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    } else {
                        loadZY(posId.trim(), price, false, ensureLoadItemListener);
                    }
                    break;

                case "wm":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadWM) {
                        autoSize++;
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    } else {
                        loadWM(posId.trim(), price, false, ensureLoadItemListener);
                    }
                    break;

                case "hx":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadHX) {
                        autoSize++;
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    } else {
                        loadHX(posId.trim(), price, false, ensureLoadItemListener);
                    }
                    break;

                case "fw":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadFW) {
                        autoSize++;
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    } else {
                        loadFW(posId.trim(), price, false, ensureLoadItemListener);
                    }
                    break;

                case "jd":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadJD) {
                        autoSize++;
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    } else {
                        loadJD(posId.trim(), price, false, ensureLoadItemListener);
                    }
                    break;

                default:
                    autoSize++;
                    LogUtils.logV(adTypeStr + "----" + tempPlat, "不在正规渠道内，请联系广告商且提供log日志");
                    break;
            }

            // Stops once the in-flight count reaches the cap; later sort calls from the item
            // listener start the remaining entries.
            if (fallsLoadSize >= parallelNum)
                return;
        }

        // Loads still in flight will drive the next step through the item listener.
        if (fallsLoadSize > 0) return;

        if (loadPrice < 0 && fallsIndex >= fallsDataSize) {//还没有广告加载成功，就多判断下
            code = "CJ-10004";
            errMsg = "广告填充失败，请稍后尝试~";
            Common.handlerCommon.post(runFallsError);
        }
    }

    /**
     * Starts bidding entries from index sort to the end of the list, with no price cut-off and no
     * window. The only limit is biddingLoadSize reaching parallelNum; after that, each bidding
     * result posts runBiddingSort to continue from biddingIndex. Skipped entries are only logged
     * and never widen anything.
     */
    private void sortBidding(JSONArray data, int sort) {
        for (int i = sort; i < biddingDataSize; i++) {
            JSONObject jsonObject = data.optJSONObject(i);

            final String plat = jsonObject.optString("plat");
            int price = jsonObject.optInt("sort");
            final String posId = jsonObject.optString("id");
            // Set before the switch, so a skipped entry is never retried.
            biddingIndex = i + 1;

            String tempPlat = plat;

            if (tempPlat != null && tempPlat.indexOf("-") > 0)
                tempPlat = tempPlat.substring(0, plat.indexOf("-"));

            // Same tag checks as the waterfall, but each entry is started with isBidding true and
            // the bidding item listener.
            switch (tempPlat) {
                case "gdt":
                    if (loadNoSim != 0) {
                        if (TextUtils.isEmpty(posId) || !Common.isLoadGDT)
                            LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                        else
                            loadQQ(posId.trim(), price, true, biddingLoadItemListener);
                    } else {//无手机卡的话就不加载广点通
                        if (Common.isHasSim == 0)
                            LogUtils.logV(adTypeStr + "----" + tempPlat, "无手机卡，跳过");
                        else if (TextUtils.isEmpty(posId) || !Common.isLoadGDT)
                            LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                        else
                            loadQQ(posId.trim(), price, true, biddingLoadItemListener);
                    }
                    break;

                case "csj":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadCSJ)
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    else
                        loadTT(posId.trim(), price, true, biddingLoadItemListener);
                    break;

                case "gm":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadGM)
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    else
                        loadTT(posId.trim(), price, true, biddingLoadItemListener);
                    break;

                case "ks":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadKS)
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    else
                        loadKS(posId.trim(), price, jsonObject.optString("token"), true, biddingLoadItemListener);
                    break;

                case "bd":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadBD)
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    else
                        loadBD(posId.trim(), price, jsonObject.optString("token"), true, biddingLoadItemListener);
                    break;

                case "tk":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadTK)
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    else
                        loadTK(posId.trim(), price, true, biddingLoadItemListener);
                    break;

                case "qm":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadQM)
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    else
                        loadQM(posId.trim(), price, true, biddingLoadItemListener);
                    break;

                case "as":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadBZ)
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    else
                        loadBZ(posId.trim(), price, true, biddingLoadItemListener);
                    break;

                case "jy":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadJY)
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    else
                        loadJY(posId.trim(), price, true, biddingLoadItemListener);
                    break;

                case "zy":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadZY)
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    else
                        loadZY(posId.trim(), price, true, biddingLoadItemListener);
                    break;

                case "wm":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadWM)
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    else
                        loadWM(posId.trim(), price, true, biddingLoadItemListener);
                    break;

                case "hx":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadHX)
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    else
                        loadHX(posId.trim(), price, true, biddingLoadItemListener);
                    break;

                case "fw":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadFW)
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    else
                        loadFW(posId.trim(), price, true, biddingLoadItemListener);
                    break;

                case "jd":
                    if (TextUtils.isEmpty(posId) || !Common.isLoadJD)
                        LogUtils.logV(adTypeStr + "----" + tempPlat, "未初始化，跳过");
                    else
                        loadJD(posId.trim(), price, true, biddingLoadItemListener);
                    break;

                default:
                    LogUtils.logV(adTypeStr + "----" + tempPlat, "不在正规渠道内，请联系广告商且提供log日志");
                    break;
            }

            if (biddingLoadSize >= parallelNum)
                return;
        }

        // With nothing in flight and no price held, the bidding side fails. If a price is held,
        // nothing is posted here, and the finish comes from the item listeners or the timeout.
        if (biddingLoadSize > 0) return;

        if (loadPrice < 0) {//还没有广告加载成功，就多判断下
            code = "CJ-10004";
            errMsg = "广告填充失败，请稍后尝试~";
            Common.handlerCommon.post(runBiddingError);
        }
    }

    /**
     * Resets the per-load state; -1 in loadPrice and secondPrice means no price yet. parallelNum,
     * timeOut and loadNoSim keep their last values until a config is parsed, and the SDK maps are
     * not cleared here. Common.ThreadFallsStart runs first because handlerSort needs that thread's
     * looper.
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
     * Runs once per load, on Common.handlerCommon, before the caller is answered. It reports the
     * elapsed time and the winner, sends each stored SDK instance its win or loss notice, and then
     * frees the losers.
     */
    public void biddingResult() {
        if (isBiddingResult) return;
        isBiddingResult = true;

        // These locals shadow the fields, so the fields keep the raw prices, which getEcpm still
        // returns.
        int loadPrice = CJNativeExpress.this.loadPrice;
        int fallsPrice = secondPrice;
        // Reverses the mId deduction for reporting. With mId 2000, pri is 0.8, so a loadPrice of
        // 800 becomes 1000; a secondPrice of -1 becomes -1.25, which the int cast truncates to -1.
        if (mId != 0) {
            double pri = (10000 - mId) / 10000.0;
            loadPrice = (int) (loadPrice / pri);
            fallsPrice = (int) (fallsPrice / pri);
        }

        long time = System.currentTimeMillis() - startTime;
        HttpUtils.sendHttpTask(activity, cjPosId, mId, requestId, time);
        Common.setLastAdInfo(activity, cjPosId, loadSuccessType, loadPrice);
        // Losers get the winning price, and in most maps the winning tag too; the winner gets the
        // runner-up price. The notice shape differs per map: for wmSDKMap only the winner is told,
        // and for huiXSDKMap and fwSDKMap the winner also receives loadPrice.
        for (Map.Entry<String, TencentSDK> entry : tencentSDKMap.entrySet()) {
            TencentSDK value = entry.getValue();
            if (!entry.getKey().equals(loadKey)) {
                value.biddingFail(loadPrice, loadIsBidding, loadSuccessType);
            } else {
                value.biddingSuccess(fallsPrice);
            }
        }

        for (Map.Entry<String, KSSDK> entry : ksSdkMap.entrySet()) {
            KSSDK value = entry.getValue();
            if (!entry.getKey().equals(loadKey)) {
                value.biddingFail(loadPrice, loadSuccessType);
            } else {
                value.biddingSuccess(fallsPrice);
            }
        }

        for (Map.Entry<String, QuMengSDK> entry : qmSdkMap.entrySet()) {
            QuMengSDK value = entry.getValue();
            if (!entry.getKey().equals(loadKey)) {
                value.biddingFail(loadPrice, loadSuccessType);
            } else {
                value.biddingSuccess(fallsPrice);
            }
        }

        for (Map.Entry<String, BDSDK> entry : bdSdkMap.entrySet()) {
            BDSDK value = entry.getValue();
            if (!entry.getKey().equals(loadKey)) {
                value.biddingFail(loadPrice);
            } else {
                value.biddingSuccess(fallsPrice);
            }
        }

        for (Map.Entry<String, JYSDK> entry : jySDKMap.entrySet()) {
            JYSDK value = entry.getValue();
            if (!entry.getKey().equals(loadKey)) {
                value.biddingFail(loadPrice, loadSuccessType);
            } else {
                value.biddingSuccess(fallsPrice);
            }
        }

        for (Map.Entry<String, OctopusSDK> entry : octopusSDKMap.entrySet()) {
            OctopusSDK value = entry.getValue();
            if (!entry.getKey().equals(loadKey)) {
                value.biddingFail(loadPrice, loadSuccessType);
            } else {
                value.biddingSuccess(fallsPrice);
            }
        }

        for (Map.Entry<String, WangMSDK> entry : wmSDKMap.entrySet()) {
            WangMSDK value = entry.getValue();
            if (entry.getKey().equals(loadKey)) {
                value.biddingSuccess();
            }
        }

        for (Map.Entry<String, HuiXSDK> entry : huiXSDKMap.entrySet()) {
            HuiXSDK value = entry.getValue();
            if (!entry.getKey().equals(loadKey)) {
                value.biddingFail(loadPrice, loadSuccessType);
            } else {
                value.biddingSuccess(loadPrice);
            }
        }

        for (Map.Entry<String, FWSDK> entry : fwSDKMap.entrySet()) {
            FWSDK value = entry.getValue();
            if (!entry.getKey().equals(loadKey)) {
                value.biddingFail(loadPrice);
            } else {
                value.biddingSuccess(loadPrice, fallsPrice);
            }
        }

        clearMemory();
    }


    /**
     * Stops this load. The "destroy" tag makes both item listeners drop later results, and the
     * cleared loadKey matches no entry. The pending timeout is removed, the instances in several
     * maps are destroyed, and then every map is cleared.
     */
    public void destroy() {
        loadSuccessType = "destroy";
        loadKey = "";
        Common.handlerCommon.removeCallbacks(runTimeOut);
        LogUtils.logV(adTypeStr + ":" + cjPosId, "destroy");
        for (Map.Entry<String, TTSDK> entry : ttSdkMap.entrySet()) {
            TTSDK value = entry.getValue();
            value.destroyInformation();
        }
        ttSdkMap.clear();

        for (Map.Entry<String, TencentSDK> entry : tencentSDKMap.entrySet()) {
            TencentSDK value = entry.getValue();
            value.destroyInformation();
        }

        for (Map.Entry<String, WangMSDK> entry : wmSDKMap.entrySet()) {
            WangMSDK value = entry.getValue();
            value.destroyNativeExpress();
        }
        for (Map.Entry<String, HuiXSDK> entry : huiXSDKMap.entrySet()) {
            HuiXSDK value = entry.getValue();
            value.destroyNativeExpress();
        }
        for (Map.Entry<String, TaKuSDK> entry : tkSdkMap.entrySet()) {
            entry.getValue().destroyNativeExpress();
        }
        for (Map.Entry<String, BDSDK> entry : bdSdkMap.entrySet()) {
            entry.getValue().destroyNativeExpress();
        }
        for (Map.Entry<String, KSSDK> entry : ksSdkMap.entrySet()) {
            entry.getValue().destroyNativeExpress();
        }
        for (Map.Entry<String, OctopusSDK> entry : octopusSDKMap.entrySet()) {
            entry.getValue().destroyNativeExpress();
        }
        huiXSDKMap.clear();
        tencentSDKMap.clear();
        tkSdkMap.clear();
        bdSdkMap.clear();
        ksSdkMap.clear();
        wmSDKMap.clear();
        octopusSDKMap.clear();
        qmSdkMap.clear();
        bzSdkMap.clear();
        jySDKMap.clear();
        fwSDKMap.clear();
        jdSDKMap.clear();
    }

    /**
     * Returns 0 when no deduction is configured (mId 0); otherwise returns the raw best price
     * held, which is -1 if nothing loaded.
     */
    public int getEcpm() {
        if (mId == 0)
            return 0;
        return loadPrice;
    }

    /**
     * The winner's tag, or the tag last set by an SDK's onShow code.
     */
    public String getAdType() {
        return adType;
    }

    /**
     * Either "rId" from a config or the id created in loadAd's HTTP callback; initData sets it to
     * empty until a config is parsed.
     */
    public String getRequestId() {
        return requestId;
    }
}
