/*
 * Hosts one full-screen WebView that loads the game page from the app's assets and exposes four
 * JavaScript bridges: ads plus device helpers, TapTap login with achievements and leaderboards,
 * TapTap cloud saves, and a file-backed local key store. Page calls arrive on bridge methods,
 * which start SDK, file or ad work and answer later by evaluating global JS callbacks through
 * callJs, which always hops to the main thread. Two rewarded-ad flows share the activity: a
 * general one driven by the volatile flags and the reused rewardVideoAd, and a per-id one that
 * builds a fresh ad per request and is gated by gameRewardId260. Most steps swallow Throwable and
 * report failure as a JS callback, a toast or a default return value instead of throwing.
 */
package com.dorretix.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AtomicFile;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.webkit.WebViewAssetLoader;

import com.taptap.sdk.achievement.TapTapAchievement;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoListener;
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * 古玩人生 · WebView 外壳：界面全部来自 assets/index.html，
 * 并向 JS 暴露激励广告、TapTap 登录/成就/排行榜、云存档与本地存档桥。
 */
public class MainActivity extends Activity {

    // 签名校验：APK 签名证书的 SHA-256 指纹
    private static final String EXPECTED_SIG =
            "3B:0B:0C:2B:BC:E4:F4:6B:D5:B3:FD:8F:4A:B7:B6:A6:45:81:D2:62:A6:80:51:D7:5E:BC:31:59:44:07:3F:67";
    /**
     * Assigned in onCreate, so it holds the most recently created activity; it is never cleared in
     * onDestroy.
     */
    public static MainActivity instance;

