package cj.mobile.content.videoContent;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cj.mobile.CJRewardVideo;
import cj.mobile.CJVideoContent;
import cj.mobile.content.ContentCommon;
import cj.mobile.listener.CJRewardListener;
import cj.mobile.listener.CJVideoContentListener;

import com.kwad.sdk.api.KsContentPage;

/**
 * The video content page (CJVideoEnhance): the Kuaishou content page that CJVideoContent loads.
 * Every rewardTime seconds of watching counts one, and at rewardCount a reward video is played;
 * its reward goes to the app's listener (ContentCommon.rewardListener).
 */
public class CJVideoContentActivity extends FragmentActivity {
    public FrameLayout container;
    public String rewardId;
    public int rewardCount;
    public int rewardTime;
    public int rewardCountNow;
    public long startTime;
    private long watchedMillis;
    public CJRewardVideo rewardVideo = new CJRewardVideo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        rewardId = getIntent().getStringExtra("rewardId");
        rewardCount = getIntent().getIntExtra("rewardCount", 0);
        rewardTime = getIntent().getIntExtra("rewardTime", 0);
        rewardCountNow = getIntent().getIntExtra("rewardCountNow", 0);
        rewardVideo.setMainActivity(this).setListener(new CJRewardListener() {
            @Override
            public void onLoad() {
                rewardVideo.showAd(CJVideoContentActivity.this);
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

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoEnd() {
            }

            @Override
            public void onReward(String requestId) {
                if (ContentCommon.rewardListener != null) {
                    ContentCommon.rewardListener.onReward(requestId);
                }
            }
        });
        new CJVideoContent().loadVideoContent(this, getIntent().getStringExtra("videoContentId"), new CJVideoContentListener() {
            @Override
            public void onLoad(Fragment fragment) {
                if (fragment != null) {
                    getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
                }
            }

            @Override
            public void onError(String code, String message) {
                if (ContentCommon.rewardListener != null) {
                    ContentCommon.rewardListener.onError(code, message);
                }
            }

            @Override
            public void startVideo(KsContentPage.ContentItem item) {
                startTime = System.currentTimeMillis();
            }

            @Override
            public void pauseVideo(KsContentPage.ContentItem item) {
                count();
            }

            @Override
            public void resumeVideo(KsContentPage.ContentItem item) {
                startTime = System.currentTimeMillis();
            }

            @Override
            public void endVideo(KsContentPage.ContentItem item) {
                count();
            }
        });
    }

    /** Adds the watched time; a reward video is loaded once rewardCount is reached. */
    private void count() {
        if (startTime == 0 || rewardTime <= 0) {
            return;
        }
        watchedMillis += System.currentTimeMillis() - startTime;
        startTime = 0;
        while (watchedMillis >= rewardTime * 1000L) {
            watchedMillis -= rewardTime * 1000L;
            rewardCountNow++;
            if (rewardCount > 0 && rewardCountNow >= rewardCount && rewardId != null) {
                rewardCountNow = 0;
                rewardVideo.loadAd(rewardId);
            }
        }
    }
}
