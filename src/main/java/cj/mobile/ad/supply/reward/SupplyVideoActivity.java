/*
 * Plays the rewarded video through the caching proxy, counts down to the reward and lets the
 * viewer skip, close or click through. onCreate reads the Bean and ids from the intent, finds the
 * listener registered under the request id, wires the views and reports the show. The Runnable run
 * then repeats every 50 ms, deriving remaining times from the playback position to toggle the skip
 * label, close icon and click button, and to grant the reward once. onPause and onResume stop and
 * restart that loop and the video, and the skip dialog keeps playback paused until the viewer
 * chooses.
 */
package cj.mobile.ad.supply.reward;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import cj.ad.ly.R;
import cj.mobile.ad.supply.Bean;
import cj.mobile.ad.supply.SupplyCommon;
import cj.mobile.ad.supply.SupplyUtil;
import cj.mobile.utils.HttpCommon;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.videocache.HttpProxyCacheServer;
import cj.mobile.utils.videocache.VideoUtils;

import java.util.HashMap;
import java.util.Map;

public class SupplyVideoActivity extends Activity {
    public Activity activity;
    public VideoView videoView;
    public ImageView ivClose, ivVoice;
    public TextView tvTime, tvBtn;

    public HttpProxyCacheServer proxy;


    public MediaPlayer mediaPlayer;
    /**
     * Milliseconds left before the reward; run recomputes it as 15000 minus the position, so the
     * reward is earned after 15 s of playback.
     */
    public int time = 15000;
    /**
     * Seconds left in the video as shown in tvTime; onPrepared briefly stores the duration in
     * milliseconds before run overwrites it.
     */
    public int videoTime = 0;
    /**
     * Milliseconds until skipping is allowed; negative once the Bean's ts seconds have played.
     */
    public int spikTime = 0;
    public boolean isVoice = true;
    /**
     * True while the skip dialog is open, so onResume does not restart the paused video.
     */
    public boolean isShowDialog;

    public Runnable run = new Runnable() {
        @Override
        public void run() {
            // At position 6000 with ts 5 and a 30000 ms video, time is 9000, spikTime is -1000 and
            // videoTime is (30000-6000)/1000+1 = 25, so tvTime shows the enabled skip label with
            // 25.
            time = 15000 - videoView.getCurrentPosition();
            spikTime = bean.getTs() * 1000 - videoView.getCurrentPosition();
            videoTime = (videoView.getDuration() - videoView.getCurrentPosition()) / 1000 + 1;
            // The click button appears only after 3 s of playback and only when SupplyUtil allows
            // clicks for this tp.
            if (videoView.getCurrentPosition() > 3000 && SupplyUtil.canClick(bean.getTp())) {
                tvBtn.setVisibility(View.VISIBLE);
            } else {
                tvBtn.setVisibility(View.GONE);
            }
            if (time <= 0) {
                // isReward limits onReward to one call even though run keeps ticking past the
                // threshold.
                if (!isReward) {
                    listener.onReward();
                    isReward = true;
                }
                ivClose.setVisibility(View.VISIBLE);
                tvTime.setText(videoTime + "");
                // A disabled view does not deliver clicks, so the skip dialog cannot be opened
                // once the reward is earned.
                tvTime.setEnabled(false);
            } else {
                ivClose.setVisibility(View.GONE);
                // Before ts seconds have played only the countdown shows and tvTime stays
                // disabled; after that it becomes the clickable skip label.
                if (spikTime < 0) {
                    tvTime.setText("跳过广告 " + videoTime);
                    tvTime.setEnabled(true);
                } else {
                    tvTime.setText(videoTime + "");
                    tvTime.setEnabled(false);
                }
            }
            // Reposts itself; the loop stops only through removeCallbacks in onPause, onResume or
            // onCompletion.
            handler.postDelayed(this, 50);
        }
    };
    public Bean bean;
    public RewardListener listener;
    public boolean isReward;
    /**
     * Position saved in onPause and restored by seekTo in onResume; -1 until the first pause.
     */
    public int currentPosition = -1;
    public Handler handler = new Handler();

    private void task(String path) {
        Map<String, Object> map = new HashMap<>();
        map.put("requestId", requestId);
        map.put("advId", cjPosId);
        map.put("userID", "");
        map.put("uid", bean.getUid());
        map.put("extend", "");
        // Sends the request and position ids plus the ad's uid to path: supShow once per onCreate
        // and supClick on each click.
        HttpUtils.httpSupTask(SupplyVideoActivity.this, path, map);
    }

