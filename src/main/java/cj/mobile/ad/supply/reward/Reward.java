/*
 * Requests one rewarded-video ad for a position from the supply endpoint, parses the reply into a
 * Bean and hands it to SupplyVideoActivity when shown. loadReward registers the listener under the
 * request id and posts the request. toJson or noAd then fill adData, and both end in loadVideo,
 * whose message to the main-thread handler fires onLoad. showReward belongs after that point,
 * since it does nothing while adData is null. The listener map in SupplyCommon is the state shared
 * with the activity, which looks the listener up by the same request id.
 */
package cj.mobile.ad.supply.reward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cj.mobile.ad.supply.Bean;
import cj.mobile.ad.supply.SupplyCommon;
import cj.mobile.utils.AdType;
import cj.mobile.utils.Common;
import cj.mobile.utils.HttpCallback;
import cj.mobile.utils.HttpCommon;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;
import cj.mobile.utils.videocache.VideoUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Reward {
    /**
     * Bound to the main looper, so onLoad reaches the caller on the UI thread whatever thread the
     * HTTP callback ran on; the message's what value is ignored.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            listener.onLoad();
        }
    };
    public RewardListener listener;
    public String cjPosId;
    public String requestId;
    public int full_padding;
    /**
     * Null until a reply or noAd fills it; showReward checks it before starting the activity.
     */
    public Bean adData;
    public String url3 = "https://v1-lm.adukwai.com/upic/2023/02/18/14/BMjAyMzAyMTgxNDE5NDZfNzA5ODY1ODE0Xzk2NDc4NDE4ODQ0XzJfMw==_b_B37be32fab59e9b1fb0523acae5fa2a45.mp4";
    public boolean isVideoSound = false;

    public void setIsVideoSound(boolean isVideoSound) {
        this.isVideoSound = isVideoSound;
    }

    public void setFullPadding(int full_padding) {
        this.full_padding = full_padding;
    }

    public void loadReward(Context activity, String cj_pos_id, String requestId, RewardListener rewardListener) {
        // SupplyVideoActivity reads this map with the same requestId and finishes at once if no
        // entry is found.
        SupplyCommon.rewardListenerMap.put(requestId, rewardListener);
        this.requestId = requestId;
        this.cjPosId = cj_pos_id;
        this.listener = rewardListener;

        Map<String, Object> map = new HashMap<>();
        map.put("rid", requestId);
        map.put("adType", AdType.Reward);
        map.put("appKey", Common.appKey);
        map.put("adKey", cj_pos_id);
        // Seconds, not milliseconds.
        map.put("timestamp", System.currentTimeMillis() / 1000);
        HttpUtils.httpPost(activity, HttpCommon.supMat, map, new HttpCallback() {
            @Override
            public void onError(IOException e) {
                noAd(activity, rewardListener);
            }

            @Override
            public void onSuccess(String json) {
                LogUtils.logV("sup", json);
                try {
                    // Any parse failure, including a missing data object, lands in the catch below
                    // and goes to noAd.
                    toJson(activity, json, rewardListener);
                } catch (Exception e) {
                    e.printStackTrace();
                    noAd(activity, rewardListener);
                }
            }
        });

    }

    private void toJson(Context activity, String json, RewardListener rewardListener) throws Exception {
        JSONObject object = new JSONObject(json);
        // optInt yields 0 when code is absent, so a reply without it takes the noAd path.
        if (object.optInt("code") == 1) {
            adData = new Bean();
            // Null when data is absent, in which case the next line throws and loadReward's catch
            // calls noAd.
            JSONObject data = object.optJSONObject("data");
            adData.setAp(data.optString("ap"));
            adData.setD_url(data.optString("d_url"));
            adData.setDesc(data.optString("desc"));
            adData.setTitle(data.optString("title"));
            adData.setTp(data.optInt("tp"));
            adData.setUid(data.optString("uid"));
            adData.setUrl(data.optString("url"));
            adData.setTs(data.optInt("ts"));
            adData.setT_url(data.optString("t_url"));
            loadVideo(activity, adData.getUrl(), rewardListener);
        } else {
            noAd(activity, rewardListener);
        }
    }

    /**
     * 视频预加载
     *
     * @param url
     * @param rewardListener
     */
    public void loadVideo(Context activity, String url, RewardListener rewardListener) {
        // The returned proxy URL is not kept; SupplyVideoActivity asks the same proxy again for
        // the bean's URL when it plays.
        VideoUtils.getProxy(activity.getApplicationContext()).getProxyUrl(url);
        // Hands control to the main-thread handler, which calls onLoad.
        handler.sendEmptyMessage(1);
    }

    public void showReward(Activity activity) {
        if (adData != null) {
            Intent intent = new Intent();
            intent.setClass(activity, SupplyVideoActivity.class);
            // Bean travels as a Serializable extra; SupplyVideoActivity casts getSerializableExtra
            // back to Bean.
            intent.putExtra("bean", adData);
            intent.putExtra("cjPosId", cjPosId);
            intent.putExtra("requestId", requestId);
            intent.putExtra("isVideoSound", isVideoSound);
            activity.startActivity(intent);
        }
    }

    public void noAd(Context activity, RewardListener rewardListener) {
        // Fills adData with fixed values and the url3 video, so a failed or rejected request still
        // goes through loadVideo and ends in onLoad. A ts of 5 lets the viewer skip after five
        // seconds of playback.
        adData = new Bean();
        adData.setAp("");
        adData.setDesc("测试");
        adData.setTitle("测试");
        adData.setTp(0);
        adData.setUid("00000");
        adData.setUrl(url3);
        adData.setTs(5);
        adData.setT_url("https://landing.example/mark?c=test_channel");
        loadVideo(activity, url3, rewardListener);
    }
}
