package com.valnolix.ads.core;

import android.text.TextUtils;

import com.valnolix.ads.common.net.ContentType;
import com.valnolix.ads.common.net.PostRequest2;
import com.valnolix.ads.common.task.HttpTask;
import com.valnolix.ads.common.task.TaskListener;
import com.valnolix.ads.common.utils.DeviceMarkUtil;
import com.valnolix.ads.common.utils.MainThread;
import com.valnolix.ads.core.modle.AdData;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.AdErrorCode;
import com.valnolix.ads.core.modle.BiddingRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches a slot's ads from the ad server (POST {server}/ad, JSON) through the SDK's dispatcher;
 * a won bid asks for the ad it reserved. The answer comes on the main thread unless cancelled.
 */
public class AdLoader {
    public interface LoadCallback {
        void onLoaded(List<AdData> ads);

        void onFailed(AdError error);
    }

    public final AdRequest request;
    public volatile boolean cancelled;
    private volatile int generation;

    public AdLoader(AdRequest request) {
        this.request = request;
    }

    public void load(LoadCallback callback) {
        fetch(null, guard(callback));
    }

    public void loadWithBidding(BiddingRequest bid, LoadCallback callback) {
        fetch(bid, guard(callback));
    }

    public void cancel() {
        cancelled = true;
        generation++;
    }

    private LoadCallback guard(LoadCallback callback) {
        final int gen = generation;
        return new LoadCallback() {
            public void onLoaded(List<AdData> ads) {
                if (gen == generation) callback.onLoaded(ads);
            }

            public void onFailed(AdError error) {
                if (gen == generation) callback.onFailed(error);
            }
        };
    }

    private void fetch(BiddingRequest bid, LoadCallback callback) {
        cancelled = false;
        ValnoLixAdSdk sdk = ValnoLixAdSdk.getInstance();
        if (!sdk.initialized) {
            fail(callback, AdErrorCode.NOT_INIT);
            return;
        }
        ValnoLixAdSlot slot = request.adSlot;
        if (slot == null || TextUtils.isEmpty(slot.getSlotId())) {
            fail(callback, AdErrorCode.PARAM_ERROR);
            return;
        }
        final String url = ValnoLixAdSdk.getServerUrl() + "/ad";
        PostRequest2 post = new PostRequest2(url, slot.getFetchTime());
        try {
            JSONObject body = new JSONObject()
                    .put("appId", sdk.config.appId)
                    .put("slotId", slot.getSlotId())
                    .put("adType", slot.getAdType())
                    .put("count", slot.getMaxAdNum())
                    .put("width", slot.getWidth())
                    .put("height", slot.getHeight())
                    .put("bootMark", DeviceMarkUtil.getBootId())
                    .put("deviceMark", DeviceMarkUtil.getDeviceMark());
            if (bid != null) body.put("bidAdId", bid.adId).put("bidPrice", bid.price);
            post.formParams.put(ContentType.JSON, body.toString());
            post.addHeader("Content-Type", "application/json");
        } catch (Exception e) {
            fail(callback, AdErrorCode.UNKNOWN);
            return;
        }
        HttpTask task = new HttpTask(url, post, response -> {
            try {
                JSONObject o = new JSONObject(response.bodyText());
                JSONArray array = o.optJSONArray("ads");
                List<AdData> ads = new ArrayList<>();
                for (int i = 0; array != null && i < array.length(); i++) {
                    ads.add(AdData.fromJson(array.getJSONObject(i), o.optString("requestId")));
                }
                if (o.optInt("code") != 0 || ads.isEmpty()) {
                    deliver(() -> callback.onFailed(new AdError.Builder().fromAdErrorCode(AdErrorCode.NO_AD)
                            .setMessage(o.optString("msg", AdErrorCode.NO_AD.message)).build()));
                    return false;
                }
                deliver(() -> callback.onLoaded(ads));
                return true;
            } catch (Exception e) {
                fail(callback, AdErrorCode.NO_AD);
                return false;
            }
        }, new TaskListener() {
            public void onStart() {
            }

            public void onSuccess() {
            }

            public void onFailure(int statusCode, String message) {
                deliver(() -> callback.onFailed(new AdError.Builder().fromAdErrorCode(AdErrorCode.NETWORK_ERROR)
                        .setMessage(statusCode + " " + message).build()));
            }
        });
        sdk.dispatcher.execute(task);
    }

    private void fail(LoadCallback callback, AdErrorCode code) {
        deliver(() -> callback.onFailed(new AdError.Builder().fromAdErrorCode(code).build()));
    }

    private void deliver(Runnable r) {
        MainThread.handler.post(() -> {
            if (!cancelled) r.run();
        });
    }
}