    public String requestId, cjPosId, userId, openLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ly_sup_video_activity);
        activity = this;
        bean = (Bean) getIntent().getSerializableExtra("bean");
        spikTime = bean.getTs() * 1000;
        requestId = getIntent().getStringExtra("requestId");
        cjPosId = getIntent().getStringExtra("cjPosId");
        isVoice = getIntent().getBooleanExtra("isVideoSound", false);
        // The map is the one Reward.loadReward filled; with no entry for this requestId the
        // activity closes before any view is wired.
        Map<String, RewardListener> map = SupplyCommon.rewardListenerMap;
        if (map != null) {
            listener = map.get(requestId);
        }
        if (listener == null) {
            finish();
            return;
        }
        videoView = findViewById(R.id.video);
        ivClose = findViewById(R.id.iv_close);
        ivVoice = findViewById(R.id.iv_voice);
        tvTime = findViewById(R.id.tv_time);
        tvBtn = findViewById(R.id.tv_btn);
        findViewById(R.id.v_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SupplyUtil.openClick(activity, bean);
                task(HttpCommon.supClick);
                listener.onClick(bean.getTp(), bean.getT_url());
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClose();
                finish();
            }
        });

        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SupplyUtil.openClick(activity, bean);
                task(HttpCommon.supClick);
                listener.onClick(bean.getTp(), bean.getT_url());
            }
        });
        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVoice) {
                    CloseVolume();
                } else {
                    OpenVolume();
                }
            }
        });

        proxy = VideoUtils.getProxy(getApplicationContext());
        videoView.setVideoPath(proxy.getProxyUrl(bean.getUrl()));

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Only the first prepare starts playback, shows the timer and fires onVideoStart.
                // A later prepare brings a new MediaPlayer, so the volume setting is reapplied to
                // it below.
                if (mediaPlayer == null) {
                    tvTime.setVisibility(View.VISIBLE);
                    ivVoice.setVisibility(View.VISIBLE);
                    videoTime = mp.getDuration();
                    videoView.requestFocus();
                    videoView.start();
                    // A 30000 ms duration shows 31 here, matching run's +1 rounding.
                    tvTime.setText(videoTime / 1000 + 1 + "");
                    listener.onVideoStart();
                }
                mediaPlayer = mp;
                if (isVoice) {
                    OpenVolume();
                } else {
                    CloseVolume();
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivVoice.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                handler.removeCallbacks(run);
                // If the video ends before 15 s of playback, run never granted the reward, so it
                // is granted here from time's last ticked value.
                if (time > 0) {
                    listener.onReward();
                }
                listener.onVideoEnd();
            }
        });
        handler.post(run);
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // time/1000+1 gives the seconds shown in the dialog: 9000 ms left reads 10.
                new RewardSkipDialog(activity, new SkipListener() {
                    @Override
                    public void look() {
                        videoView.start();
                        isShowDialog = false;
                    }

                    @Override
                    public void skip() {
                        listener.onClose();
                        isShowDialog = false;
                        finish();
                    }
                }, time / 1000 + 1).show();
                // The dialog cannot be cancelled, so playback stays paused until look restarts it
                // or skip closes the activity.
                mediaPlayer.pause();
                isShowDialog = true;
            }
        });

        listener.onShow(bean.getTp(), bean.getT_url());
        task(HttpCommon.supShow);
    }

    @Override
    public void onPause() {
        // mediaPlayer is set only by the first prepare, so nothing is saved or paused before
        // playback has begun.
        if (mediaPlayer != null) {
            currentPosition = videoView.getCurrentPosition();//停止播放时获取当前的播放时间
            videoView.pause();
        }
        handler.removeCallbacks(run);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mediaPlayer != null) {
            videoView.seekTo(currentPosition);//从暂停的时间点开始播放
            if (!isShowDialog) {
                videoView.start();
            }
        }
        handler.removeCallbacks(run);
        // Removing first keeps a single loop running. The first tick after resuming comes one
        // second later, which also covers onCreate's post, since onResume follows it.
        handler.postDelayed(run, 1000);
    }

    /**
     * Both volume methods use mediaPlayer directly and so need it set by onPrepared, which calls
     * one of them on every prepare to keep the chosen volume.
     */
    public void OpenVolume() {
        isVoice = true;
        ivVoice.setImageResource(R.mipmap.ly_voiced);
        mediaPlayer.setVolume(1, 1);
    }

    public void CloseVolume() {
        isVoice = false;
        ivVoice.setImageResource(R.mipmap.ly_mute);
        mediaPlayer.setVolume(0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so Activity's default Back handling does not run
        // and Back does not close the ad; the close icon and skip dialog are the in-screen ways
        // out.
        return false;
    }
}
