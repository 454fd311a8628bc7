/*
 * Stand-in for the TopOn (AnyThink) SDK: the host's part for one placement. The settings file
 * (placements.json beside this folder, or the system property topon.settings) says what serves a
 * placement: a custom adapter class ("adapter", with its init class "init" and its "serverExtra";
 * "bidding": true makes it a C2S bidder that must reach the "floor" price in RMB cents), or, with
 * no adapter, TopOn's own plain ad at the placement's "ecpm". The adapter and its init are created
 * by reflection, as the real host does from its server config, and their outcome is passed on.
 */
package com.anythink.core.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.AdError;
import com.anythink.core.api.BaseAd;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.api.MediationInitCallback;
import com.anythink.core.basead.adx.api.IATAdxHandler;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PlacementHost {
    public static final String TAG = "TopOn";

    public interface Result {
        void loaded(ATAdInfo info);

        void failed(AdError error);
    }

    private final Context context;
    private final String placementId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Map<String, Object> localExtra = new HashMap<>();
    public ATBaseAdAdapter adapter;
    public ATAdInfo adInfo;
    /** The ad object the adapter handed over with its load or bid (a native ad's CustomNativeAd). */
    public BaseAd baseAd;
    /**
     * Native placements: a C2S bidder bids with no load listener set, and a bid with a token is
     * then loaded from the adapter's cache (serverExtra "payload" = the token) before its win or
     * loss is told, as TopOn fills its cache.
     */
    public boolean loadBidFromCache;

    public PlacementHost(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        if (localExtra != null) this.localExtra = localExtra;
    }

    public boolean isReady() {
        return adInfo != null && (adapter == null || adapter.isAdReady());
    }

    public void load(Result result) {
        Result once = new Result() {
            // One outcome a load: what an adapter reports after it (e.g. its cache after its bid) is dropped.
            private boolean done;

            @Override public void loaded(ATAdInfo info) {
                if (done) return;
                done = true;
                adInfo = info;
                result.loaded(info);
            }

            @Override public void failed(AdError error) {
                if (done) return;
                done = true;
                result.failed(error);
            }
        };
        JSONObject settings = settings(placementId);
        if (settings == null) {
            main.post(() -> once.failed(ErrorCode.getErrorCode(ErrorCode.noADError, "", "no placement " + placementId)));
            return;
        }
        String adapterClass = settings.optString("adapter", "");
        if (adapterClass.isEmpty()) {
            double ecpm = settings.optDouble("ecpm", 0);
            main.post(() -> once.loaded(new ATAdInfo(placementId, "TopOn", ecpm, new AdxHandler(placementId))));
            return;
        }
        Map<String, Object> serverExtra = toMap(settings.optJSONObject("serverExtra"));
        try {
            String initClass = settings.optString("init", "");
            if (initClass.isEmpty()) {
                loadAdapter(adapterClass, settings, serverExtra, once);
                return;
            }
            ATInitMediation init = (ATInitMediation) Class.forName(initClass).getDeclaredConstructor().newInstance();
            init.initSDK(context, serverExtra, new MediationInitCallback() {
                @Override public void onSuccess() {
                    try {
                        loadAdapter(adapterClass, settings, serverExtra, once);
                    } catch (ReflectiveOperationException e) {
                        once.failed(ErrorCode.getErrorCode(ErrorCode.noADError, "", e.toString()));
                    }
                }

                @Override public void onFail(String error) {
                    once.failed(ErrorCode.getErrorCode(ErrorCode.noADError, "", "init: " + error));
                }
            });
        } catch (ReflectiveOperationException e) {
            main.post(() -> once.failed(ErrorCode.getErrorCode(ErrorCode.noADError, "", e.toString())));
        }
    }

    private static com.anythink.core.api.ATBiddingNotice notice(ATBiddingResult bid, ATBaseAdAdapter adapter) {
        return bid.biddingNotice != null ? bid.biddingNotice : (com.anythink.core.api.ATBiddingNotice) adapter;
    }

    private void loadAdapter(String adapterClass, JSONObject settings, Map<String, Object> serverExtra, Result result)
            throws ReflectiveOperationException {
        ATBaseAdAdapter adapter = (ATBaseAdAdapter) Class.forName(adapterClass).getDeclaredConstructor().newInstance();
        this.adapter = adapter;
        double floor = settings.optDouble("floor", 0);
        ATCustomLoadListener loadListener = new ATCustomLoadListener() {
            @Override public void onAdCacheLoaded(BaseAd... ads) {
                if (ads != null && ads.length > 0) baseAd = ads[0];
                result.loaded(new ATAdInfo(placementId, adapter.getNetworkName(), settings.optDouble("ecpm", 0), null));
            }

            @Override public void onAdLoadError(String code, String msg) {
                result.failed(ErrorCode.getErrorCode(ErrorCode.noADError, code, msg));
            }
        };
        Object userId = localExtra.get("user_id"), userData = localExtra.get("user_custom_data");
        String user = userId == null ? null : userId.toString(), data = userData == null ? null : userData.toString();
        boolean bidding = settings.optBoolean("bidding", false);
        ATBiddingListener biddingListener = (ATBiddingResult bid, BaseAd bidAd) -> {
            if (bidAd != null) baseAd = bidAd;
            if (!bid.isSuccess) {
                result.failed(ErrorCode.getErrorCode(ErrorCode.noADError, "", bid.errorMsg));
            } else if (bid.biddingNotice == null && !(adapter instanceof com.anythink.core.api.ATBiddingNotice)) {
                result.failed(ErrorCode.getErrorCode(ErrorCode.noADError, "", "bid without a bidding notice"));
            } else if (loadBidFromCache && bid.token != null) {
                Map<String, Object> cached = new HashMap<>(serverExtra);
                cached.put("payload", bid.token);
                adapter.setHostListeners(new ATCustomLoadListener() {
                    @Override public void onAdCacheLoaded(BaseAd... ads) {
                        settle(bid, adapter, floor, result);
                    }

                    @Override public void onAdLoadError(String code, String msg) {
                        result.failed(ErrorCode.getErrorCode(ErrorCode.noADError, code, msg));
                    }
                }, null, user, data);
                adapter.loadCustomNetworkAd(context, cached, localExtra);
            } else {
                settle(bid, adapter, floor, result);
            }
        };
        adapter.setHostListeners(loadBidFromCache && bidding ? null : loadListener, biddingListener, user, data);
        if (!bidding
                || !adapter.startBiddingRequest(context, serverExtra, localExtra, biddingListener)) {
            adapter.setHostListeners(loadListener, biddingListener, user, data);
            adapter.loadCustomNetworkAd(context, serverExtra, localExtra);
        }
    }

    /** A C2S bid that reached the floor wins (second price: the floor), else it loses to it. */
    private void settle(ATBiddingResult bid, ATBaseAdAdapter adapter, double floor, Result result) {
        if (bid.price >= floor) {
            Log.d(TAG, placementId + " C2S bid " + bid.price + " won, second price " + floor);
            // A bid without its own notice is told through the adapter, when it is one.
            notice(bid, adapter).notifyBidWin(bid.price, floor, new HashMap<>());
            result.loaded(new ATAdInfo(placementId, adapter.getNetworkName(), toRmbCent(bid), null));
        } else {
            Log.d(TAG, placementId + " C2S bid " + bid.price + " lost to floor " + floor);
            notice(bid, adapter).notifyBidLoss("2", floor, new HashMap<>());
            result.failed(ErrorCode.getErrorCode(ErrorCode.noADError, "", "bid " + bid.price + " below floor " + floor));
        }
    }
    /** A bid's price in RMB cents, the unit ATAdInfo keeps. */
    private static double toRmbCent(ATBiddingResult bid) {
        if (bid.currency == com.anythink.core.api.ATAdConst.CURRENCY.RMB) return bid.price * 100;
        if (bid.currency == com.anythink.core.api.ATAdConst.CURRENCY.USD) return bid.price * com.anythink.core.api.ATSDKUtils.getUsdChangeToRmbRate() * 100;
        return bid.price;
    }

    /** The settings of a placement, or null when the settings file has none. */
    static JSONObject settings(String placementId) {
        String path = System.getProperty("topon.settings", "stubs/topon/placements.json");
        try {
            JSONObject all = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            return placementId == null ? null : all.optJSONObject(placementId);
        } catch (Exception e) {
            Log.e(TAG, "settings " + path + ": " + e);
            return null;
        }
    }

    private static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        if (json == null) return map;
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }

    /** Runs on the main thread. */
    public void post(Runnable r) {
        main.post(r);
    }

    /** TopOn's own ad hears of the caller's auction: it logs the outcome and its price. */
    static class AdxHandler implements IATAdxHandler {
        private final String placementId;

        AdxHandler(String placementId) {
            this.placementId = placementId;
        }

        @Override public void notifyWin(Map<String, Object> extra) {
            Log.d(TAG, placementId + " won, " + extra);
        }

        @Override public void notifyLose(LOSS_REASON reason, Number winPrice, Map<String, Object> extra) {
            Log.d(TAG, placementId + " lost " + reason + " to " + winPrice + ", " + extra);
        }
    }
}
