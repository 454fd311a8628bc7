/*
 * Shows a list of city fuel prices fetched once when the screen opens, while an interstitial ad
 * loads and shows itself as soon as it is ready. The request runs through HttpUtils' callback,
 * which parses the rows and hands them to the main-thread handler to append to the list the
 * adapter reads. A reward button plays a video from the shared CJRewardVideo instance and forwards
 * the reward to ContentCommon.rewardListener, and onDestroy releases the listener registered for
 * it.
 */
package cj.mobile.content.oil;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cj.ad.ly.R;
import cj.mobile.CJInterstitial;
import cj.mobile.CJRewardVideo;
import cj.mobile.content.ContentCommon;
import cj.mobile.dialog.LoadingDialog;
import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.listener.CJRewardListener;
import cj.mobile.utils.HttpCallback;
import cj.mobile.utils.HttpCommon;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CJOilPriceActivity extends Activity {


    public ListView lvList;
    public List<OilPriceBean> data = new ArrayList<>();
    public OilPriceAdapter adapter;
    public Activity activity;
    public LoadingDialog dialog;
    public String interstitialId;
    public CJInterstitial cjInterstitial = new CJInterstitial();
    /**
     * Set when a reward video was asked for before it was ready, so onLoad shows it once it
     * arrives.
     */
    public boolean isOnLoadReward;
    public CJRewardVideo cjRewardVideo = CJRewardVideo.getInstance();
    /**
     * Kept so onDestroy can pass the same listener to the shared instance when releasing it.
     */
    public CJRewardListener rewardListener;
    public String rewardId;
    public String userId;
    public TextView tvReward;
    /**
     * A message carries the rows (msg.obj) parsed in the HTTP callback; they are added to the list
     * and redrawn on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            data.addAll((List<OilPriceBean>) msg.obj);
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ly_oil_price);
        activity = this;
        dialog = new LoadingDialog(activity);
        // The ad slot ids and user id come from the launching intent; a missing extra leaves the
        // field null.
        interstitialId = getIntent().getStringExtra("interstitialId");
        rewardId = getIntent().getStringExtra("rewardId");
        userId = getIntent().getStringExtra("userId");
        lvList = findViewById(R.id.lv_list);
        tvReward = findViewById(R.id.tv_reward);
        adapter = new OilPriceAdapter(data);
        lvList.setAdapter(adapter);
        // The interstitial and the price request start together, and neither waits for the other.
        showInterstitial();
        getData();
        tvReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReward();
            }
        });
    }


    /**
     * 开始加载油价
     */
    private void getData() {
        HttpUtils.httpGet(HttpCommon.OilPrice, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtils.logV("oilPrice", data);
                try {
                    // If the result array is missing the loop throws and the catch leaves the list
                    // unchanged; rows are built here and added to data only on the main thread.
                    JSONObject jo = new JSONObject(data);
                    JSONArray jsonArray = jo.optJSONArray("result");
                    List<OilPriceBean> rows = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        OilPriceBean op = new OilPriceBean();
                        op.setCity(jsonArray.optJSONObject(i).optString("city"));
                        op.setH92(jsonArray.optJSONObject(i).optString("92h"));
                        op.setH95(jsonArray.optJSONObject(i).optString("95h"));
                        op.setH98(jsonArray.optJSONObject(i).optString("98h"));
                        op.setH0(jsonArray.optJSONObject(i).optString("0h"));
                        rows.add(op);
                    }
                    handler.obtainMessage(1, rows).sendToTarget();
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(IOException e) {

            }
        });
    }

    /**
     * 开始播放插屏广告
     */
    private void showInterstitial() {
        cjInterstitial.loadAd(activity, interstitialId, new CJInterstitialListener() {
            @Override
            public void onLoad() {
                // The interstitial is shown as soon as it loads, with no user action.
                cjInterstitial.showAd(activity);
            }

            @Override
            public void onError(String code, String msg) {
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {

            }
        });
    }

    /**
     * 开始播放激励视频的功能
     */
    private void showReward() {
        // The dialog stays up until the video shows or fails.
        dialog.show();
        // A new listener is set on each tap and stored, so onDestroy releases the latest one.
        cjRewardVideo.setListener(rewardListener = new CJRewardListener() {
            @Override
            public void onShow() {
                dialog.dismiss();
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoEnd() {

            }

            @Override
            public void onReward(String s) {
                // The reward reaches the content-wide listener only if one is set; the button is
                // hidden either way so it cannot be tapped again on this screen.
                if (ContentCommon.rewardListener != null) {
                    ContentCommon.rewardListener.onReward(s);
                }
                tvReward.setVisibility(View.GONE);
            }

            @Override
            public void onError(String code, String msg) {
                dialog.dismiss();
                Toast.makeText(activity, "请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onClose() {

            }

            @Override
            public void onLoad() {
                // Plays the video only when a tap is waiting for it, and clears the flag first so
                // a later load does not play it again.
                if (isOnLoadReward) {
                    isOnLoadReward = false;
                    cjRewardVideo.setUserId(userId);
                    cjRewardVideo.showAd(activity);
                }
            }
        });
        // Three cases: a ready video plays at once, one still loading is left for onLoad via the
        // flag, and otherwise a load starts with this activity as host and onLoad plays it.
        if (cjRewardVideo.isValid()) {
            cjRewardVideo.setUserId(userId);
            cjRewardVideo.showAd(CJOilPriceActivity.this);
        } else {
            if (cjRewardVideo.isLoading()) {
                isOnLoadReward = true;
                Toast.makeText(this, "请稍等3秒，广告正在拉取中", Toast.LENGTH_SHORT).show();
            } else {
                isOnLoadReward = true;
                cjRewardVideo.setMainActivity(activity);
                cjRewardVideo.loadAd(rewardId);
                Toast.makeText(this, "开始加载广告", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 关闭界面
     */
    public void back(View view){
        finish();
    }

    @Override
    protected void onDestroy() {
        // If the reward button was never tapped, rewardListener is still null here.
        cjRewardVideo.release(rewardListener, activity);
        super.onDestroy();
    }
}
