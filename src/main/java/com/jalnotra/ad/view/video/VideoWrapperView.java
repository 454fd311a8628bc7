/*
 * Hosts a VideoPlayerView, centred with RelativeLayout rules, plus an optional centred progress
 * bar and helpers that remove child views by ID. Callers run init to store size and background
 * colour, then createUiView to paint the background and add the player under WEBVIEW_VIEW_ID.
 * createProgressBar is a separate call, and the progress-bar methods do nothing until it runs.
 * updateLayoutSize resizes the player in place, and onDestroy releases it and clears the reference
 * so later resize calls only log.
 */
package com.jalnotra.ad.view.video;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jalnotra.ad.view.BaseAdView2;
import com.jalnotra.ad.view.VideoPlayerView;
import com.jalnotra.utils.AdUtils;

public class VideoWrapperView extends BaseAdView2 {

    private int width, height;
    private String bgColor;
    private float scale;
    private int cornerSize;
    private ProgressBar progressBar;
    private VideoPlayerView videoView;
    private VideoPlayerView.VideoCallback callback;

    public VideoWrapperView(Context context, VideoPlayerView.VideoCallback callBack) {
        super(context);
        callback = callBack;
    }

    public void init(int width, int height, float scale, String bgColor){
        this.scale = scale;
        this.width = width;
        this.height = height;
        this.bgColor = bgColor;
        // Integer division on the shorter side: 720 x 1280 gives 720 / 14 = 51; a square uses the
        // width, which is the same value.
        this.cornerSize = width > height ? height / 14 : width / 14; // 1/14 of the shorter side
    }

    public  void createUiView() { 
        // Runs outside the try, so init must come first: a null or unrecognised colour string
        // makes Color.parseColor throw to the caller.
        setBackgroundColor(Color.parseColor(bgColor));
        try {  
            // The player fills the width and its own height sets the height.
            RelativeLayout.LayoutParams layoutParmars = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParmars.addRule(RelativeLayout.CENTER_IN_PARENT);
            // A failure while building or adding the player is only printed, so the wrapper may
            // end up with no player child.
            videoView = createVideoView();
            videoView.setLayoutParams(layoutParmars);
            addView(videoView,layoutParmars);
        } catch (Throwable e) {
            e.printStackTrace();
        }
	}

    private VideoPlayerView createVideoView() {
        VideoPlayerView videoPlayerView = new VideoPlayerView(getContext(),callback);
        videoPlayerView.setId(WEBVIEW_VIEW_ID);
        return videoPlayerView;
    }

