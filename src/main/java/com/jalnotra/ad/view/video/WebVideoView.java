/*
 * Hosts a TouchWebView that fills the whole area, plus an optional centred progress bar and
 * helpers that remove child views by ID. Callers run init to store size and background colour,
 * then createUiView to paint the background and add the web view under WEBVIEW_VIEW_ID.
 * createProgressBar is a separate call, and the progress-bar methods do nothing until it runs.
 * updateLayoutSize resizes the web view in place, and onDestroy stops, blanks and destroys it,
 * then clears the reference so later resize calls only log.
 */
package com.jalnotra.ad.view.video;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jalnotra.ad.view.BaseAdView2;
import com.jalnotra.utils.AdUtils;

public class WebVideoView extends BaseAdView2 {

    private int width, height;
    private String bgColor;
    private float scale;
    private int cornerSize;
    private ProgressBar progressBar;
    private WebView webView;

    public WebVideoView(Context context) {
        super(context);
    }

    @Override
    public void init(int w, int h, float density, String mDefaultColorStr) {
        scale = density;
        width = w;
        height = h;
        bgColor = mDefaultColorStr;
        // Example: 1080 x 608 gives 608 / 14 = 43 by integer division.
        cornerSize = width > height ? height / 14 : width / 14; // 1/14 of the shorter side
    }

    @Override
    public  void createUiView() {
        // Outside the try: init must have stored a parseable colour, or Color.parseColor throws to
        // the caller.
        setBackgroundColor(Color.parseColor(bgColor));
        try {
            // The web view covers the whole wrapper.
            RelativeLayout.LayoutParams layoutParmars = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParmars.addRule(RelativeLayout.CENTER_IN_PARENT);
            webView = createWebView();
            webView.setLayoutParams(layoutParmars);
            addView(webView, layoutParmars);
        } catch (Throwable e) {
            e.printStackTrace();
        }
	}

    private WebView createWebView() {
        // Touch recording starts off, so TouchWebView passes every event on to the WebView until a
        // caller fetches it by ID, casts it and calls setTouchEventEnable(true).
        TouchWebView touchWebView = new TouchWebView(getContext());
        touchWebView.setId(WEBVIEW_VIEW_ID);
        return touchWebView;
    }

    private void showProgressBar() {
        try{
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
        // Starts hidden, and is appended after any existing children, so it draws above a web view
        // already added.
        addView(progressBar);
        progressBar.setVisibility(GONE);
    }

    private void releaseWebView(){
        AdUtils.logInfo("entered cleanUpMediaPlayer ");
        try{
            if (webView != null) {
                // Loading is stopped and a blank page requested before destroy; clearing the field
                // afterwards means a repeated onDestroy and later updateLayoutSize calls do
                // nothing beyond logging.
                webView.stopLoading();
                webView.loadUrl("about:blank");
                webView.destroy();
                webView = null;
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public int getCornerSize() {
        return cornerSize;
    }

    @Override
    public void addContentView(View videoContainer ,RelativeLayout.LayoutParams params){
        // The container must be non-null: the log line reads its ID before it is added.
        AdUtils.logInfo(videoContainer + "；" + "RelativeLayout;"+ videoContainer.getId());
        addView(videoContainer,params);
    }


    @Override
    public void onDestroy() {
        try{
            releaseWebView();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void setProgressBarVisiblity(final int visibility) {
        // Any value other than HIDE_PROGRESSBAR (0) shows the bar.
        if (visibility == HIDE_PROGRESSBAR) hideProgressBar();
        else showProgressBar();
    }

    @Override
    public <T extends View> T getViewById(int id) {
        // The caller's target type decides the cast; a wrong type fails with ClassCastException at
        // the call site, and a missing ID returns null.
        return (T) this.findViewById(id);
    }

    public void updateLayoutSize(int width, int height) {
        if (webView == null){
            AdUtils.logInfo("updateLayoutSize contentWebView is null");
            return;
        }
        // Valid only after createUiView set RelativeLayout params; the given pixel size replaces
        // MATCH_PARENT on both sides.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        params.width = width;
        params.height = height;
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        webView.setLayoutParams(params);
    }

    public void removeIcons(int iconsCount) {
        // Checks ICONS_ID_HEADER + 0 up to + count - 1, so 4 icons gives 610001 to 610004; absent
        // IDs are skipped and an exception ends the loop early.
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
        // Same scheme from COMPANIONS_ID_HEADER, so one companion means only 710001 is checked.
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
     * The removal methods look up icon i and companion i at base + i, so those views must be added
     * under such IDs.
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
