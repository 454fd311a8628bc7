/*
 * Shows one news story in a ScrollWebView, loaded from inline HTML or from a URL, requests an
 * interstitial ad and shows it as soon as it loads, and carries on the reward countdown handed
 * over by CJNewsActivity. The countdown state arrives as intent extras, and a 50 ms main-looper
 * Handler advances it while scrolls keep downTempTime positive. It fires the reward when both the
 * time and the read count are met. back(View) returns the remaining time and isReward with result
 * code 100, and onKeyDown consumes every key, so that method is the way out that reports state to
 * the list screen.
 */
package cj.mobile.content.news;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import cj.ad.ly.R;
import cj.mobile.CJInterstitial;
import cj.mobile.content.ContentCommon;
import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.view.ScrollWebView;
import cj.mobile.view.ext.WebViewScrollListener;

public class NewsDetailsActivity extends Activity {
    public Activity activity;
    public ScrollWebView webView;
    public CJInterstitial cjInterstitial = new CJInterstitial();
    public String html_data;
    public String url;
    public String interstitialId;
    public int downTimeNow;
    /**
     * Fixed for this screen's lifetime; the list screen has already counted the story shown here.
     */
    public int clickCountNow;
    public int readCount = 3;
    public TextView tvReward;
    /**
     * Starts at 5000 rather than 0, so the countdown advances for the first 5 seconds after
     * opening even without a scroll.
     */
    public int downTempTime = 5000;
    public boolean isReward = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ly_activity_news_details);
        activity = this;

        html_data = getIntent().getStringExtra("html_data");
        url = getIntent().getStringExtra("url");
        interstitialId = getIntent().getStringExtra("interstitialId");
        // Already in milliseconds here, unlike the seconds-based extra the list screen reads.
        downTimeNow = getIntent().getIntExtra("downTimeNow", 60 * 1000);
        clickCountNow = getIntent().getIntExtra("clickCountNow", 0);
        readCount = getIntent().getIntExtra("readCount", 3);
        isReward = getIntent().getBooleanExtra("isReward", false);
        webView = findViewById(R.id.web);
        tvReward = findViewById(R.id.tv_reward);
        initWebView(webView);
        loadWeb(webView, url, html_data);
        showInterstitial();
        // Any scroll in the page restarts the 5-second active window.
        webView.setScrollListener(new WebViewScrollListener() {
            @Override
            public void onScroll(int scrollX, int scrollY, int oldX, int oldY) {
                downTempTime = 5000;
            }
        });
        if (isReward) {
            tvReward.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(1, 50 * 1);
        }
    }


    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Idle branch: unlike the list screen, it polls again in 50 ms, still without
            // deducting time.
            if (downTimeNow > 0 && downTempTime <= 0) {
                String rewardText = "继续浏览" + downTimeNow / 1000 + "秒并且阅读" + readCount + "篇新闻即可获得奖励，" + clickCountNow + "/" + readCount + "篇";
                tvReward.setText(rewardText);
                handler.sendEmptyMessageDelayed(1, 50 * 1);
            } else if (downTimeNow <= 0 && clickCountNow >= readCount) {
                //通知页面完成任务
                ContentCommon.rewardListener.onReward("");
                // The loop ends after the reward; isReward false is what back() reports, so the
                // list screen hides its banner too.
                tvReward.setVisibility(View.GONE);
                isReward = false;
                Toast.makeText(activity, "任务完成", Toast.LENGTH_SHORT).show();
            } else {
                // For example, from 60000 ms with a fresh 5000 ms window, 100 ticks leave 55000 ms
                // before idling.
                if (downTimeNow > 0) {
                    downTimeNow = downTimeNow - 50;
                }
                downTempTime = downTempTime - 50;
                String rewardText = "继续浏览" + downTimeNow / 1000 + "秒并且阅读" + readCount + "篇新闻即可获得奖励，" + clickCountNow + "/" + readCount + "篇";
                tvReward.setText(rewardText);
                handler.sendEmptyMessageDelayed(1, 50 * 1);
            }
        }
    };
    /**
     * Hands any download URL to an external ACTION_VIEW activity; if no app can take it, the
     * exception is printed and nothing else happens.
     */
    public class MyWebViewDownLoadListener implements DownloadListener {

        private MyWebViewDownLoadListener() {
        }

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void initWebView(WebView mWebView) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // With the wide viewport and overview mode together, pages wider than the screen are
        // zoomed out to fit its width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //加载页面时 响应 https 请求 错误，取消加载
                handler.cancel();
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every navigation is loaded in this same WebView rather than being passed to
                // another app.
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
    }

    private void loadWeb(WebView mWebView, String url, String html_data) {
        if (html_data == null || html_data.equals("")) {
            if (url.indexOf("http") != 0) {
                url = "https://" + url;
            }
            mWebView.loadUrl(url);
        } else {
            mWebView.loadDataWithBaseURL(null, html_data.replaceAll("src=\"//", "src=\"http://"), "text/html", "utf-8", null);
        }
    }

    private void showInterstitial() {
        // The ad is shown as soon as it loads; the other callbacks are left empty.
        cjInterstitial.loadAd(activity, interstitialId, new CJInterstitialListener() {
            @Override
            public void onLoad() {
                cjInterstitial.showAd(activity);
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onError(String s, String s1) {

            }

            @Override
            public void onClose() {

            }
        });
    }

    public void back(View view) {
        // Ticks are stopped first so that the downTimeNow handed back is final.
        handler.removeMessages(1);
        Intent intent = new Intent();
        intent.putExtra("downTimeNow", downTimeNow);
        intent.putExtra("isReward", isReward);
        // 100 is the only code that CJNewsActivity.onActivityResult acts on.
        setResult(100, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeMessages(1);
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key, including the system back key.
        return true;
    }
}