    private void showProgressBar() {
        try{
            // isShown is also false when an ancestor is hidden, in which case VISIBLE is simply
            // set again.
            if (progressBar != null && !progressBar.isShown()) progressBar.setVisibility(VISIBLE);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    private void hideProgressBar() {
        try{
            if (progressBar != null && progressBar.getVisibility() != GONE) progressBar.setVisibility(GONE);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    public void createProgressBar() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar = new ProgressBar(getContext());
        progressBar.setLayoutParams(layoutParams);
        addView(progressBar);
        // Appended after any existing children, so it draws above a player already added, and
        // stays hidden until setProgressBarVisiblity asks for it.
        progressBar.setVisibility(GONE);
    }

    private void releaseMediaPlayer(){
        AdUtils.logInfo("entered cleanUpMediaPlayer ");
        try{
            if (videoView != null) {
                videoView.destory();
                // Clearing the field makes a second release do nothing and makes updateLayoutSize
                // return early.
                videoView = null;
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    public int getCornerSize() {
        return cornerSize;
    }

    public void addContentView(View videoContainer ,RelativeLayout.LayoutParams videoViewParams){
        if (videoContainer == null){
            AdUtils.logInfo("view is null");
            return;
        }
        addView(videoContainer,videoViewParams);
    }



    public void onDestroy() {
        try{
            releaseMediaPlayer();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    public void setProgressBarVisiblity(final int visibility) {
        // Only HIDE_PROGRESSBAR (0) hides; SHOW_PROGRESSBAR and every other value show the bar.
        if (visibility == HIDE_PROGRESSBAR) hideProgressBar();
        else showProgressBar();
    }

    public <T extends View> T getViewById(int id) {
        // Unchecked cast: the type comes from the call site, so a mismatched type throws
        // ClassCastException there, and a missing ID yields null.
        return (T) this.findViewById(id);
    }

    public void updateLayoutSize(int width, int height) {
        if (videoView == null){
            AdUtils.logInfo("updateLayoutSize contentWebView is null");
            return;
        }
        // The cast holds because createUiView gave the player RelativeLayout params; the new pixel
        // size replaces MATCH_PARENT and WRAP_CONTENT, and the centring rule is kept.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        params.width = width;
        params.height = height;
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoView.setLayoutParams(params);
    }

    public void removeIcons(int iconsCount) {
        // IDs run upward from ICONS_ID_HEADER: a count of 3 checks 610001, 610002 and 610003.
        // Missing IDs are skipped, a count of 0 or less removes nothing, and any exception stops
        // the loop, leaving later icons in place.
        for (int i = 0; i < iconsCount; i++) {
            try {
                View currentView = this.findViewById(ICONS_ID_HEADER + i);
                if (currentView != null) {
                    Log.i("removeIcons","removeIcons");
                    this.removeView(currentView);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                break;
            }
        }
    }

    public void removeCompanions(int iconsCount) {
        // Same scheme from COMPANIONS_ID_HEADER: a count of 2 checks 710001 and 710002.
        for (int i = 0; i < iconsCount; i++) {
            try {
                View currentView = this.findViewById(COMPANIONS_ID_HEADER + i);
                if (currentView != null) {
                    Log.i("removeIcons","removeCompanions");
                    this.removeView(currentView);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                break;
            }
        }
    }

    public void removeViewById(int Id) {
        try{
            if(this.findViewById(Id) != null){
                this.removeView(this.findViewById(Id));
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    public static final int WRAPPER_TYPE = 10;

    public static final int CLOSE_VIEW_ID = 10001;
    public static final int SKIP_TEXT_ID = 10002;
    public static final int COUNTDOWN_VIEW_ID = 10003;//视频时间进度栏
    public static final int VOLUME_VIEW_ID = 10004;//声音按钮
    public static final int REPLAY_VIEW_ID = 10005;// 重播按钮控制
    public static final int ICONBANNER_VIEW_ID = 10006;
    public static final int FINALPAGE_VIEW_ID = 10007;// 最后一帧
    public static final int WEBVIEW_VIEW_ID = 10009;
    public static final int ADLOGO_VIEW_ID = 10010;
    public static final int ADICON_VIEW_ID = 10011;

    public static final int SHOW_PROGRESSBAR = 1, HIDE_PROGRESSBAR = 0;

    /**
     * removeIcons and removeCompanions look for icon i at ICONS_ID_HEADER + i and companion i at
     * COMPANIONS_ID_HEADER + i, so views must be added under those IDs to be removable.
     */
    public static final int ICONS_ID_HEADER = 610001;
    public static final int COMPANIONS_ID_HEADER = 710001;

    public static final int LT_POSITION = 1;  // 左上
    public static final int RT_POSITION = 2; // 右上
    public static final int LB_POSITION = 3;  // 左下
    public static final int RB_POSITION = 4; // 右下
    public static final int SKIP_POSITION = 5; // 跳过的位置
    public static final int LOGO_POSITION = 6; // logo的位置
    public static final int ICON_POSITION = 7; // 广告标志的位置

    public static final int ICON_TYPE = 2;
    public static final int COMPANION_TYPE = 1;

    public static final String END_LABEL_TEXT = "跳过视频";

    public static final int X = 1;
    public static final int Y = 2;
}
