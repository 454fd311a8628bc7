/*
 * Runs a two-choice personality questionnaire. It fetches the question list over HTTP and falls
 * back to the embedded JSON in res when the request fails, the reply cannot be parsed, or the
 * reply has no "result" array. It builds one question fragment per entry and shows the first
 * through the main-looper handler. Each fragment reports its answer code through listener; the
 * code is appended to option, and after the last question option goes to the result fragment. An
 * answer that needs a rewarded video is parked in index and check, and onResume only advances
 * after onReward sets isReward.
 */
package cj.mobile.content.mbti;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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

public class CJMBTIActivity extends FragmentActivity {
    public Activity activity;
    public LoadingDialog dialog;
    public String nativeExpressId;
    public String rewardId;
    public String interstitialId;
    public String userId;
    /**
     * Fallback question payload for toJson; each entry holds a question q, two choices a and b,
     * and the answer codes ia and ib returned for those choices.
     */
    public String res = "{\"reason\":\"success\",\"result\":[{\"q\":\"按照程序表做事\",\"a\":\"合你心意\",\"b\":\"令你感到束缚\",\"ia\":\"qqpu\",\"ib\":\"QNQ1\"},{\"q\":\"下面每一对词语中，哪个词语更合你心意\",\"a\":\"预先安排的\",\"b\":\"无计划的\",\"ia\":\"QGPK\",\"ib\":\"wtvb\"},{\"q\":\"总的说来，要做一个大型作业时，你会选 \",\"a\":\"边做边想该做什么\",\"b\":\"首先把工作按步细分\",\"ia\":\"JCKU\",\"ib\":\"buam\"},{\"q\":\"下面每一对词语中，哪个词语更合你心意\",\"a\":\"事实\",\"b\":\"意念\",\"ia\":\"EEDp\",\"ib\":\"TVUR\"},{\"q\":\"下面每一对词语中，哪个词语更合你心意\",\"a\":\"意念\",\"b\":\"实况\",\"ia\":\"GpFt\",\"ib\":\"GbGU\"},{\"q\":\"哪一个答案最贴切描绘你一般的感受或行为\",\"a\":\"具体的\",\"b\":\"抽象的\",\"ia\":\"YgZ5\",\"ib\":\"byam\"},{\"q\":\"你通常\",\"a\":\"和别人容易混熟\",\"b\":\"趋向自处一隅\",\"ia\":\"6Q7X\",\"ib\":\"zLAE\"},{\"q\":\"下面每一对词语中，哪个词语更合你心意\",\"a\":\"朋友不多\",\"b\":\"朋友众多\",\"ia\":\"16d\",\"ib\":\"xDyA\"},{\"q\":\"你是否\",\"a\":\"可以和任何人按需求从容地交谈\",\"b\":\"只是对某些人或在某种情况下才可以畅所欲言\",\"ia\":\"UYTT\",\"ib\":\"sarh\"},{\"q\":\"下面每一对词语中，哪个词语更合你心意\",\"a\":\"温柔\",\"b\":\"坚定\",\"ia\":\"6L7P\",\"ib\":\"ustK\"},{\"q\":\"下面每一对词语中，哪个词语更合你心意\",\"a\":\"客观的\",\"b\":\"热情的\",\"ia\":\"gafs\",\"ib\":\"RmQi\"},{\"q\":\"哪一个答案最贴切描绘你一般的感受或行为\",\"a\":\"同情\",\"b\":\"分析\",\"ia\":\"lBmF\",\"ib\":\"QsRa\"}],\"error_code\":0}\n";
    /**
     * Answer codes so far, comma-separated: after answers X and Y it holds "X,Y,", and the final
     * answer is appended without a trailing comma.
     */
    public String option = "";
    public List<CJMBTIQuestionFragment> fragments = new ArrayList<>();
    public CJMBTIResultFragment resultFragment = new CJMBTIResultFragment();
    public CJRewardVideo cwRewardVideo = CJRewardVideo.getInstance();
    public CJInterstitial cwInterstitial = new CJInterstitial();
    public boolean isOnLoadReward;
    /**
     * Together with check, holds the pending question index and answer code while a rewarded video
     * plays; both are read back in onResume.
     */
    public int index;
    public String check;
    /**
     * Set in onReward and cleared in onResume, so one reward causes exactly one advance.
     */
    public boolean isReward;
    /**
     * Taken from the intent (default 1) and passed to every fragment, which uses it to decide
     * which questions require a video.
     */
    public int rewardInterval;
    /**
     * Shared by every question fragment: next advances at once, while reward goes through
     * showReward and advances later in onResume.
     */
    public QuestionListener listener = new QuestionListener() {
        @Override
        public void next(int index, String check) {
            // The last question is the one at size - 1; with 12 fragments, index 11 finishes the
            // test and opens the result.
            if (index == fragments.size() - 1) {
                option = option + check;
                resultFragment.setData(activity, option, nativeExpressId);
                changeFragment(resultFragment);
            } else {
                option = option + check + ",";
                changeFragment(index + 1);
            }

        }

        @Override
        public void reward(int index, String check) {
            showReward(index, check);
        }
    };

