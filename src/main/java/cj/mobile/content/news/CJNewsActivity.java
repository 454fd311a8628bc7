/*
 * Hosts a tabbed news feed. A horizontal tab strip built by NewsTypeAdapter switches between ten
 * NewsTypeFragment pages, each shown in the fl_news container, and tapping a story opens
 * NewsDetailsActivity. When reward mode is on, a main-looper Handler ticks every 50 ms and counts
 * down the required browsing time only while a recent scroll keeps downTempTime positive. Once the
 * time has run out and enough distinct stories have been opened, it calls
 * ContentCommon.rewardListener. The remaining time and the read count go to the detail screen as
 * intent extras, and the time comes back through onActivityResult, so only one screen's timer runs
 * at a time.
 */
package cj.mobile.content.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cj.ad.ly.R;
import cj.mobile.content.ContentCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CJNewsActivity extends FragmentActivity {
    public Activity activity;
    public RecyclerView rv;
    public TextView tvTitle;
    public NewsTypeAdapter typeAdapter;
    public String rewardId;
    //feed广告id
    public String nativeExpressId;
    public String interstitialId;
    //顶部按钮
    public List<String> typeData;
    /**
     * Category keys, kept parallel to typeData so the same index names the same tab.
     */
    public List<String> typeKey;
    public TextView tvReward;
    /**
     * Index in this list equals the tab position and the fragment tag used in changeFragment.
     */
    public ArrayList<NewsTypeFragment> fragments = new ArrayList<>();
    /**
     * False while the detail screen is in front; the handler then returns without rescheduling,
     * which stops the loop until onActivityResult restarts it.
     */
    public boolean isVisible = true;
    /**
     * Milliseconds of browsing still required; onCreate turns the "downTime" extra from seconds
     * into milliseconds.
     */
    public int downTimeNow = 60 * 1000;
    public int readCount = 3;
    /**
     * Milliseconds left in the current active window; a scroll sets it to 5000, and while it is
     * zero or below the countdown pauses.
     */
    public int downTempTime = 0;
    /**
     * Gates the banner and the tick loop; it is set false once the reward fires, and it is
     * replaced by the detail screen's value on return.
     */
    public boolean isReward = true;
    /**
     * Keyed by story unique key, so reopening the same story does not grow click.size(), which is
     * the read count shown and checked.
     */
    public Map<String, String> click = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ly_activity_news);
        activity = this;
        rewardId = getIntent().getStringExtra("rewardId");
        nativeExpressId = getIntent().getStringExtra("nativeExpressId");
        interstitialId = getIntent().getStringExtra("interstitialId");
        // For example, a "downTime" extra of 30 gives 30000 ms, and a missing extra gives 60000
        // ms.
        downTimeNow = getIntent().getIntExtra("downTime", 60) * 1000;
        readCount = getIntent().getIntExtra("readCount", 3);
        String title = getIntent().getStringExtra("title");
        rv = findViewById(R.id.rv);
        tvTitle = findViewById(R.id.tv_title);
        tvReward = findViewById(R.id.tv_reward);
        tvTitle.setText(title);
        initRecyclerView();
        initFragmentData();
        // typeData must already be filled by initFragmentData above, because the adapter is given
        // that list here.
        typeAdapter = new NewsTypeAdapter(CJNewsActivity.this, typeData, new RecycleItemListener() {
            @Override
            public void onItemClick(int position) {
                // setIndex redraws the tab highlight, and changeFragment swaps the visible page to
                // the same position.
                typeAdapter.setIndex(position);
                changeFragment(position);
            }
        });
        if (isReward) {
            tvReward.setVisibility(View.VISIBLE);
            // First tick after 50 ms; it lands in the idle branch until the user scrolls, because
            // downTempTime starts at 0.
            handler.sendEmptyMessageDelayed(1, 50 * 1);
        }
        rv.setAdapter(typeAdapter);
        changeFragment(0);
    }

    public NewsRecycleItemListener newsItemListener = new NewsRecycleItemListener() {
        @Override
        public void itemClick(NewsBean newsBean) {
            // The loop is stopped and marked invisible before leaving, so this screen's countdown
            // does not run while the detail screen runs its own copy.
            handler.removeMessages(1);
            isVisible = false;
            click.put(newsBean.getUniquekey(), "1");
            Intent intent = new Intent(activity, NewsDetailsActivity.class);
            intent.putExtra("html_data", newsBean.getHtml_data());
            intent.putExtra("url", newsBean.getUrl());
            intent.putExtra("interstitialId", interstitialId);
            intent.putExtra("downTimeNow", downTimeNow);
            // Sent after the put above, so the count already includes the story being opened
            // unless it was opened before.
            intent.putExtra("clickCountNow", click.size());
            intent.putExtra("readCount", readCount);
            intent.putExtra("isReward", isReward);
            // onActivityResult ignores the request code and acts only on result code 100.
            startActivityForResult(intent, 1000);
        }

        @Override
        public void callBack(int maxWidth) {
        }

        @Override
        public void onScroll() {
            // A scroll in any feed page opens a 5-second window in which the countdown advances.
            downTempTime = 5000;
        }

    };

    private void initFragmentData() {
        // Each block adds a label, a key and a fragment at the same index; the order here defines
        // the tab positions.
        typeData = new ArrayList<>();
        typeKey = new ArrayList<>();
        typeData.add("推荐");
        typeKey.add("top");
        NewsTypeFragment topFragment = new NewsTypeFragment();
        // The fragment returned by setData is the one stored and later added to the manager.
        NewsTypeFragment topFragment1 = topFragment.setData(activity, "top", nativeExpressId, newsItemListener);
        fragments.add(topFragment1);
        typeData.add("财经");
        typeKey.add("caijing");
        NewsTypeFragment caijingFragment = new NewsTypeFragment();
        NewsTypeFragment caijingFragment1 = caijingFragment.setData(activity, "caijing", nativeExpressId, newsItemListener);
        fragments.add(caijingFragment1);
        typeData.add("娱乐");
        typeKey.add("yule");
        NewsTypeFragment yuleFragment = new NewsTypeFragment();
        NewsTypeFragment yuleFragment1 = yuleFragment.setData(activity, "yule", nativeExpressId, newsItemListener);
        fragments.add(yuleFragment1);
        typeData.add("科技");
        typeKey.add("keji");
        NewsTypeFragment kejiFragment = new NewsTypeFragment();
        NewsTypeFragment kejiFragment1 = kejiFragment.setData(activity, "keji", nativeExpressId, newsItemListener);
        fragments.add(kejiFragment1);
        typeData.add("军事");
        typeKey.add("junshi");
        NewsTypeFragment junshiFragment = new NewsTypeFragment();
        NewsTypeFragment junshiFragment1 = junshiFragment.setData(activity, "junshi", nativeExpressId, newsItemListener);
        fragments.add(junshiFragment1);
        typeData.add("体育");
        typeKey.add("tiyu");
        NewsTypeFragment tiyuFragment = new NewsTypeFragment();
        NewsTypeFragment tiyuFragment1 = tiyuFragment.setData(activity, "tiyu", nativeExpressId, newsItemListener);
        fragments.add(tiyuFragment1);
        typeData.add("社会");
        typeKey.add("shehui");
        NewsTypeFragment shehuiFragment = new NewsTypeFragment();
        NewsTypeFragment shehuiFragment1 = shehuiFragment.setData(activity, "shehui", nativeExpressId, newsItemListener);
        fragments.add(shehuiFragment1);
        typeData.add("国内");
        typeKey.add("guonei");
        NewsTypeFragment guoneiFragment = new NewsTypeFragment();
        NewsTypeFragment guoneiFragment1 = guoneiFragment.setData(activity, "guonei", nativeExpressId, newsItemListener);
        fragments.add(guoneiFragment1);
        typeData.add("国际");
        typeKey.add("guoji");
        NewsTypeFragment guojiFragment = new NewsTypeFragment();
        NewsTypeFragment guojiFragment1 = guojiFragment.setData(activity, "guoji", nativeExpressId, newsItemListener);
        fragments.add(guojiFragment1);
        typeData.add("时尚");
        typeKey.add("shishang");
        NewsTypeFragment shishangFragment = new NewsTypeFragment();
        NewsTypeFragment shishangFragment1 = shishangFragment.setData(activity, "shishang", nativeExpressId, newsItemListener);
        fragments.add(shishangFragment1);
    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rv.setLayoutManager(linearLayoutManager);
    }

    public void back(View view) {
        finish();
    }

    public void changeFragment(int position) {
        // Every fragment the manager holds is hidden first; then the target is either added under
        // its position as tag or, if already added, found by that tag and shown.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                //将当前Act已显示的Fragment都隐藏
                fragmentTransaction.hide(fragment);
            }
        }
        fragmentTransaction.commit();
        if (!fragments.get(position).isAdded()) {
            //如果对应的位置没有被添加，则添加到fragmentManager管理器中
            getSupportFragmentManager().beginTransaction().add(R.id.fl_news, fragments.get(position), "" + position).commit();
        } else {
            // The tag matches the one given at add time, so position 3 is looked up as "3".
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + position);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(fragment);
            transaction.commit();
        }
    }

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // While the detail screen is in front, nothing is rescheduled and the loop ends here.
            if (isVisible == false) {
                return;
            }
            // Idle branch: no scroll in the last 5 s, so only the text is refreshed and the next
            // poll is in 1 s, with no time deducted.
            if (downTimeNow > 0 && downTempTime <= 0) {
                // Integer division drops the remainder, so for example 12950 ms shows as 12
                // seconds.
                String rewardText = "继续浏览" + downTimeNow / 1000 + "秒并且阅读" + readCount + "篇新闻即可获得奖励，" + click.size() + "/" + readCount + "篇";
                tvReward.setText(rewardText);
                handler.sendEmptyMessageDelayed(1, 1000 * 1);
            } else if (downTimeNow <= 0 && click.size() >= readCount) {
                //通知页面完成任务
                ContentCommon.rewardListener.onReward("");
                // No tick is scheduled in this branch, so the reward fires once and the loop ends.
                tvReward.setVisibility(View.GONE);
                isReward = false;
                Toast.makeText(activity, "任务完成", Toast.LENGTH_SHORT).show();
            } else {
                // Active branch, also reached when time is up but reads are short; after a scroll,
                // 100 ticks of 50 ms take 5000 ms off downTimeNow before the idle branch resumes.
                if (downTimeNow > 0) {
                    downTimeNow = downTimeNow - 50;
                }
                downTempTime = downTempTime - 50;
                String rewardText = "继续浏览" + downTimeNow / 1000 + "秒并且阅读" + readCount + "篇新闻即可获得奖励，" + click.size() + "/" + readCount + "篇";
                tvReward.setText(rewardText);
                handler.sendEmptyMessageDelayed(1, 50 * 1);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Marks the list as in front again so that ticks are no longer dropped.
        isVisible = true;
        // Only 100, set by NewsDetailsActivity.back, carries back the remaining time; for any
        // other code no tick is scheduled here.
        if (resultCode == 100) {
            downTimeNow = data.getIntExtra("downTimeNow", 0);
            isReward = data.getBooleanExtra("isReward", true);
            // When both goals are met the banner is hidden and no tick is scheduled; otherwise the
            // loop restarts with the returned time.
            if (downTimeNow <= 0 && click.size() >= readCount) {
                tvReward.setVisibility(View.GONE);
            } else {
                handler.sendEmptyMessageDelayed(1, 50);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops every pending tick so that none touches views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
