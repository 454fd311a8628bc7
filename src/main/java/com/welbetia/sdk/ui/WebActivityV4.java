/*
 * An Activity that shows one WebView and opens the page named by the "url" intent extra, or shows
 * that extra as escaped text when it is not an http, https or file URL. onCreate sets up a
 * full-screen portrait window, inflates the layout and calls initViews, which configures the
 * WebView and attaches three callback objects that each hold the Activity only through a
 * WeakReference. Page navigations pass through handleUrl. Web URLs load in place, PDF-looking URLs
 * go to an external viewer or an in-page notice, and other schemes go to a browsable intent. All
 * callbacks and posted tasks share the webView field and the destroyed flag and check them through
 * isAlive, which onDestroy turns false before it tears the view down.
 */
package com.welbetia.sdk.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welbetia.sdk.R;
import com.welbetia.sdk.helper.ActivityHelper;
import com.welbetia.sdk.widget.ADWebView;

import java.lang.ref.WeakReference;

public class WebActivityV4 extends Activity {
    /**
     * Set false by initViews and true at the start of onDestroy; it is volatile so a write on one
     * thread is seen by isAlive calls on another.
     */
    public volatile boolean destroyed;

    public static final int DEFAULT_FLAG = 0;

    public ADWebView webView;
    public ImageView backButton;
    public ImageView closeButton;
    public TextView titleView;

    /**
     * Must run after setContentView, because it looks the views up in the inflated layout. The
     * WebView is null-checked, but the two buttons get listeners without a check, so the layout
     * must contain iv_back and iv_close.
     */
    public final void initViews() {
        destroyed = false;

        webView = findViewById(R.id.webview);
        backButton = findViewById(R.id.iv_back);
        closeButton = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);

        if (webView != null) {
            WebSettings webSettings = webView.getSettings();

            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            // Every load goes to the network and never reads cached responses.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setDatabaseEnabled(false);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);

            // Each callback is given this Activity but keeps only a weak reference, so the
            // WebView's callbacks do not keep a finished Activity reachable.
            webView.setDownloadListener(new DownloadHandler(this));
            webView.setWebViewClient(new PageViewClient(this));
            webView.setWebChromeClient(new ChromeClient(this));
        }