    private void getQuestion() {
        HttpUtils.httpGet(HttpCommon.MBTIQuestion, new HttpCallback() {
            @Override
            public void onError(IOException e) {
                toJson(res);
            }

            @Override
            public void onSuccess(String s) {
                LogUtils.logV("mbti_question", s);
                // The reply is parsed here only to check that a result array exists; toJson parses
                // the chosen string again.
                try {
                    JSONObject json = new JSONObject(s);
                    JSONArray result = json.optJSONArray("result");
                    if (result == null) {
                        toJson(res);
                    } else {
                        toJson(s);
                    }
                } catch (Exception e) {
                    toJson(res);
                }
            }
        });
    }

    /**
     * Each bean gets its position i and all = length - 1, so only the last bean has index == all,
     * which the fragment uses to detect the final question. Fragments are appended in array order,
     * and changeFragment(int) relies on that order.
     */
    private void toJson(String s) {
        try {
            JSONObject json = new JSONObject(s);
            JSONArray result = json.optJSONArray("result");
            for (int i = 0; i < result.length(); i++) {
                MBTIQuestionBean bean = new MBTIQuestionBean();
                bean.setIndex(i);
                bean.setAll(result.length() - 1);
                bean.setQ(result.optJSONObject(i).optString("q"));
                bean.setA(result.optJSONObject(i).optString("a"));
                bean.setB(result.optJSONObject(i).optString("b"));
                bean.setIa(result.optJSONObject(i).optString("ia"));
                bean.setIb(result.optJSONObject(i).optString("ib"));
                CJMBTIQuestionFragment fragment = new CJMBTIQuestionFragment();
                fragment.setData(activity, nativeExpressId, bean, rewardInterval, listener);
                fragments.add(fragment);
            }
            // Sent only after every entry is built; the handler runs on the main looper, so
            // question 0 is shown on the main thread whichever thread delivered the callback.
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
        }
    }


    public void back(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        dialog = new LoadingDialog(activity);
        setContentView(R.layout.ly_activity_mbti);
        rewardId = getIntent().getStringExtra("rewardId");
        interstitialId = getIntent().getStringExtra("interstitialId");
        nativeExpressId = getIntent().getStringExtra("nativeExpressId");
        userId = getIntent().getStringExtra("userId");
        // With the default of 1, (index + 1) % 1 is always 0, so every question asks for a video.
        rewardInterval = getIntent().getIntExtra("rewardInterval", 1);
        getQuestion();
        showInterstitial();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but advances only when a reward arrived while the ad was showing.
        if (isReward) {
            isReward = false;
            if (index == fragments.size() - 1) {
                option = option + check;
                resultFragment.setData(activity, option, nativeExpressId);
                changeFragment(resultFragment);
            } else {
                option = option + check + ",";
                changeFragment(index + 1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the video with the same listener that showReward registered.
        cwRewardVideo.release(rewardListener, activity);
        super.onDestroy();
    }

    /**
     * Hides every added fragment, then adds the requested one; earlier question fragments stay in
     * the manager, hidden.
     */
    public void changeFragment(int index) {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).isAdded()) {
                getSupportFragmentManager().beginTransaction().hide(fragments.get(i)).commit();
            }
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fl_mbti, fragments.get(index)).commit();
    }

    /**
     * Used for the result fragment; only question fragments that are both added and visible get
     * hidden first.
     */
    public void changeFragment(Fragment fragment) {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).isAdded() && fragments.get(i).isVisible()) {
                getSupportFragmentManager().beginTransaction().hide(fragments.get(i)).commit();
            }
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fl_mbti, fragment).commit();
    }

    /**
     * Any message shows question 0; toJson sends what = 1 once, after building the list.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            changeFragment(0);
        }
    };


    public void showInterstitial() {
        cwInterstitial.loadAd(activity, interstitialId, new CJInterstitialListener() {
            @Override
            public void onLoad() {
                cwInterstitial.showAd(activity);
            }

            @Override
            public void onError(String code, String message) {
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
     * The loading dialog stays up until the ad shows or fails. If an ad is ready it is shown now.
     * If one is loading, the flag makes onLoad show it. Otherwise a load is started with the same
     * flag set.
     */
    public void showReward(int i, String c) {
        index = i;
        check = c;
        dialog.show();
        cwRewardVideo.setListener(rewardListener);
        if (cwRewardVideo.isValid()) {
            cwRewardVideo.setUserId(userId);
            cwRewardVideo.showAd(this);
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

    /**
     * onLoad shows the ad only if a show was requested, and it clears the flag so that a later
     * load does not display an ad unprompted.
     */
    public CJRewardListener rewardListener = new CJRewardListener() {
        @Override
        public void onLoad() {
            if (isOnLoadReward) {
                isOnLoadReward = false;
                cwRewardVideo.setUserId(userId);
                cwRewardVideo.showAd(activity);
            }
        }

        @Override
        public void onVideoStart() {

        }

        @Override
        public void onVideoEnd() {

        }

        @Override
        public void onError(String code, String msg) {
            dialog.dismiss();
        }

        @Override
        public void onShow() {
            dialog.dismiss();
        }

        @Override
        public void onReward(String name) {
            // Marks the pending answer for onResume and passes the reward to the shared
            // ContentCommon listener when one is set.
            isReward = true;
            if (ContentCommon.rewardListener != null) {
                ContentCommon.rewardListener.onReward(name);
            }
        }

        @Override
        public void onClick() {

        }

        @Override
        public void onClose() {

        }
    };
}
