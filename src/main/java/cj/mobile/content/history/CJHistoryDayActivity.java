/*
 * Shows a date-grouped list of history entries fetched over HTTP, an interstitial ad shown as soon
 * as it loads, and a reward video started from the tv_reward button. onCreate reads the ad IDs and
 * userId from the intent, binds the adapter to the empty data list, starts getData and loads the
 * interstitial. getData's callback parses the "result" array, merges adjacent entries with equal
 * dates into header beans in dataTemp, and then messages handler, which appends them to data on
 * the main thread. showReward either shows a ready video at once or sets isOnLoadReward so that
 * the next onLoad shows it. onDestroy hands the listener back to the shared video instance.
 */
package cj.mobile.content.history;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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

public class CJHistoryDayActivity extends Activity {
    /**
     * List object the adapter was built with; it only grows, and only in handler, so it must never
     * be reassigned.
     */
    public List<HistoryBean> data = new ArrayList<>();
    /**
     * Group headers built in onSuccess: each is a bean holding one date and the list of entries
     * that carry it.
     */
    public List<HistoryBean> dataTemp = new ArrayList<>();
    public HistoryAdapter adapter;
    public Activity activity;
    public ListView lv;
    public String rewardId;
    public String interstitialId;
    public String userId;
    public LoadingDialog dialog;
    public CJInterstitial cwInterstitial = new CJInterstitial();
    public CJRewardVideo cwRewardVideo = CJRewardVideo.getInstance();
    public CJRewardListener rewardListener;
    /**
     * Set when showReward finds no ready video; the next onLoad shows the video once and clears
     * it.
     */
    public boolean isOnLoadReward;
    public TextView tvReward;

    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The video comes from getInstance(), so the listener installed by showReward and this
        // activity are handed back to it here.
        cwRewardVideo.release(rewardListener, activity);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ly_activity_history);

        activity = this;

        dialog = new LoadingDialog(activity);

        // Each extra is null when the starting intent did not supply it.
        rewardId = getIntent().getStringExtra("rewardId");
        interstitialId = getIntent().getStringExtra("interstitialId");
        userId = getIntent().getStringExtra("userId");

        lv = (ListView) findViewById(R.id.lv);
        tvReward = (TextView) findViewById(R.id.tv_reward);

        adapter = new HistoryAdapter(activity, data);
        lv.setAdapter(adapter);
        // The request is asynchronous: the list stays empty until handler runs.
        getData();

        tvReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReward();
            }
        });

        // Called on every creation; the ad is displayed from its onLoad callback.
        showInterstitial();


    }

    /**
     * Bound to the main looper so the HTTP callback's groups (dataTemp) reach the adapter's list
     * and its refresh on the UI thread. The message's what value is never read.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The list is filled in place because reassigning data would not affect the list
            // object passed to the adapter in onCreate.
            data.addAll(dataTemp);
            adapter.notifyDataSetChanged();
        }
    };

    private void getData() {
        HttpUtils.httpGet(HttpCommon.History, new HttpCallback() {
            @Override
            public void onError(IOException e) {

            }

            @Override
            public void onSuccess(String text) {
                LogUtils.logV("history", text);
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    // optJSONArray returns null when "result" is missing or not an array; length()
                    // then throws, the catch below swallows it and the list stays empty.
                    JSONArray jsonArray = jsonObject.optJSONArray("result");
                    // Parsed into a list of its own: the adapter's list is only changed on the
                    // main thread (handler).
                    List<HistoryBean> items = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        HistoryBean historyBean = new HistoryBean();
                        // optString returns an empty string for a missing key, so every bean gets
                        // non-null fields.
                        historyBean.setDay(jsonArray.optJSONObject(i).optString("day"));
                        historyBean.setDate(jsonArray.optJSONObject(i).optString("date"));
                        historyBean.setTitle(jsonArray.optJSONObject(i).optString("title"));
                        historyBean.setE_id(jsonArray.optJSONObject(i).optString("e_id"));
                        items.add(historyBean);
                    }
                    // Group consecutive entries sharing the same date
                    for (int i = 0; i < items.size(); i++) {
                        // Only neighbouring entries merge: dates A, A, B, A give three groups, A
                        // with two items, then B with one, then A with one.
                        if (dataTemp.size() > 0 && (items.get(i).getDate().equals(dataTemp.get(dataTemp.size() - 1).getDate()))) {
                            dataTemp.get(dataTemp.size() - 1).getList().add(items.get(i));
                        } else {
                            List<HistoryBean> list = new ArrayList<>();
                            list.add(items.get(i));
                            // A new header starts with this entry as its first item; later entries
                            // with the same date join its list.
                            HistoryBean bean = new HistoryBean(items.get(i).getDate(), list);
                            dataTemp.add(bean);
                        }
                    }
                    // Sent only after grouping is finished, so handler copies complete groups.
                    handler.sendEmptyMessage(1);
                } catch (Exception e) {

                }

            }
        });
    }

    private void showInterstitial() {
        cwInterstitial.loadAd(activity, interstitialId, new CJInterstitialListener() {
            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onError(String i, String error) {

            }

            @Override
            public void onLoad() {
                cwInterstitial.showAd(activity);
            }

            @Override
            public void onShow() {

            }
        });
    }

    private void showReward() {
        // The loading dialog stays up until onShow or onError dismisses it.
        dialog.show();
        // A new listener replaces the previous one on the shared instance on each click, and the
        // field keeps it for onDestroy.
        cwRewardVideo.setListener(rewardListener = new CJRewardListener() {
            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onError(String i, String error) {
                dialog.dismiss();
                Toast.makeText(activity, "请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoad() {
                // Shows only when this screen asked for the video, and clears the flag so a later
                // load does not show it again.
                if (isOnLoadReward) {
                    isOnLoadReward = false;
                    cwRewardVideo.setUserId(userId);
                    cwRewardVideo.showAd(activity);
                }
            }

            @Override
            public void onReward(String requested) {
                // Forwards the reward to ContentCommon.rewardListener when one is set, then hides
                // the button so this screen offers no further reward.
                CJRewardListener cjRewardListener = ContentCommon.rewardListener;
                if (cjRewardListener != null) {
                    cjRewardListener.onReward(requested);
                }
                tvReward.setVisibility(View.GONE);
            }

            @Override
            public void onShow() {
                dialog.dismiss();
            }

            @Override
            public void onVideoEnd() {

            }

            @Override
            public void onVideoStart() {

            }
        });
        // Ready video: shown now. Already loading: only flagged, so onLoad shows it. Otherwise:
        // bound to this activity, loaded, and shown from onLoad.
        if (cwRewardVideo.isValid()) {
            cwRewardVideo.setUserId(userId);
            cwRewardVideo.showAd(CJHistoryDayActivity.this);
        } else {
            if (cwRewardVideo.isLoading()) {
                isOnLoadReward = true;
            } else {
                isOnLoadReward = true;
                cwRewardVideo.setMainActivity(activity);
                cwRewardVideo.loadAd(rewardId);
            }
        }
    }
}