    /**
     * Reads the package's signing certificates with GET_SIGNATURES and returns true as soon as any
     * one of them hashes to EXPECTED_SIG. A failed lookup, or a null signatures array that makes
     * the loop throw, lands in the catch and yields false. The page reaches this through
     * AndroidBridge.isGenuine.
     */
    private boolean verifySignature() {
        try {
            android.content.pm.PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            android.content.pm.Signature[] sigs = pi.signatures;
            for (android.content.pm.Signature s : sigs) { if (hashCert(s)) return true; }
        } catch (Throwable ignored2) {}
        return false;
    }
    /**
     * Hashes the certificate's raw bytes with SHA-256 and renders the digest as colon-separated
     * uppercase hex pairs, so the result can be compared directly with the EXPECTED_SIG text.
     */
    private boolean hashCert(android.content.pm.Signature s) {
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
            byte[] dig = md.digest(s.toByteArray());
            StringBuilder sb = new StringBuilder();
            // Masking with 0xFF turns the signed byte into 0..255 so that %02X always prints two
            // digits; byte -1, for example, becomes 255 and prints "FF:". A 32-byte SHA-256 digest
            // produces 96 characters here.
            for (byte b : dig) { sb.append(String.format("%02X:", b & 0xFF)); }
            // Trims the colon left after the last pair, leaving 95 characters in the same layout
            // as EXPECTED_SIG. Because equalsIgnoreCase is used, lowercase hex would also match.
            if (sb.length() > 0) sb.setLength(sb.length() - 1);
            return sb.toString().equalsIgnoreCase(EXPECTED_SIG);
        } catch (Throwable ignored) { return false; }
    }

    /**
     * Reports whether any activity can handle the intent, so openTapTap can choose between the app
     * link and the web page before calling startActivity. A lookup failure counts as not
     * resolvable.
     */
    private boolean canResolveActivity(Intent intent) {
        try { return getPackageManager().resolveActivity(intent, 0) != null; } catch (Throwable t) { return false; }
    }

    /** 注册 SDK 成就回调，结果回传 TapTap.onAchResult */
    private void registerAchCallback() {
        try {
            // Registers the shared achCallback field, so repeated calls from initSdk and
            // showAchievements reuse one listener object; any SDK error here is ignored.
            com.taptap.sdk.achievement.TapTapAchievement.registerCallback(achCallback);
        } catch (Throwable t) {}
    }
    // One instance, so that registering again (each initSdk and showAchievements) adds no second listener.
    private final com.taptap.sdk.achievement.TapAchievementCallback achCallback =
                new com.taptap.sdk.achievement.TapAchievementCallback() {
                    // A success with a null result sends nothing to the page; otherwise the
                    // achievement id is passed as a quoted JS string with true and null.
                    @Override public void onAchievementSuccess(int code, com.taptap.sdk.achievement.TapTapAchievementResult res) {
                        if (res != null) callJs("TapTap.onAchResult(" + jsonStr(res.getAchievementId()) + ", true, null)");
                    }
                    // Both id and msg go through jsonStr, so a null either way becomes the JS
                    // literal null rather than the text "null" in quotes.
                    @Override public void onAchievementFailure(String id, int code, String msg) {
                        callJs("TapTap.onAchResult(" + jsonStr(id) + ", false, " + jsonStr(msg) + ")");
                    }
                };
    /** 把 TapTapAccount 序列化为前端用的 profile 字符串（openId/unionId/nickname/avatar） */
    private String profileJson(com.taptap.sdk.login.TapTapAccount acc) {
        // Each missing field becomes an empty string, so the page always sees all four keys. On a
        // JSON failure the literal "null" is returned, which callers splice straight into a JS
        // call as a null argument.
        try {
            org.json.JSONObject p = new org.json.JSONObject();
            p.put("openId", acc.getOpenId() != null ? acc.getOpenId() : "");
            p.put("unionId", acc.getUnionId() != null ? acc.getUnionId() : "");
            p.put("nickname", acc.getName() != null ? acc.getName() : "");
            p.put("avatar", acc.getAvatar() != null ? acc.getAvatar() : "");
            return p.toString();
        } catch (Throwable ignored) { return "null"; }
    }
    /** 转成双引号 JS 字符串字面量；null 返回 "null" */
    private String jsonStr(String s) {
        // A null input yields the bare token null, so callers can pass optional values unchanged
        // into generated JS.
        if (s == null) return "null";
        StringBuilder sb = new StringBuilder("\"");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Escapes only double quote, backslash, newline, carriage return and tab; every other
            // character is copied as is. For example the input a"b becomes "a\"b" with the
            // surrounding quotes added.
            if (c == '"') sb.append("\\\""); else if (c == '\\') sb.append("\\\\"); else if (c == '\n') sb.append("\\n"); else if (c == '\r') sb.append("\\r"); else if (c == '\t') sb.append("\\t"); else sb.append(c);
        }
        return sb.append('"').toString();
    }
    /** 转成单引号 JS 字符串字面量（用于 openLeaderboard 错误回调） */
    private String escapeJs(String s) {
        // Single-quote variant used by openLeaderboard's error path; it escapes backslash first so
        // the later replacements are not doubled. For example it's becomes 'it\'s', and null
        // becomes the empty literal ''.
        if (s == null) return "''";
        return "'" + s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r") + "'";
    }

    /**
     * Nulled in onDestroy; a callJs queued after that throws inside its own try and is dropped.
     */
    private WebView webView;
    /**
     * Maps requests on the appassets host to files under assets; consulted for every request by
     * the WebViewClient below.
     */
    private WebViewAssetLoader assetLoader;
    /**
     * Built lazily by preloadReward on first use and then reused for every general rewarded-ad
     * load and show.
     */
    private RewardVideoAd rewardVideoAd;

    // 激励广告状态
    private volatile boolean rewardLoaded = false;          // 已加载、可展示
    /**
     * Set just before showAd and cleared on close or show error; while true, preloadReward skips
     * loading and showReward queues a pending show instead.
     */
    private volatile boolean rewardShowing = false;         // 正在播放
    /**
     * Set by any successful load and cleared on load failure, so after a failure showReward goes
     * back through SDK init before loading again.
     */
    private volatile boolean adsReady = false;              // 已有广告加载成功
    /**
     * Records a show request that arrived before an ad was ready; onLoadSuccess consumes it and
     * calls showReward once.
     */
    private volatile boolean autoShowPending = false;       // 加载完成后自动展示
    // 游戏内按 id 请求的激励广告
    private String gameRewardId260 = null;      // 当前请求 id（非 null 表示占用中）
    /**
     * True from the moment a per-id ad starts showing until its close or show-error handling;
     * while true, cancelRewardAdFor cannot cancel the request.
     */
    private boolean gameRewardShowing260 = false;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the WebView exists, so it already points at this activity when bridges are
        // created.
        MainActivity.instance = this;

        initWebView();
        // This host is the WebViewAssetLoader default domain, so the interceptor installed in
        // initWebView serves this URL from assets/index.html. The load must follow initWebView
        // because the client and bridges are attached there.
        webView.loadUrl("https://appassets.androidplatform.net/index.html");
    }

    /** 配置 WebView，并注入各 JS 桥 */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // The WebView is created in code and becomes the whole content view; no layout resource is
        // involved.
        webView = new WebView(this);
        setContentView(webView);

        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setDatabaseEnabled(true);
        s.setAllowFileAccess(true);
        s.setAllowContentAccess(true);
        // These two flags only affect pages loaded from file URLs; the game page itself comes from
        // the https asset host.
        s.setAllowFileAccessFromFileURLs(true);
        s.setAllowUniversalAccessFromFileURLs(true);
        s.setLoadWithOverviewMode(true);
        s.setUseWideViewPort(true);
        // Lets audio or video in the page start without a tap.
        s.setMediaPlaybackRequiresUserGesture(false);
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Fixes text scaling at 100 percent so the system font size setting does not change the
        // page layout.
        s.setTextZoom(100);
        webView.setBackgroundColor(0xFF1A1206);

        // The "/" handler maps every path on the asset host to the assets root, so /index.html
        // reads assets/index.html.
        assetLoader = new WebViewAssetLoader.Builder()
                .addPathHandler("/", new WebViewAssetLoader.AssetsPathHandler(this))
                .build();

        // appassets 域名下的请求由 assets 目录提供
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Returns a response only for URLs the asset loader handles; anything else falls
                // through to the default behaviour, which loads it normally.
                WebResourceResponse r = assetLoader.shouldInterceptRequest(request.getUrl());
                if (r != null) return r;
                return super.shouldInterceptRequest(view, request);
            }
        });
        // Methods marked @JavascriptInterface are invoked on a WebView background thread, not the
        // main thread, which is why many bridge methods below post their work with runOnUiThread.
        webView.addJavascriptInterface(new AndroidBridge(), "AndroidBridge");
        webView.addJavascriptInterface(new TapTapBridge(), "TapTapBridge");
        webView.addJavascriptInterface(new CloudSaveBridge(), "CloudSaveBridge"); // TapTap 云存档
        // 本地存档
        webView.addJavascriptInterface(new SaveStoreBridge(), "GwSaveStore");
    }

    // ================================================================
    // 激励广告
    // ================================================================

    // 激励监听：加载完成后若有待播请求则自动播放，关闭后预加载下一条
    private RewardVideoListener rewardListener = new RewardVideoListener() {
            // Marks the ad as ready for showReward, then, if a tap was waiting, clears the pending
            // flag first so the posted showReward cannot queue itself again through that flag.
            @Override public void onLoadSuccess() {
                rewardLoaded = true; adsReady = true;
                if (autoShowPending) {
                    autoShowPending = false;
                    // 切到主线程展示广告
                    runOnUiThread(new Runnable() { public void run() { try { showReward(); } catch (Throwable ignored) {} } });
                }
            }
            // Clears all readiness and the pending request, so a later tap starts over with SDK
            // init; the page is told through onSponsorAdFail only if it defines that function.
            @Override public void onLoadFail(AdError e) {
                rewardLoaded = false; adsReady = false; autoShowPending = false;
                // Falls back to a fixed phrase when the SDK gives no message, so the toast never
                // shows null.
                String why = (e != null && e.getErrorMsg() != null) ? e.getErrorMsg() : "无填充";
                toast("广告暂时没加载出来（" + why + "），稍后再试");
                callJs("onSponsorAdFail && onSponsorAdFail()");
            }
            @Override public void onADShow() { }
            @Override public void onADClick() { }
            @Override public void onExposure() { }
            // Resets the playing flag so preloadReward is not blocked, tells the page the ad
            // failed, and immediately starts loading a replacement.
            @Override public void onADShowError(String e) {
                rewardShowing = false; autoShowPending = false;
                toast("广告加载失败，请稍后再试");
                callJs("onSponsorAdFail && onSponsorAdFail()");
                preloadReward();
            }
            @Override public void onVideoComplete() { }
            // Only this callback grants the reward; closing the ad without it sends nothing to
            // onSponsorReward.
            @Override public void onRewardVerify() {
                // 奖励验证通过 → 通知 JS 发放
                callJs("onSponsorReward(true)");
            }
            @Override public void onAdClose() {
                // Must be cleared before preloadReward, which returns early while rewardShowing is
                // true.
                rewardShowing = false;
                // 关闭后预加载下一条
                preloadReward();
            }
        };

    /** 确保 SDK 已初始化，并在 init 完成后把广告载入缓存 */
    private void ensureInitAndPreload() {
        // The general flow only loads after the App's init step runs the given callback, so
        // preloadReward is handed over as that completion action.
        App app = (App) getApplication();
        app.initTosinIfNeeded(new Runnable() {
            @Override public void run() { preloadReward(); }
        });
    }

    /** 预加载激励广告（播放中不重复加载） */
    private synchronized void preloadReward() {
        try {
            // First call builds the ad object with its code id; later calls reuse it.
            if (rewardVideoAd == null) {
                RewardVideoConfig c = new RewardVideoConfig.Builder()
                        .codeId("YOUR_REWARD_AD_CODE_ID")
                        .build();
                rewardVideoAd = new RewardVideoAd(this, c);
            }
            if (rewardShowing) return; // 播放中不重复加载
            // Cleared before every load so showReward cannot show an ad that belonged to the
            // previous load; onLoadSuccess sets it again.
            rewardLoaded = false;
            rewardVideoAd.loadRewardVideo(rewardListener);
        } catch (Throwable ignored) {}
    }

    // ================================================================
    // 游戏内按 id 请求的激励广告（结果回调 window.onGameReward260）
    // ================================================================

    /** 把结果回调给前端 window.onGameReward260 */
    private void rewardResult260(String id, boolean ok, String status) {
        // Guards on the global existing, so the page may leave window.onGameReward260 undefined;
        // id and status are quoted through jsonStr and ok is written as true or false.
        callJs("window.onGameReward260 && window.onGameReward260("
                + jsonStr(id) + "," + ok + "," + jsonStr(status) + ")");
    }

    /**
     * 为游戏内请求 id 单独加载并播放一条激励广告；同一时间只处理一个请求，
     * 结果经 rewardResult260 回传。
     */
    private void requestGameReward260(String id) {
        // All state for the per-id flow is read and written on the main thread, and every SDK
        // callback below hops back there, which keeps gameRewardId260 and gameRewardShowing260
        // consistent without locks.
        runOnUiThread(() -> {
            // Refuses a second request while any per-id request is pending or showing, or while a
            // general rewarded ad is playing; the caller gets ok false with status
            // already-playing.
            if (gameRewardId260 != null || gameRewardShowing260 || rewardShowing) {
                rewardResult260(id, false, "already-playing");
                return;
            }
            // Claims the single slot; cancelRewardAdFor or a failure path clears it, and a cleared
            // or different id makes the steps below stop.
            gameRewardId260 = id;
            try {
                App app = (App) getApplication();
                // The init callback is posted to the main thread because it may run elsewhere, and
                // the id check inside must see the same state as cancelRewardAdFor.
                app.initTosinIfNeeded(() -> runOnUiThread(() -> {
                    // If the request was cancelled before init finished, nothing is loaded and no
                    // result is sent.
                    if (!id.equals(gameRewardId260)) return;  // 已取消
                    try {
                        // Builds a fresh ad for each request instead of sharing rewardVideoAd, so
                        // the per-id flow does not disturb the general flow's loaded ad.
                        RewardVideoAd ad = new RewardVideoAd(MainActivity.this,
                                new RewardVideoConfig.Builder()
                                        .codeId("YOUR_REWARD_AD_CODE_ID")
                                        .build());
                        ad.loadRewardVideo(new RewardVideoListener() {
                            // Guards finish so each request reports exactly once, even if reward,
                            // close and error callbacks all arrive.
                            private boolean settled = false;
                            private void finish(boolean ok, String status) {
                                // Runs on the main thread in every path below, so the plain
                                // boolean needs no synchronization.
                                if (settled) return; settled = true;
                                rewardResult260(id, ok, status);
                            }
                            @Override public void onADShow() {}
                            // Reports success only while this request still owns the slot; the
                            // slot itself is released later by the onAdClose delay.
                            @Override public void onRewardVerify() { runOnUiThread(() -> { if (id.equals(gameRewardId260)) finish(true, "completed"); }); }
                            @Override public void onADClick() {}
                            @Override public void onExposure() {}
                            @Override public void onVideoComplete() {}
                            @Override public void onAdClose() {
                                // 延迟 1.5s 再判为取消，给 onRewardVerify 留时间；
                                // 若期间 onRewardVerify 进来，settled=true 阻止覆盖
                                runOnUiThread(() -> webView.postDelayed(() -> {
                                    // After a verified reward this call does nothing because
                                    // settled is already true; without a reward within 1500 ms of
                                    // closing, the request reports ad-cancelled.
                                    finish(false, "ad-cancelled");
                                    // Releases the slot only if it still belongs to this id, so a
                                    // newer request is never cleared by an old ad's close.
                                    if (id.equals(gameRewardId260)) { gameRewardId260 = null; gameRewardShowing260 = false; }
                                }, 1500));
                            }
                            // Releases the slot before reporting, so the page may request again
                            // from inside its callback.
                            @Override public void onADShowError(String e) { runOnUiThread(() -> { if (id.equals(gameRewardId260)) { gameRewardId260 = null; gameRewardShowing260 = false; } finish(false, "ad-show-fail"); }); }
                            @Override public void onLoadSuccess() {
                                runOnUiThread(() -> {
                                    // A load that finishes after cancellation is discarded without
                                    // showing.
                                    if (!id.equals(gameRewardId260)) return;
                                    gameRewardShowing260 = true;
                                    // If showing throws, both flags are reset and the request ends
                                    // with ad-show-fail.
                                    try { ad.showAd(MainActivity.this); } catch (Throwable t) { gameRewardShowing260 = false; gameRewardId260 = null; finish(false, "ad-show-fail"); }
                                });
                            }
                            // Clears the slot only if it still matches, then reports ad-load-fail
                            // through the one-shot finish.
                            @Override public void onLoadFail(AdError e) { runOnUiThread(() -> { if (id.equals(gameRewardId260)) gameRewardId260 = null; finish(false, "ad-load-fail"); }); }
                        });
                    } catch (Throwable t) { gameRewardId260 = null; rewardResult260(id, false, "bridge-error"); }
                }));
            } catch (Throwable t) { gameRewardId260 = null; rewardResult260(id, false, "init-fail"); }
        });
    }

    /** 展示激励；未就绪则标记等加载完成自动播放 */
    private synchronized void showReward() {
        // The three guards handle distinct states: no ad has loaded yet, the ad object is not
        // built, or the current ad is not loaded or is already playing. Each sets autoShowPending
        // so onLoadSuccess shows the ad as soon as one arrives. For example, a first tap before
        // any load goes through ensureInitAndPreload; onLoadSuccess then posts showReward again,
        // which passes all three guards and shows.
        if (!adsReady) { autoShowPending = true; ensureInitAndPreload(); toast("广告加载中，加载完成后自动播放…"); return; }
        if (rewardVideoAd == null) { autoShowPending = true; ensureInitAndPreload(); toast("广告加载中，加载完成后自动播放…"); return; }
        // Here the SDK is already initialised, so only a new load is started; preloadReward
        // returns early if an ad is still playing.
        if (!rewardLoaded || rewardShowing) { autoShowPending = true; toast("广告加载中，加载完成后自动播放…"); preloadReward(); return; }
        // Set before showAd so a second tap during playback takes the queued path above.
        rewardShowing = true;
        autoShowPending = false;
        try {
            rewardVideoAd.showAd(this);
        } catch (Throwable t) {
            // On a throw here, the flag is reset, JS receives onSponsorAdFail and the next ad is loaded.
            rewardShowing = false;
            toast("广告暂时无法展示，请稍后再试");
            callJs("onSponsorAdFail && onSponsorAdFail()");
            preloadReward();
        }
    }

    // ================================================================
    // 安全的 toast / JS 调用
    // ================================================================

    private void toast(final String s) {
        // Posts to the main thread because toasts are called from bridge threads, SDK callbacks
        // and the image-saving thread.
        runOnUiThread(new Runnable() { @Override public void run() {
            try {
                Toast.makeText(MainActivity.this, s, Toast.LENGTH_SHORT).show();
            } catch (Throwable ignored) {}
        }});
    }

    /**
     * Every native-to-page message goes through here; the script runs later on the main thread and
     * its result is ignored.
     */
    private void callJs(final String script) {
        runOnUiThread(new Runnable() { @Override public void run() {
            // A null webView after onDestroy makes this throw, and the script is silently dropped.
            try { webView.evaluateJavascript(script, null); } catch (Throwable ignored) {}
        }});
    }

    // ================================================================
    // 应用生命周期
    // ================================================================

    @Override
    public void onBackPressed() {
        // Keeps the default back handling; the WebView's page history is not navigated.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Destroys the WebView and drops the reference after the activity is torn down.
            if (webView != null) { webView.destroy(); webView = null; }
        } catch (Throwable ignored) {}
    }

    // ================================================================
    // WebView ↔ Java 桥接
    // ================================================================

    /** JS 侧以 window.AndroidBridge 调用：广告、退出、剪贴板、存图、验签与打开 TapTap。 */
    public class AndroidBridge {
        /** 初始化广告 SDK 并预加载，失败静默 */
        @JavascriptInterface public void initAds() {
            // Any failure, including the App cast, is ignored; the page learns nothing until a
            // later show attempt.
            try { ensureInitAndPreload(); } catch (Throwable t) {}
        }
        /** 展示激励广告，奖励经 onSponsorReward 回调发放 */
        @JavascriptInterface public void showRewardAd() { try { MainActivity.this.showReward(); } catch (Throwable t) { MainActivity.this.toast("广告暂时不可用，请稍后再试"); } }
        // 游戏内按 id 请求激励广告，结果回调 window.onGameReward260
        @JavascriptInterface public void showRewardAdFor(String id) { MainActivity.this.requestGameReward260(id); }
        // 取消游戏内请求；广告播放中不可取消
        @JavascriptInterface public void cancelRewardAdFor(String id) {
            // Cancels only a pending request with the matching id that has not started showing; a
            // cancelled request sends no result, since every later step checks the id first.
            runOnUiThread(() -> { if (id != null && id.equals(gameRewardId260) && !gameRewardShowing260) gameRewardId260 = null; });
        }
        // 关闭应用
        @JavascriptInterface public void exitApp() { try { MainActivity.this.finish(); } catch (Throwable t) {} }
        // 复制文本到系统剪贴板
        @JavascriptInterface public void copyText(String s) {
            try {
                android.content.ClipboardManager cm = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm == null) return;
                // A null text is stored as an empty clip, so the clipboard is always replaced.
                cm.setPrimaryClip(android.content.ClipData.newPlainText("dorretix", s == null ? "" : s));
            } catch (Throwable ignored) {}
        }
        // 把 Base64 图片保存到相册；相册写入失败时降级到 app 专属外部目录。
        @JavascriptInterface public void saveImageBase64(final String b64, final String name) {
            // Empty input is rejected on the calling thread; decoding, compression and file I/O
            // then run on a new background thread, and the outcome returns through
            // window.__onSaveImage and a toast.
            if (b64 == null || b64.isEmpty()) { toast("图片数据为空"); return; }
            new Thread(() -> {
                String err = "";
                boolean ok = false;
                try {
                    // 1. 解码 Base64（去掉可选的 data:image/png;base64, 前缀）
                    int idx = b64.indexOf(',');
                    // Strips a data URL header only when the string starts with data: and has a
                    // comma; for example "data:image/png;base64,AAAA" decodes just "AAAA", while a
                    // bare Base64 string is decoded whole.
                    String pure = (b64.startsWith("data:") && idx > 0) ? b64.substring(idx + 1) : b64;
                    byte[] bytes = android.util.Base64.decode(pure, android.util.Base64.DEFAULT);
                    Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    // BitmapFactory returns null for bytes that are not a decodable image, so that
                    // case becomes an error with a message.
                    if (bm == null) throw new RuntimeException("图片解码失败");
                    // 2. 文件名清洗（非法字符替换为 _，强制 .png 后缀）
                    String fn = (name == null ? "" : name).trim();
                    if (fn.isEmpty()) fn = "dorretix_" + System.currentTimeMillis();
                    // Keeps digits, ASCII letters, CJK characters, underscore and hyphen;
                    // everything else, including the dot, becomes an underscore. For example
                    // "photo.png" becomes "photo_png" and then, below, "photo_png.png".
                    fn = fn.replaceAll("[^0-9A-Za-z\\u4e00-\\u9fa5_-]", "_");
                    if (!fn.toLowerCase().endsWith(".png")) fn = fn + ".png";
                    // 3. 优先用 MediaStore 存相册
                    try {
                        ContentValues cv = new ContentValues();
                        cv.put(MediaStore.Images.Media.DISPLAY_NAME, fn);
                        cv.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                        // On Android Q and later the image goes under Pictures/古玩人生 and is marked
                        // pending so the gallery ignores it until writing is finished.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            cv.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/古玩人生");
                            cv.put(MediaStore.Images.Media.IS_PENDING, 1);
                        }
                        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
                        if (uri == null) throw new RuntimeException("无法创建相册条目");
                        OutputStream os = getContentResolver().openOutputStream(uri);
                        if (os == null) throw new RuntimeException("无法写入相册");
                        bm.compress(Bitmap.CompressFormat.PNG, 100, os);
                        os.flush(); os.close();
                        // Clearing IS_PENDING after the stream is closed publishes the finished
                        // image to the gallery.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            ContentValues cv2 = new ContentValues();
                            cv2.put(MediaStore.Images.Media.IS_PENDING, 0);
                            getContentResolver().update(uri, cv2, null, null);
                        }
                        ok = true;
                    } catch (Throwable mediaStoreError) {
                        // 4. 兜底：app 专属外部目录
                        try {
                            // Fallback path for any MediaStore failure; if there is no external
                            // files directory, the original MediaStore error is rethrown so its
                            // message is reported.
                            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            if (dir == null) throw mediaStoreError;
                            if (!dir.exists()) dir.mkdirs();
                            File f = new File(dir, fn);
                            FileOutputStream fos = new FileOutputStream(f);
                            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.flush(); fos.close();
                            // 通知媒体库扫描
                            try {
                                // Asks the media scanner to index the new file; a failure here
                                // does not change the success result.
                                android.media.MediaScannerConnection.scanFile(MainActivity.this, new String[]{f.getAbsolutePath()}, new String[]{"image/png"}, null);
                            } catch (Throwable ignored) {}
                            ok = true;
                        } catch (Throwable e2) { err = String.valueOf(e2.getMessage()); }
                    }
                    // The bitmap is recycled only after a successful save.
                    if (ok) { try { bm.recycle(); } catch (Throwable ignored) {} }
                } catch (Throwable t) { err = String.valueOf(t.getMessage()); }
                // Copies into final locals so the lambda below can read them; err stays "" on
                // success, and a missing exception message becomes the text "null".
                final boolean finalOk = ok;
                final String finalErr = err;
                runOnUiThread(() -> {
                    try {
                        // Writes the script directly rather than through callJs so it can skip a
                        // destroyed WebView; the empty error string reaches the page as "".
                        if (webView != null) webView.evaluateJavascript(
                            "window.__onSaveImage&&window.__onSaveImage(" + finalOk + "," + jsonStr(finalErr) + ")", null);
                    } catch (Throwable ignored) {}
                    // toast posts its own Runnable, so calling it from inside this main-thread
                    // block is allowed.
                    toast(finalOk ? "图录已保存到相册（Pictures/古玩人生）" : "保存失败：" + finalErr);
                });
            }).start();
        }
        // 签名是否与预期证书一致
        @JavascriptInterface public boolean isGenuine() { return MainActivity.this.verifySignature(); }
        // 打开 TapTap 应用页
        @JavascriptInterface public void openTapTap() {
            try {
                // Tries the TapTap app link first; NEW_TASK lets the view intent start its own
                // task.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("taptap://taptap.com/app/YOUR_TAPTAP_APP_ID"));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // taptap:// 不可解析时走 https 网页兜底
                if (MainActivity.this.canResolveActivity(i)) {
                    MainActivity.this.startActivity(i);
                } else {
                    // Used when no installed app resolves the taptap scheme; if even this start
                    // throws, the catch shows a toast with a manual search hint.
                    Intent h = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.taptap.cn/app/YOUR_TAPTAP_APP_ID"));
                    h.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MainActivity.this.startActivity(h);
                }
            } catch (Throwable t) { MainActivity.this.toast("无法打开 TapTap，请前往 TapTap 搜索《古玩人生》"); }
        }
    }

    // ---- TapTapBridge：登录、成就、排行榜 ----
    public class TapTapBridge {
        // 登录
        @JavascriptInterface public void initSdk() { try { ((App) getApplication()).initTapTapIfNeeded(() -> MainActivity.this.registerAchCallback()); } catch (Throwable t) {} }

        /**
         * Returns the strings "true" or "false" rather than a boolean; any SDK failure reads as
         * not logged in.
         */
        @JavascriptInterface public String isLoggedIn() {
            try { return com.taptap.sdk.login.TapTapLogin.getCurrentTapAccount() != null ? "true" : "false"; }
            catch (Throwable t) { return "false"; }
        }
        @JavascriptInterface public String getProfile() {
            try {
                com.taptap.sdk.login.TapTapAccount acc = com.taptap.sdk.login.TapTapLogin.getCurrentTapAccount();
                // Returns the bare text null so the page can pass the result straight to
                // JSON.parse.
                if (acc == null) return "null";                        // 未登录
                return profileJson(acc);
            } catch (Throwable t) { return "null"; }
        }
        @JavascriptInterface public void login() {
            try {
                // Requests only the public_profile scope; the outcome reaches the page as
                // TapTap.onLoginResult(profile, error).
                com.taptap.sdk.login.TapTapLogin.loginWithScopes(MainActivity.this, new String[] {"public_profile"},
                    new com.taptap.sdk.kit.internal.callback.TapTapCallback<com.taptap.sdk.login.TapTapAccount>() {
                        @Override public void onSuccess(com.taptap.sdk.login.TapTapAccount t) {
                            // A success without an account still calls back with a null profile
                            // and a null error.
                            String p = (t != null) ? profileJson(t) : "null";
                            callJs("TapTap.onLoginResult(" + p + ", null)");
                        }
                        @Override public void onFail(com.taptap.sdk.kit.internal.exception.TapTapException e) {
                            String m = (e != null && e.getMessage() != null) ? e.getMessage() : "登录失败";
                            callJs("TapTap.onLoginResult(null, " + jsonStr(m) + ")");
                        }
                        // Cancellation is reported as the error string 'cancel', which the page
                        // can tell apart from real failure messages.
                        @Override public void onCancel() { callJs("TapTap.onLoginResult(null, 'cancel')"); }
                    });
            } catch (Throwable t) { callJs("TapTap.onLoginResult(null, " + jsonStr("登录启动失败") + ")"); }
        }

        // 成就
        @JavascriptInterface public void showAchievements() { try { registerAchCallback(); TapTapAchievement.showAchievements(); } catch (Throwable t) { callJs("TapTap.onAchShowError(" + jsonStr("打开成就面板失败") + ")"); } }
        /**
         * Null or empty ids are skipped; unlock results arrive through the registered achievement
         * callback.
         */
        @JavascriptInterface public void unlockAchievement(String achId) { try { if (achId != null && !achId.isEmpty()) TapTapAchievement.unlock(achId); } catch (Throwable t) {} }

        // 排行榜：榜 ID 取自 strings.xml 的 taptap_lb_*；未配置时 lbId 返回 null，走 onLbError/onRankData 错误回调
        @JavascriptInterface public void submitNetWorth(double yuan) { submitRealScore261("taptap_lb_networth","netWorth"); }
        @JavascriptInterface public void submitCodex(double count) {
            // As with net worth, the count argument is not used; the score comes from
            // realRankScore261 for codex.
            submitRealScore261("taptap_lb_codex","codex");
        }
        /**
         * The double is cast to long, which truncates toward zero; for example 12.9 is submitted
         * as 12 and -0.5 as 0.
         */
        @JavascriptInterface public void submitGratitude(double donated){ submitScore(lbId("taptap_lb_gratitude"), (long) donated); }
        /**
         * The three show calls differ only in the strings.xml key; a missing id turns into an
         * onLbError message.
         */
        @JavascriptInterface public void showNetWorth()   { openLeaderboard(lbId("taptap_lb_networth")); }
        @JavascriptInterface public void showCodex()      { openLeaderboard(lbId("taptap_lb_codex")); }
        @JavascriptInterface public void showGratitude()  { openLeaderboard(lbId("taptap_lb_gratitude")); }
        /**
         * Page token and page size are passed to the SDK unchanged; results come back through
         * TapTap.onRankData with the kind tag given here.
         */
        @JavascriptInterface public void loadNetWorthRank(String pt, String ps) { loadRank(lbId("taptap_lb_networth"), pt, ps, "netWorth"); }
        @JavascriptInterface public void loadCodexRank(String pt, String ps)    { loadRank(lbId("taptap_lb_codex"), pt, ps, "codex"); }
        @JavascriptInterface public void loadGratitudeRank(String pt,String ps) { loadRank(lbId("taptap_lb_gratitude"), pt, ps, "gratitude"); }
        /**
         * Looks up only the current player's entry; any miss or failure returns null to
         * onMyRankData.
         */
        @JavascriptInterface public void myNetWorthRank() { loadMyRank(lbId("taptap_lb_networth"), "netWorth"); }
        @JavascriptInterface public void myCodexRank()    { loadMyRank(lbId("taptap_lb_codex"), "codex"); }
        @JavascriptInterface public void myGratitudeRank(){ loadMyRank(lbId("taptap_lb_gratitude"), "gratitude"); }

        // 玉榜：分数从前端 realRankScore261('jade') 读取
        @JavascriptInterface public void submitJade(String jadeStr) { submitRealScore261("taptap_lb_jade","jade"); }
        // 把数字字符串解析为 long 后提交；解析失败则放弃
        private void submitScoreStr(String leaderboardId, String jadeStr) {
            if (leaderboardId == null || jadeStr == null) return;
            // Trims then parses; a non-numeric or out-of-range string ends the call without
            // submitting anything.
            long n; try { n = Long.parseLong(jadeStr.trim()); } catch (Throwable t) { return; }
            submitScore(leaderboardId, n);
        }
        @JavascriptInterface public void showJade() { openLeaderboard(lbId("taptap_lb_jade")); }
        @JavascriptInterface public void loadJadeRank(String pt, String ps) { loadRank(lbId("taptap_lb_jade"), pt, ps, "jade"); }
        @JavascriptInterface public void myJadeRank() { loadMyRank(lbId("taptap_lb_jade"), "jade"); }

        /** 读 strings.xml 中的排行榜 ID；不存在、为空或仍为 REPLACE_ 占位时返回 null。 */
        private String lbId(String key) {
            try {
                // getIdentifier returns 0 when no string resource with that name exists, which is
                // treated as not configured.
                int r = getResources().getIdentifier(key, "string", getPackageName());
                if (r == 0) return null;
                String v = getString(r);
                // Values starting with REPLACE_ and empty values count as unset, so every caller
                // takes its not-configured path.
                return (v == null || v.startsWith("REPLACE_") || v.isEmpty()) ? null : v;
            } catch (Throwable t) { return null; }
        }
        /** 静默提交分数；leaderboardId 为 null 时跳过。 */
        private void submitScore(String leaderboardId, long score) {
            // A null id means the board is not configured; submission and its outcome stay silent
            // in every case.
            if (leaderboardId == null) return;
            try {
                java.util.List<com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest.ScoreItem> items =
                    new java.util.ArrayList<>();
                // Sends one score per call in a single-item list; success and failure callbacks
                // are both ignored.
                items.add(new com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest.ScoreItem(leaderboardId, score));
                com.taptap.sdk.leaderboard.androidx.TapTapLeaderboard.submitScores(items,
                    new com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardResponseCallback<com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse>() {
                        @Override public void onSuccess(com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse r) {}
                        @Override public void onFailure(int code, String msg) {}
                    });
            } catch (Throwable t) {}
        }
        private void openLeaderboard(String leaderboardId) {
            // Unlike the rank loaders, this reports the missing id through onLbError with a fixed
            // hint for the developer.
            if (leaderboardId == null) { callJs("window.TapTap && window.TapTap.onLbError('未配置排行榜ID，请在 strings.xml 填写 taptap_lb_*')"); return; }
            try {
                // Opens the public collection view of the board; a thrown error is passed through
                // escapeJs into onLbError.
                com.taptap.sdk.leaderboard.androidx.TapTapLeaderboard.openLeaderboard(MainActivity.this,
                    leaderboardId, com.taptap.sdk.leaderboard.data.request.LeaderboardCollection.PUBLIC.getLabel());
            } catch (Throwable t) { callJs("window.TapTap && window.TapTap.onLbError(" + escapeJs(t.getMessage()) + ")"); }
        }
        private void loadRank(String leaderboardId, String pageToken, String pageSize, final String kind) {
            // A missing id sends the kind, null data, an error text and a null next-page token,
            // keeping the same four-argument shape as success.
            if (leaderboardId == null) { callJs("window.TapTap && window.TapTap.onRankData('" + kind + "', null, '未配置排行榜ID', null)"); return; }
            try {
                com.taptap.sdk.leaderboard.androidx.TapTapLeaderboard.loadLeaderboardScores(leaderboardId,
                    com.taptap.sdk.leaderboard.data.request.LeaderboardCollection.PUBLIC, pageToken, pageSize,
                    new com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardResponseCallback<com.taptap.sdk.leaderboard.data.response.LeaderboardScoresResponse>() {
                        @Override public void onSuccess(com.taptap.sdk.leaderboard.data.response.LeaderboardScoresResponse res) {
                            // A null next-page token reaches the page as null, which it can take
                            // to mean no further pages.
                            String nextPageToken = (res != null) ? res.getNextPage() : null;
                            boolean jadeStr = "jade".equals(kind);   // 玉榜 score 以字符串给出
                            // Success sends kind, score array, null error and next token; failures
                            // add a fifth argument with the SDK code, or -1 when the call itself
                            // throws.
                            callJs("window.TapTap && window.TapTap.onRankData('" + kind + "', "
                                + rankScoresJson(res, jadeStr) + ", null, " + jsonStr(nextPageToken) + ")");
                        }
                        @Override public void onFailure(int code, String msg) {
                            String m = (msg == null || msg.isEmpty()) ? "榜单加载失败" : msg;
                            callJs("window.TapTap && window.TapTap.onRankData('" + kind + "', null, " + jsonStr(m) + ", null, " + code + ")");
                        }
                    });
            } catch (Throwable t) { String m = (t.getMessage() != null) ? t.getMessage() : "榜单加载失败"; callJs("window.TapTap && window.TapTap.onRankData('" + kind + "', null, " + jsonStr(m) + ", null, -1)"); }
        }
        private void loadMyRank(String leaderboardId, final String kind) {
            // Every failure path sends only kind and null, so the page cannot tell an unconfigured
            // board from a request error.
            if (leaderboardId == null) { callJs("window.TapTap && window.TapTap.onMyRankData('" + kind + "', null)"); return; }
            try {
                com.taptap.sdk.leaderboard.androidx.TapTapLeaderboard.loadCurrentPlayerLeaderboardScore(leaderboardId,
                    com.taptap.sdk.leaderboard.data.request.LeaderboardCollection.PUBLIC, null,
                    new com.taptap.sdk.leaderboard.callback.ITapTapLeaderboardResponseCallback<com.taptap.sdk.leaderboard.data.response.UserScoreResponse>() {
                        @Override public void onSuccess(com.taptap.sdk.leaderboard.data.response.UserScoreResponse res) {
                            // Jade scores are sent as strings, the same way as in loadRank.
                            boolean jadeStr = "jade".equals(kind);   // 玉榜 score 以字符串给出
                            callJs("window.TapTap && window.TapTap.onMyRankData('" + kind + "', "
                                + myRankJson(res, jadeStr) + ")");
                        }
                        @Override public void onFailure(int code, String msg) {
                            callJs("window.TapTap && window.TapTap.onMyRankData('" + kind + "', null)");
                        }
                    });
            } catch (Throwable t) { callJs("window.TapTap && window.TapTap.onMyRankData('" + kind + "', null)"); }
        }
        /** LeaderboardScoresResponse → JSON 数组字符串。jadeStr=true 时 score 以字符串给出。 */
        private String rankScoresJson(com.taptap.sdk.leaderboard.data.response.LeaderboardScoresResponse res, boolean jadeStr) {
            // A null response, an empty list or any conversion error all become an empty array, so
            // the page always gets a parseable array.
            if (res == null) return "[]";
            try {
                java.util.List<com.taptap.sdk.leaderboard.data.response.common.Score> scores = res.getScores();
                if (scores == null || scores.isEmpty()) return "[]";
                org.json.JSONArray arr = new org.json.JSONArray();
                for (com.taptap.sdk.leaderboard.data.response.common.Score sc : scores) {
                    org.json.JSONObject o = new org.json.JSONObject();
                    // Missing rank or score becomes 0, and a missing user yields empty name,
                    // avatar and openid.
                    o.put("rank", sc.getRank() != null ? sc.getRank() : 0L);
                    long sv = sc.getScore() != null ? sc.getScore() : 0L;
                    // For the jade board the score is emitted as a decimal string such as "123456"
                    // instead of a JSON number; all other boards get numbers.
                    o.put("score", jadeStr ? String.valueOf(sv) : sv);
                    com.taptap.sdk.leaderboard.data.response.common.Score.User u = sc.getUser();
                    o.put("name", (u != null && u.getName() != null) ? u.getName() : "");
                    o.put("avatar", (u != null && u.getAvatar() != null) ? u.getAvatar() : "");
                    o.put("openid", (u != null && u.getOpenid() != null) ? u.getOpenid() : "");
                    arr.put(o);
                }
                return arr.toString();
            } catch (Throwable t) { return "[]"; }
        }
        /** UserScoreResponse → JSON 对象字符串（未上榜返回 "null"）。jadeStr=true 时 score 以字符串给出。 */
        private String myRankJson(com.taptap.sdk.leaderboard.data.response.UserScoreResponse res, boolean jadeStr) {
            if (res == null) return "null";
            try {
                com.taptap.sdk.leaderboard.data.response.common.Score sc = res.getCurrentUserScore();
                // A score without a rank is treated the same as no entry, and the page receives
                // null.
                if (sc == null || sc.getRank() == null) return "null";
                org.json.JSONObject o = new org.json.JSONObject();
                o.put("rank", sc.getRank());
                long rv = sc.getScore() != null ? sc.getScore() : 0L;
                // Jade scores become strings here too; this object carries no avatar field, unlike
                // the list entries.
                o.put("score", jadeStr ? String.valueOf(rv) : rv);
                com.taptap.sdk.leaderboard.data.response.common.Score.User u = sc.getUser();
                o.put("name", (u != null && u.getName() != null) ? u.getName() : "");
                o.put("openid", (u != null && u.getOpenid() != null) ? u.getOpenid() : "");
                return o.toString();
            } catch (Throwable t) { return "null"; }
        }

        /** 从前端 realRankScore261(mode) 读分数；结果为纯数字字符串时才提交 */
        private void submitRealScore261(final String leaderboardKey, final String mode) {
            // evaluateJavascript must be called on the main thread, and a destroyed WebView ends
            // the attempt silently.
            runOnUiThread(() -> {
                if (webView == null) return;
                // Calls the page function only if it exists; otherwise the script evaluates to
                // null and nothing is submitted.
                webView.evaluateJavascript("typeof realRankScore261==='function'?realRankScore261(" + jsonStr(mode) + "):null",
                    v -> {
                        try {
                            // The callback value is JSON text, so wrapping it in brackets lets
                            // JSONArray parse any result type. For example a returned "12345"
                            // arrives as "\"12345\"" and parses to the String 12345; a returned
                            // number parses to a number and is skipped, since only digit-only
                            // strings are submitted.
                            org.json.JSONArray arr = new org.json.JSONArray("[" + v + "]");
                            Object val = arr.get(0);
                            if (val instanceof String && ((String) val).matches("[0-9]+")) {
                                // leaderboardKey is the strings.xml key, resolved through lbId
                                // only when the result arrives.
                                submitScoreStr(lbId(leaderboardKey), (String) val);
                            }
                        } catch (Throwable ignored) { }
                    });
            });
        }
    }

    // ================================================================
    // TapTap 云存档：本地写临时文件 + SDK 上传/下载
    // ================================================================
    /** 空实现回调基类（只按需覆写用到的方法） */
    private abstract class CloudCb implements com.taptap.sdk.cloudsave.internal.TapCloudSaveRequestCallback {
        /**
         * Every callback is a no-op here, so each anonymous subclass overrides only the results
         * its request expects.
         */
        @Override public void onArchiveListResult(java.util.List<com.taptap.sdk.cloudsave.ArchiveData> d) {}
        @Override public void onArchiveCreated(com.taptap.sdk.cloudsave.ArchiveData d) {}
        @Override public void onArchiveUpdated(com.taptap.sdk.cloudsave.ArchiveData d) {}
        @Override public void onArchiveDeleted(com.taptap.sdk.cloudsave.ArchiveData d) {}
        @Override public void onArchiveDataResult(byte[] d) {}
        @Override public void onArchiveCoverResult(byte[] d) {}
        @Override public void onRequestError(int c, String m) {}
    }
    /**
     * Cloud save bridge: each call checks its input and login state, then looks the archive up by
     * name through getArchiveList before creating, updating, downloading or deleting. Every
     * outcome, success or failure, is reported once through TapTap.onCloudResult.
     */
    public class CloudSaveBridge {
        @JavascriptInterface public void cloudUpload(final String name, final String summary, final String json) {
            try {
                // A save needs a non-empty name and a logged-in TapTap account before any file is
                // written.
                if (name == null || name.isEmpty()) { cloudResult("upload", false, "存档名无效", null, null); return; }
                if (com.taptap.sdk.login.TapTapLogin.getCurrentTapAccount() == null) { cloudResult("upload", false, "请先登录 TapTap", null, null); return; }
                // The save text is written to a cache file first because the archive calls below
                // take a file path, not the content.
                final String filePath = writeArchiveFile(name, json);
                if (filePath == null) { cloudResult("upload", false, "本地存档写入失败", null, null); return; }
                // Play time is always sent as 0, and the extra field is a fixed label; the summary
                // falls back to the same label when absent.
                final com.taptap.sdk.cloudsave.ArchiveMetadata meta = new com.taptap.sdk.cloudsave.ArchiveMetadata.Builder()
                        .setName(name).setSummary(summary != null ? summary : "古玩人生存档").setExtra("古玩人生存档").setPlaytime(0).build();
                // 查同名存档：有则覆盖，无则新建
                com.taptap.sdk.cloudsave.TapTapCloudSave.getArchiveList(new CloudCb() {
                    @Override public void onArchiveListResult(java.util.List<com.taptap.sdk.cloudsave.ArchiveData> list) {
                        try {
                        com.taptap.sdk.cloudsave.ArchiveData found = null;
                        // Matches the first archive whose name equals the requested one; later
                        // duplicates with the same name are ignored.
                        if (list != null) for (com.taptap.sdk.cloudsave.ArchiveData a : list) { if (a != null && name.equals(a.getName())) { found = a; break; } }
                        CloudCb cb = new CloudCb() {
                            @Override public void onArchiveCreated(com.taptap.sdk.cloudsave.ArchiveData a) { cloudResult("upload", true, "存档已上传到云端", null, null); }
                            @Override public void onArchiveUpdated(com.taptap.sdk.cloudsave.ArchiveData a) { cloudResult("upload", true, "存档已上传到云端", null, null); }
                            @Override public void onRequestError(int code, String msg) { cloudResult("upload", false, (msg != null ? msg : "错误码 " + code), null, null); }
                        };
                        // An existing archive with a uuid is overwritten in place; otherwise a new
                        // archive is created under the same name.
                        if (found != null && found.getUuid() != null) com.taptap.sdk.cloudsave.TapTapCloudSave.updateArchive(found.getUuid(), meta, filePath, null, cb);
                        else com.taptap.sdk.cloudsave.TapTapCloudSave.createArchive(meta, filePath, null, cb);
                        } catch (Throwable e) { cloudResult("upload", false, "上传调用异常:" + msgOf(e), null, null); }
                    }
                    // Failure to fetch the list ends the upload with the SDK message, or the error
                    // code when there is no message.
                    @Override public void onRequestError(int code, String msg) { cloudResult("upload", false, (msg != null ? msg : "错误码 " + code), null, null); }
                });
            } catch (Throwable t) { cloudResult("upload", false, "云存档调用异常:" + msgOf(t), null, null); }
        }

        @JavascriptInterface public void cloudList() {
            try {
                // Listing also requires a logged-in account; the check runs before any SDK
                // request.
                if (com.taptap.sdk.login.TapTapLogin.getCurrentTapAccount() == null) { cloudResult("list", false, "请先登录 TapTap", null, null); return; }
                com.taptap.sdk.cloudsave.TapTapCloudSave.getArchiveList(new CloudCb() {
                    @Override public void onArchiveListResult(java.util.List<com.taptap.sdk.cloudsave.ArchiveData> list) {
                        try {
                            org.json.JSONArray arr = new org.json.JSONArray();
                            if (list != null) for (com.taptap.sdk.cloudsave.ArchiveData a : list) {
                                if (a == null) continue;
                                org.json.JSONObject o = new org.json.JSONObject();
                                o.put("name", a.getName() != null ? a.getName() : "");
                                o.put("summary", a.getSummary() != null ? a.getSummary() : "");
                                // The modified time is taken as the SDK returns it; null archives
                                // are skipped, and missing name or summary become empty strings.
                                o.put("modified", a.getModifiedTime());
                                arr.put(o);
                            }
                            // The array is sent as a JSON string inside the list argument, so the
                            // page must parse it a second time.
                            cloudResult("list", true, null, arr.toString(), null);
                        } catch (Throwable e) { cloudResult("list", false, "云端列表解析失败", null, null); }
                    }
                    @Override public void onRequestError(int code, String msg) { cloudResult("list", false, msg != null ? msg : "错误码 " + code, null, null); }
                });
            } catch (Throwable t) { cloudResult("list", false, "云存档调用异常:" + msgOf(t), null, null); }
        }

        @JavascriptInterface public void cloudDownload(final String name) {
            try {
                if (name == null || name.isEmpty()) { cloudResult("download", false, "存档名无效", null, null); return; }
                if (com.taptap.sdk.login.TapTapLogin.getCurrentTapAccount() == null) { cloudResult("download", false, "请先登录 TapTap", null, null); return; }
                com.taptap.sdk.cloudsave.TapTapCloudSave.getArchiveList(new CloudCb() {
                    @Override public void onArchiveListResult(java.util.List<com.taptap.sdk.cloudsave.ArchiveData> list) {
                        try {
                        com.taptap.sdk.cloudsave.ArchiveData found = null;
                        if (list != null) for (com.taptap.sdk.cloudsave.ArchiveData a : list) { if (a != null && name.equals(a.getName())) { found = a; break; } }
                        // A missing archive or one without a uuid is reported as not found, and no
                        // download is started.
                        if (found == null || found.getUuid() == null) { cloudResult("download", false, "云端未找到该存档", null, null); return; }
                        // Content is fetched by the archive's uuid and file id in a second
                        // request.
                        com.taptap.sdk.cloudsave.TapTapCloudSave.getArchiveData(found.getUuid(), found.getFileId(),
                            new CloudCb() {
                                @Override public void onArchiveDataResult(byte[] bytes) {
                                    try {
                                        // An empty payload is reported as an error rather than as
                                        // an empty save.
                                        if (bytes == null || bytes.length == 0) { cloudResult("download", false, "云端存档内容为空", null, null); return; }
                                        String json = new String(bytes, "UTF-8");
                                        // For downloads the list argument carries the archive name
                                        // and the data argument carries the save text decoded as
                                        // UTF-8.
                                        cloudResult("download", true, "", name, json);
                                    } catch (Throwable e) { cloudResult("download", false, "云端存档解析失败", null, null); }
                                }
                                @Override public void onRequestError(int code, String msg) { cloudResult("download", false, msg != null ? msg : "错误码 " + code, null, null); }
                            });
                        } catch (Throwable e) { cloudResult("download", false, "下载调用异常:" + msgOf(e), null, null); }
                    }
                    @Override public void onRequestError(int code, String msg) { cloudResult("download", false, msg != null ? msg : "错误码 " + code, null, null); }
                });
            } catch (Throwable t) { cloudResult("download", false, "云存档调用异常:" + msgOf(t), null, null); }
        }

        /**
         * Writes the save to cacheDir/cloudsave/<name>.json and returns its absolute path, or null
         * on any failure, which the caller reports as a local write failure.
         */
        private String writeArchiveFile(String name, String json) {
            try {
                File dir = new File(getCacheDir(), "cloudsave");
                if (!dir.exists()) dir.mkdirs();
                File f = new File(dir, name + ".json");
                String base = dir.getCanonicalPath() + File.separator;
                // Comparing canonical paths keeps the file inside the cloudsave directory; a name
                // such as ../x resolves outside it and returns null.
                if (!f.getCanonicalPath().startsWith(base)) return null;
                FileOutputStream fos = new FileOutputStream(f);
                // Closing happens in finally so the stream is released even if the write throws; a
                // null json throws and also returns null.
                try { fos.write(json.getBytes(StandardCharsets.UTF_8)); } finally { fos.close(); }
                return f.getAbsolutePath();
            } catch (Throwable t) { return null; }
        }

        /** 按存档名删除云端存档 */
        @JavascriptInterface public void cloudDelete(final String name) {
            try {
                if (name == null || name.isEmpty()) { cloudResult("delete", false, "存档名无效", null, null); return; }
                // Deleting also needs a logged-in account and is resolved by name through the
                // archive list, like upload and download.
                if (com.taptap.sdk.login.TapTapLogin.getCurrentTapAccount() == null) { cloudResult("delete", false, "请先登录 TapTap", null, null); return; }
                com.taptap.sdk.cloudsave.TapTapCloudSave.getArchiveList(new CloudCb() {
                    @Override public void onArchiveListResult(java.util.List<com.taptap.sdk.cloudsave.ArchiveData> list) {
                        try {
                            com.taptap.sdk.cloudsave.ArchiveData found = null;
                            if (list != null) for (com.taptap.sdk.cloudsave.ArchiveData a : list) { if (a != null && name.equals(a.getName())) { found = a; break; } }
                            if (found == null || found.getUuid() == null) { cloudResult("delete", false, "云端未找到该存档", null, null); return; }
                            // Deletes by uuid only; success is reported from onArchiveDeleted,
                            // errors with the SDK message or code.
                            com.taptap.sdk.cloudsave.TapTapCloudSave.deleteArchive(found.getUuid(),
                                new CloudCb() {
                                    @Override public void onArchiveDeleted(com.taptap.sdk.cloudsave.ArchiveData a) { cloudResult("delete", true, "云端存档已删除", null, null); }
                                    @Override public void onRequestError(int code, String msg) { cloudResult("delete", false, (msg != null ? msg : "错误码 " + code), null, null); }
                                });
                        } catch (Throwable e) { cloudResult("delete", false, "删除调用异常:" + msgOf(e), null, null); }
                    }
                    @Override public void onRequestError(int code, String msg) { cloudResult("delete", false, (msg != null ? msg : "错误码 " + code), null, null); }
                });
            } catch (Throwable t) { cloudResult("delete", false, "云存档调用异常:" + msgOf(t), null, null); }
        }

        private void cloudResult(String action, boolean ok, String msg, String list, String data) {
            // All five arguments go through jsonStr, so null values arrive as JS null and text as
            // quoted strings.
            callJs("window.TapTap && window.TapTap.onCloudResult(" + jsonStr(action) + "," + ok + "," + jsonStr(msg) + "," + jsonStr(list) + "," + jsonStr(data) + ")");
        }

        /** 取异常信息；为空时用异常本身的字符串 */
        private String msgOf(Throwable t) { return (t != null && t.getMessage() != null) ? t.getMessage() : String.valueOf(t); }
    }

    // ================================================================
    // 本地存档原生持久化
    // ================================================================
    // 每个 key 存为应用私有目录下的一个文件，经 AtomicFile 原子写入（带 .bak 回滚点）。
    // 所有方法都包在 try/catch 里，失败时返回默认值而不抛异常。
    public class SaveStoreBridge {
        /**
         * All keys live in one subfolder of the app's private files directory.
         */
        private static final String DIR_NAME = "gw_ls";
        /** 存档目录（应用私有目录下；不存在则建） */
        private File storeDir() {
            // Created on every call if missing, so a deleted folder is recreated on the next
            // access.
            File d = new File(getFilesDir(), DIR_NAME); if (!d.exists()) d.mkdirs(); return d;
        }
        /** 把任意 key 编码成安全文件名：URL 编码，失败则替换非法字符；超过 150 字符截断 */
        private File fileOf(String key) {
            String safe;
            // Uri.encode keeps letters, digits and the listed marks and percent-encodes the rest;
            // for example the key "save 1" becomes "save%201", stored as save%201.dat. A null key
            // becomes the text "null".
            try { safe = Uri.encode(String.valueOf(key), "-_.!~*'()"); } catch (Throwable t) { safe = String.valueOf(key).replaceAll("[^A-Za-z0-9_.-]", "_"); }
            if (safe == null || safe.length() == 0) safe = "_";
            // Names are cut to 150 characters before .dat is added, so two long keys sharing their
            // first 150 encoded characters map to the same file.
            if (safe.length() > 150) safe = safe.substring(0, 150);
            return new File(storeDir(), safe + ".dat");
        }
        /** 读一个文件的内容；不存在或失败返回 null。AtomicFile.openRead 内部自动回退 .bak */
        private synchronized String readFile(File f) {
            // Returns null only when neither the main file nor its .bak exists, so a key left only
            // with a backup can still be read.
            if (f == null || (!f.exists() && !new File(f.getPath() + ".bak").exists())) return null;
            FileInputStream in = null;
            try {
                in = new AtomicFile(f).openRead();
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                byte[] buf = new byte[16384]; int n;
                while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
                return new String(bo.toByteArray(), StandardCharsets.UTF_8);
            } catch (Throwable ignored) { return null; }
            finally { try { if (in != null) in.close(); } catch (Throwable ignored) {} }
        }
        /** 原子写入：失败时 failWrite 回滚到上一份 */
        private synchronized boolean writeFile(File f, String content) {
            // Writes go to a new file that replaces the old one only in finishWrite; failWrite
            // discards the partial write and keeps the previous content.
            AtomicFile af = new AtomicFile(f); FileOutputStream out = null;
            // Runs under the same lock as readFile, so reads and writes through this bridge do not
            // overlap.
            try { out = af.startWrite(); out.write(content.getBytes(StandardCharsets.UTF_8)); af.finishWrite(out); return true; }
            catch (Throwable ignored) { if (out != null) af.failWrite(out); return false; }
        }
        /** 批量读取全部 key → 返回 {key: content} 的 JSON 字符串；只剩 .bak 的 key 也会读回。失败返回 "{}"。 */
        @JavascriptInterface public String loadAll() {
            try {
                JSONObject j = new JSONObject();
                // A missing or unreadable directory gives null here and the result stays an empty
                // object.
                File[] files = storeDir().listFiles();
                if (files != null) {
                    for (File f : files) {
                        String n = f.getName();
                        // Cutting four characters maps a backup name back to its main name; for
                        // example abc.dat.bak becomes abc.dat and then the key abc.
                        if (n.endsWith(".dat.bak")) n = n.substring(0, n.length() - 4);  // .dat.bak → .dat
                        if (!n.endsWith(".dat")) continue;
                        String kk = n.substring(0, n.length() - 4);                      // 去掉 .dat，即编码后的 key
                        // Stops a key with both a main file and a backup from being read twice.
                        if (j.has(kk)) continue;  // 已读过的 key 跳过
                        // Keys in the result stay in their encoded form, such as save%201, not the
                        // original key text.
                        String v = readFile(new File(storeDir(), n));  // 按正文名读，AtomicFile 自动回退 .bak
                        if (v != null) j.put(kk, v);
                    }
                }
                return j.toString();
            } catch (Throwable ignored) { return "{}"; }
        }
        /** 写入单个 key */
        @JavascriptInterface public boolean put(String key, String content) {
            // A null key or null content is refused with false instead of writing anything.
            try { if (key == null || content == null) return false; return writeFile(fileOf(key), content); }
            catch (Throwable ignored) { return false; }
        }
        /** 删除单个 key（正文与 .bak 都不在才算成功） */
        @JavascriptInterface public boolean remove(String key) {
            // AtomicFile.delete removes both the file and its backup; success is judged by
            // checking that neither still exists.
            try { File f = fileOf(key); new AtomicFile(f).delete(); return !f.exists() && !new File(f.getPath() + ".bak").exists(); }
            catch (Throwable ignored) { return false; }
        }
        /** 已用字节数（目录下所有文件，含 .bak；失败返回 0） */
        @JavascriptInterface public long usedBytes() {
            // Sums the lengths of every file in the folder; directories inside it would add their
            // own length values.
            try { long s = 0; File[] fs = storeDir().listFiles(); if (fs != null) for (File f : fs) s += f.length(); return s; }
            catch (Throwable ignored) { return 0; }
        }
        /** 返回存档目录绝对路径 */
        @JavascriptInterface public String storePath() {
            // Returns the empty string if the folder cannot be resolved.
            try { return storeDir().getAbsolutePath(); } catch (Throwable t) { return ""; }
        }
    }

}