        // Back goes through onBackPressed, so it steps back in page history before it closes; the
        // close button finishes at once.
        backButton.setOnClickListener(view -> onBackPressed());
        closeButton.setOnClickListener(view -> finish());
    }

    /**
     * Decides which resources and navigations the WebView handles itself; every method first
     * checks that the Activity is still reachable and alive.
     */
    public static final class PageViewClient extends WebViewClient {

        public final WeakReference<WebActivityV4> activityRef;

        public PageViewClient(WebActivityV4 activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时中止加载
            if (null != handler) {
                // Cancelling means any certificate error fails the load; there is no path that
                // proceeds.
                handler.cancel();
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // WebView calls this off the UI thread. Returning a response with null data gives the
            // request an empty result instead of fetching it, while super lets the normal load go
            // ahead.
            final WebActivityV4 activity = activityRef.get();
            if (null == activity || !activity.isAlive(view)) {
                return new WebResourceResponse("text/plain", "UTF-8", null);
            }
            final String url = request.getUrl().toString().trim();
            if (url.startsWith("data:")) {
                return super.shouldInterceptRequest(view, request);
            }
            if (!isHttpUrl(activity, url)) {
                return new WebResourceResponse("text/plain", "UTF-8", null);
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true cancels WebView's own navigation. An http(s) sub-frame navigation is
            // allowed through with false. Main-frame and non-http(s) navigations go to handleUrl,
            // which for a web URL loads it again itself through loadUrl.
            final WebActivityV4 activity = activityRef.get();
            if (null == activity || !activity.isAlive(view)) {
                return true;
            }
            final String url = request.getUrl().toString();
            if (!request.isForMainFrame() && isHttpUrl(activity, url)) {
                return false;
            }
            handleUrl(activity, view, url);
            return true;
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            final WebActivityV4 activity = activityRef.get();
            if (null == activity || !activity.isAlive(view)) {
                return true;
            }
            handleUrl(activity, view, url);
            return true;
        }
    }

    public static void handleUrl(final WebActivityV4 activity, WebView view, String url) {
        if (!activity.isAlive(view)) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        boolean isWebUrl = false;
        if (!TextUtils.isEmpty(url)) {
            String cleanUrl = url.trim().toLowerCase();
            isWebUrl = cleanUrl.startsWith("http://") || cleanUrl.startsWith("https://") || cleanUrl.startsWith("file://");
        }

        if (isPdfUrl(url)) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/pdf");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // If no installed app handles application/pdf, the in-page notice from
                // showPdfFallback is shown instead.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                    Toast.makeText(activity.getApplicationContext(), "正在使用系统PDF阅读器打开...", Toast.LENGTH_SHORT).show();
                } else {
                    activity.showPdfFallback(url);
                }
            } catch (android.content.ActivityNotFoundException e) {
                activity.showPdfFallback(url);
            } catch (Exception e) {
                activity.showPdfFallback(url);
            }
        } else if (isWebUrl) {
            activity.loadUrl(url);
        } else {
            boolean canOpen = false;
            try {
                if (!TextUtils.isEmpty(url)) {
                    Intent checkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    checkIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // With the component and selector cleared, the intent stays implicit and can
                    // resolve only to activities that declare the BROWSABLE category.
                    checkIntent.setComponent(null);
                    checkIntent.setSelector(null);
                    canOpen = checkIntent.resolveActivity(activity.getPackageManager()) != null;
                }
            } catch (Exception e) {
                canOpen = false;
            }
            
            // The intent is resolved first and then built again with NEW_TASK to launch it; a
            // start that still fails shows a toast instead.
            if (canOpen) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity.getApplicationContext(), "无法打开链接", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity.getApplicationContext(), "不支持的链接类型", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Copies the page's title into the title bar, but only when no "title" extra was given, so an
     * explicit title from the intent is never overwritten.
     */
    public static final class ChromeClient extends WebChromeClient {
        public final WeakReference<WebActivityV4> activityRef;

        public ChromeClient(WebActivityV4 activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            final WebActivityV4 activity = activityRef.get();
            if (null == activity || !activity.isAlive(view)) {
                return;
            }
            if (TextUtils.isEmpty(activity.getIntent().getStringExtra("title")) && !TextUtils.isEmpty(title)) {
                TextView titleView = activity.titleView;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
        }
    }

    /**
     * Handles file downloads only for PDFs; other downloads are refused with a toast and nothing
     * is saved.
     */
    public static final class DownloadHandler implements DownloadListener {
        public final WeakReference<WebActivityV4> activityRef;

        public DownloadHandler(WebActivityV4 activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            final WebActivityV4 activity = activityRef.get();
            // The check passes the Activity's own webView field, so it fails only after onDestroy
            // or when the view is missing.
            if (null == activity || !activity.isAlive(activity.webView)) {
                return;
            }
            if (isPdfUrl(url) || "application/pdf".equalsIgnoreCase(mimeType)) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/pdf");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    
                    // 检查是否有应用可以处理PDF文件
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                        Toast.makeText(activity.getApplicationContext(), "正在使用系统PDF阅读器打开...", Toast.LENGTH_SHORT).show();
                    } else {
                        activity.showPdfFallback(url);
                    }
                } catch (android.content.ActivityNotFoundException e) {
                    activity.showPdfFallback(url);
                } catch (Exception e) {
                    activity.showPdfFallback(url);
                }
            } else {
                // 对于其他类型的文件，显示不支持的提示
                Toast.makeText(activity.getApplicationContext(), "不支持的文件下载", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The load is posted to the view's message queue so it runs on the UI thread after the current
     * callback returns. isAlive is checked again inside, because the Activity may have been
     * destroyed before the task runs.
     */
    public final void loadUrl(String url) {
        final ADWebView webView0 = webView;
        if (!isAlive(webView0)) {
            return;
        }
        webView0.post(() -> {
            if (isAlive(webView0)) {
                webView0.loadUrl(url);
            }
        });
    }

    /**
     * Replaces the page with a static notice that shows the PDF address as text.
     */
    public final void showPdfFallback(String pdfUrl) {
        final ADWebView webView0 = webView;
        if (!isAlive(webView0)) {
            return;
        }
        
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html>");
        html.append("<html>");
        html.append("<head>");
        html.append("<meta charset=\"UTF-8\">");
        html.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">");
        html.append("<style>");
        html.append("body { margin: 0; padding: 20px; font-family: -apple-system, BlinkMacSystemFont, 'Segoe UI', Roboto, sans-serif; background-color: #f5f5f5; }");
        html.append(".container { max-width: 500px; margin: 0 auto; background: white; border-radius: 12px; padding: 30px; box-shadow: 0 2px 10px rgba(0,0,0,0.1); }");
        html.append(".icon { font-size: 60px; text-align: center; margin-bottom: 20px; color: #ff6b35; }");
        html.append(".title { font-size: 22px; font-weight: 600; text-align: center; color: #333; margin-bottom: 15px; }");
        html.append(".message { font-size: 16px; color: #666; line-height: 1.6; text-align: center; margin-bottom: 25px; }");
        html.append(".url { background: #f0f0f0; padding: 12px; border-radius: 6px; font-size: 14px; color: #333; word-break: break-all; margin-bottom: 25px; }");
        html.append(".btn { display: block; width: 100%; padding: 15px; background: #ff6b35; color: white; text-align: center; text-decoration: none; border-radius: 8px; font-size: 16px; font-weight: 500; border: none; cursor: pointer; margin-top: 10px; }");
        html.append(".btn:hover { background: #e55a2b; }");
        html.append(".btn-secondary { background: #6c757d; }");
        html.append(".btn-secondary:hover { background: #5a6268; }");
        html.append("</style>");
        html.append("</head>");
        html.append("<body>");
        html.append("<div class=\"container\">");
        html.append("<div class=\"icon\">📄</div>");
        html.append("<div class=\"title\">无法直接预览PDF</div>");
        html.append("<div class=\"message\">您的设备上没有安装PDF阅读器，无法直接预览此文档。</div>");
        // The & is escaped first so the entities added next are not escaped twice; "a<b&c" becomes
        // "a&lt;b&amp;c", and a null URL prints as "null".
        html.append("<div class=\"url\">文档地址：<br>").append(String.valueOf(pdfUrl)
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&#39;")).append("</div>");
        html.append("</div>");
        html.append("</body>");
        html.append("</html>");
        
        loadHtmlData(html.toString());

        final ADWebView webView1 = webView;
        if (isAlive(webView1)) {
            // Posted after loadHtmlData's own post on the same queue, so the earlier pages are
            // dropped from the back history only after the notice's load has been started.
            webView1.post(() -> {
                if (isAlive(webView1)) {
                    // 清除加载历史
                    clearWebHistory();
                }
            });
        }
    }
    
    private void clearWebHistory() {
        final ADWebView webView0 = webView;
        if (isAlive(webView0)) {
            webView0.clearHistory();
        }
    }
    
    /**
     * A null base URL makes the page load with about:blank as its origin; the data is loaded
     * through the same post-and-recheck pattern as loadUrl.
     */
    public final void loadHtmlData(String htmlData) {
        final ADWebView webView0 = webView;
        if (!isAlive(webView0)) {
            return;
        }
        
        webView0.post(() -> {
            if (isAlive(webView0)) {
                webView0.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Android 8.0/8.1 上不设置屏幕方向
        final boolean isAndroidO = Build.VERSION.SDK_INT == Build.VERSION_CODES.O;
        final boolean isAndroidOMr1 = Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1;
        if (!(isAndroidO || isAndroidOMr1)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
        
        // Paired with onActivityDestroyed at the start of onDestroy.
        ActivityHelper.onActivityCreated(this);
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        // 处理刘海屏等异形屏幕适配
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and later the window may draw into the display cutout area along the short
            // edges.
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        
        // 沉浸式状态栏实现
        View decorView = getWindow().getDecorView();
        // Hides the status bar and lays content out behind it; with IMMERSIVE_STICKY, bars
        // revealed by a swipe hide again on their own.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        
        setContentView(R.layout.hx_activity_web);

        initViews();

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        if (!TextUtils.isEmpty(title)) {
            // A title given here wins, because ChromeClient only fills the title when this extra
            // is empty.
            titleView.setText(title);
        }

        if (TextUtils.isEmpty(url)) {
            // Without a URL the Activity closes and nothing is loaded.
            finish();
        } else {
            // 检查URL是否为HTTP/HTTPS/file协议
            boolean isHttpUrl = false;
            if (!TextUtils.isEmpty(url)) {
                String cleanUrl = url.trim().toLowerCase();
                isHttpUrl = cleanUrl.startsWith("http://") || cleanUrl.startsWith("https://") || cleanUrl.startsWith("file://");
            }
            
            // The first URL is loaded directly and does not pass through handleUrl, so a starting
            // https URL ending in .pdf loads in the WebView.
            if (isHttpUrl) {
                // 如果是HTTP/HTTPS/file URL，使用webView加载
                loadUrl(url);
            } else {
                // 否则将内容转义后显示为HTML
                String htmlContent = TextUtils.isEmpty(url) ? "" : 
                    "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">" +
                    "<style>" +
                    "body {" +
                    "  margin: 0;" +
                    "  padding: 16px;" +
                    "  font-size: 15px;" +
                    "  line-height: 1.6;" +
                    "  color: #333333;" +
                    "  background-color: #FFFFFF;" +
                    "  font-family: -apple-system, BlinkMacSystemFont, 'Segoe UI', Roboto, 'Helvetica Neue', Arial, sans-serif;" +
                    "  word-wrap: break-word;" +
                    "  word-break: break-word;" +
                    "}" +
                    "p {" +
                    "  margin: 0 0 12px 0;" +
                    "}" +
                    "</style></head><body><div>" + 
                    url.replace("&", "&amp;")
                       .replace("<", "&lt;")
                       .replace(">", "&gt;")
                       .replace("\"", "&quot;")
                       .replace("'", "&#39;")
                       .replace("\n", "<br>") +
                    "</div></body></html>";
                // The extra is shown as plain text, with markup escaped and newlines turned into
                // breaks; "Hi <b>\nthere" displays as "Hi &lt;b&gt;<br>there".
                loadHtmlData(htmlContent);
            }
        }
    }

    /**
     * True only while not destroyed and when the given view is the current webView field; once
     * onDestroy nulls the field, every check fails, including checks from callbacks that still
     * hold the old view.
     */
    public final boolean isAlive(WebView webView0) {
        return !destroyed && ((null != webView0) && (webView0 == webView));
    }

    /**
     * Steps back through page history while there is any, and finishes once there is none or the
     * view is gone.
     */
    @Override
    public final void onBackPressed() {
        if (!isAlive(webView)) {
            finish();
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * The flag is set and the field is cleared before teardown, so any queued task or late
     * callback sees isAlive as false. Callbacks are detached and the view is taken out of its
     * parent before destroy(), and any error is swallowed so super.onDestroy still runs.
     */
    @Override
    public final void onDestroy() {
        ActivityHelper.onActivityDestroyed(this);
        
        destroyed = true;
        final ADWebView webView0 = webView;
        webView = null;
        if (null != webView0) {
            try {
                webView0.setDownloadListener(null);
                webView0.setWebChromeClient(null);
                webView0.setWebViewClient(null);
                webView0.stopLoading();
                webView0.clearHistory();
                webView0.clearCache(true);
                
                final ViewParent parent = webView0.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(webView0);
                }
                webView0.removeAllViews();
                webView0.destroy();
            } catch (Throwable ignored) {
            }
        }
        super.onDestroy();
    }

    /**
     * Case-insensitive after trimming and accepts only http and https, not file; an empty or null
     * URL gives false.
     */
    public static boolean isHttpUrl(final WebActivityV4 activity, String url) {
        if (!TextUtils.isEmpty(url)) {
            String cleanUrl = url.trim().toLowerCase();
            return cleanUrl.startsWith("http://") || cleanUrl.startsWith("https://");
        }
        return false;
    }
    
    public static boolean isPdfUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        
        String cleanUrl = url.toLowerCase().trim();
        
        // 检查URL是否以.pdf结尾
        if (cleanUrl.endsWith(".pdf")) {
            return true;
        }
        
        // 检查URL中是否包含PDF相关的关键词
        if (cleanUrl.contains("content-type=application/pdf") || 
            cleanUrl.contains("mime-type=application/pdf") ||
            cleanUrl.contains("/pdf/") ||
            cleanUrl.contains("pdfviewer") ||
            cleanUrl.contains("document.pdf")) {
            return true;
        }
        
        return false;
    }
}
