package com.teltalor.sdk.loadAd.videodjx;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.teltalor.sdk.R;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.DjxVideoData;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoListener;
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig;
import com.teltalor.sdk.loadAd.videodjx.config.VideoConfig;
import com.teltalor.sdk.videocsj.view.LookPlayletView;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.EpisodeListDialog;

/**
 * The host app's part of the short drama, for the launcher and the tests: loads the drama screen through
 * LoadDjxVideo, puts the fragment it gets into its activity, taps as a user would, and pays each reward that the
 * screens ask for (loadAdCallBack) with a Tosin reward ad of its code id. Every listener event goes to events.
 */
public final class DramaHost implements VideoDjxListener {
    public final List<String> events = new ArrayList<>();
    private final FragmentActivity activity;
    private final String rewardCodeId;
    private Fragment screen;

    public DramaHost(FragmentActivity activity, String rewardCodeId) {
        this.activity = activity;
        this.rewardCodeId = rewardCodeId;
    }

    /** The drama list (home) or the drama feed (draw), with the app's DJX config; 10 free episodes. */
    public void open(boolean draw, String configJson) {
        VideoConfig config = new VideoConfig.Builder().setDraw(draw).configJson(configJson).setShowBack(true)
                .setShowReward(true).setRewardDuration(30_000L).setFreeSet(10).build();
        new LoadDjxVideo(activity, config).loadVideo(this);
        runUntil(() -> screen != null || events.stream().anyMatch(e -> e.startsWith("loadError")), 2000);
    }

    /** What the screen on top shows: the drama list, or the drama page. */
    public String shown() {
        DialogFragment detail = dialog(screen.getChildFragmentManager(), "VideoDetailDialog");
        View root = detail != null ? detail.requireView().findViewById(R.id.fl_detail_container) : screen.requireView().findViewById(R.id.fl_container);
        return String.join(" | ", texts(root, new ArrayList<>()));
    }

    /** Taps the drama at row position of the list. */
    public void tapDrama(int position) {
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) screen.requireView().findViewById(R.id.fl_container)).getChildAt(0)).getChildAt(0);
        list.getChildAt(position).performClick();
        runUntil(() -> events.stream().anyMatch(e -> e.startsWith("play")), 2000);
    }

    /** Opens the drama page's episode list ("全N集") and taps episode number; a locked one is unlocked by a reward ad. */
    public void tapEpisode(int number) {
        FragmentManager detail = dialog(screen.getChildFragmentManager(), "VideoDetailDialog").getChildFragmentManager();
        runUntil(() -> false, 2100); // the bar's button takes one tap in two seconds
        detail.getFragments().get(0).requireView().findViewById(R.id.btn_numbers).performClick();
        runUntil(() -> false, 100);
        EpisodeListDialog list = (EpisodeListDialog) dialog(detail, "EpisodeDialog");
        list.getEpisodeAdapter().getOnItemClickListener().invoke(number - 1);
        runUntil(() -> events.stream().anyMatch(e -> e.startsWith("play") && e.contains("第" + number + "集"))
                || events.stream().anyMatch(e -> e.startsWith("reward") && e.contains("false")), 10_000);
    }

    /** Taps the feed page's "观看完整短剧": the drama's page opens over the feed. */
    public void tapWholeDrama() {
        runUntil(() -> false, 2100); // the bar's button takes one tap in two seconds
        int before = events.size();
        screen.requireView().findViewById(R.id.btn_numbers).performClick();
        runUntil(() -> events.subList(before, events.size()).stream().anyMatch(e -> e.startsWith("play")), 2000);
    }

    /** Lets watchMs of playing pass, then taps the reward widget (a full ring asks for a reward ad, type 0). */
    public void tapRewardWidget(long watchMs) {
        ShadowLooper.idleMainLooper(watchMs, TimeUnit.MILLISECONDS);
        LookPlayletView widget = screen.requireView().findViewById(R.id.look_playlet_view);
        events.add("reward widget " + (widget.redPacket.getVisibility() == View.VISIBLE ? "full" : "filling"));
        widget.performClick();
        runUntil(() -> events.stream().anyMatch(e -> e.startsWith("reward ad close")), 3000);
        events.add("reward widget " + (widget.redPacket.getVisibility() == View.VISIBLE ? "full" : "filling")
                + " " + widget.getProgressBar().getProgress() + " ms");
    }

    private static DialogFragment dialog(FragmentManager fm, String tag) {
        return (DialogFragment) fm.findFragmentByTag(tag);
    }

    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Runs the main looper, its clock keeping pace, while the SDKs' threads work, until done or ms passed. */
    public static void runUntil(BooleanSupplier done, long ms) {
        for (long t = 0; t < ms && !done.getAsBoolean(); t += 20) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static String page(DjxVideoData data) {
        return data == null || data.getData() == null ? "null" : data.getData().get("title") + " 第" + data.getData().get("index") + "集";
    }

    @Override
    public void loadDjxVideoSuccess(Fragment fragment) {
        events.add("loadSuccess " + fragment.getClass().getSimpleName());
        screen = fragment;
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
    }

    @Override
    public void loadDjxVideoError(String error) {
        events.add("loadError " + error);
    }

    @Override
    public void onVideoPlayStart(DjxVideoData videoData) {
        events.add("play " + page(videoData));
    }

    @Override
    public void onVideoPlayPaused(DjxVideoData videoData) {
        events.add("pause " + page(videoData));
    }

    @Override
    public void onVideoPlayResume(DjxVideoData videoData) {
        events.add("resume " + page(videoData));
    }

    @Override
    public void onVideoPlayCompleted(DjxVideoData videoData) {
        events.add("completed " + page(videoData));
    }

    @Override
    public void onVideoPlayError(DjxVideoData videoData, String error) {
        events.add("playError " + error);
    }

    @Override
    public void onVideoPageChange(DjxVideoData videoData) {
        events.add("page " + page(videoData) + ("0".equals(String.valueOf(videoData.getData().get("video_duration"))) ? " (locked)" : ""));
    }

    /** A screen asks for a reward (type 1: unlock an episode): a Tosin reward ad of the host's code id pays it. */
    @Override
    public void loadAdCallBack(int type, AdCallBackListener listener) {
        events.add("loadAdCallBack type=" + type + " codeId=" + rewardCodeId);
        RewardVideoAd[] ad = new RewardVideoAd[1];
        ad[0] = new RewardVideoAd(activity, new RewardVideoConfig.Builder().codeId(rewardCodeId).setUserId("drama-user").build());
        ad[0].loadRewardVideo(new RewardVideoListener() {
            @Override public void onLoadSuccess() { events.add("reward ad loaded"); ad[0].showAd(activity); }
            @Override public void onLoadFail(AdError error) {
                events.add("reward ad loadFail " + error.getErrorCode() + " " + error.getErrorMsg());
                events.add("rewardCallBack type=" + type + " false");
                listener.rewardCallBack(type, false);
            }
            @Override public void onADShow() { events.add("reward ad show"); listener.adShow(); }
            @Override public void onADClick() { }
            @Override public void onExposure() { }
            @Override public void onADShowError(String error) { events.add("reward ad showError " + error); }
            @Override public void onVideoComplete() { }
            @Override public void onRewardVerify() {
                events.add("rewardCallBack type=" + type + " true");
                listener.rewardCallBack(type, true);
            }
            @Override public void onAdClose() { events.add("reward ad close"); }
        });
    }
}
