package com.valnolix.ads.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.valnolix.ads.common.cryptor.StringEncryptor;

/**
 * UserAgent 管理助手
 *
 * <p>负责获取、缓存和刷新 HTTP 请求使用的 User-Agent 字符串。
 * UA 值经 {@link StringEncryptor} 编码后持久化于 SharedPreferences，
 * 有效期为 {@code 2 × 24 × 3600 × 1000} ms（48 小时），过期后才会重新获取。</p>
 *
 * <h3>获取方式</h3>
 * <ul>
 *   <li><b>WebSettings.getDefaultUserAgent</b> — 无需创建 WebView 实例</li>
 *   <li><b>WebView.getSettings().getUserAgentString()</b> — 通过创建一个临时 WebView 实例获取 UA</li>
 * </ul>
 * <p>两种方式获取失败时均降级到系统属性 {@code http.agent}。</p>
 *
 * <h3>线程安全策略</h3>
 * <ul>
 *   <li>单例获取采用双重检查锁定模式，锁为 {@code UserAgentHelper.class}</li>
 *   <li>{@link #refreshUserAgentFromSystem(UserAgentHelper, Context)} 和
 *       {@link #refreshUserAgentFromWebView(UserAgentHelper, Context)} 并发调用时只会重复写入相同数据</li>
 * </ul>
 */
public final class UserAgentHelper {

    /** 单例实例 */
    public static UserAgentHelper instance;

    /** 当前获取到的 UserAgent 字符串，可能为 null */
    public volatile String userAgent;

    /**
     * 获取 UserAgentHelper 单例实例
     *
     * <p>双重检查锁定：两级 null 检查，锁为类对象，
     * 整个应用生命周期内仅创建一个实例。</p>
     *
     * @return 全局唯一的 UserAgentHelper 实例
     */
    public static UserAgentHelper getInstance() {
        // 第一检查：无锁快速路径
        if (null == instance) {
            // 同步块锁的是 UserAgentHelper 类对象（UserAgentHelper.class），不是 instance
            synchronized (UserAgentHelper.class) {
                // 第二检查：防止多线程重复创建
                if (null == instance) {
                    instance = new UserAgentHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 无 WebView 方式刷新 UserAgent
     *
     * <p>使用 {@link WebSettings#getDefaultUserAgent(Context)} 直接获取系统 WebView 的默认 UA，
     * 不需要创建 WebView 实例。</p>
     *
     * <p>缓存未过期时直接从 SharedPreferences 读取；否则重新获取并同步写入。
     * 最终得到的值为空时，在主线程执行 {@link WebViewUserAgentTask}。</p>
     *
     * @param helper  UserAgentHelper 实例
     * @param context 用于获取 WebSettings 和操作 SharedPreferences 的上下文
     */
    public static void refreshUserAgentFromSystem(final UserAgentHelper helper, final Context context) {
        String uAgent = "";
        // Fresh means a non-empty encoded value stored less than 48 hours ago.
        boolean hasFreshUA = hasFreshUserAgent(context);
        if (hasFreshUA) {
            // 缓存有效，直接从 SharedPreferences 读编码值
            SharedPreferences sp = context.getSharedPreferences("valnolix_sp", Context.MODE_PRIVATE);
            uAgent = sp.getString("userAgent_encode", "");
            helper.userAgent = StringEncryptor.decode(uAgent);
        } else {
            // 需要重新获取并存储
            try {
                // WebSettings.getDefaultUserAgent 直接返回系统 WebView 默认 UA，无需 new WebView()
                String defaultUA = WebSettings.getDefaultUserAgent(context);
                // 某些设备可能返回 null 或空串，降级到系统属性 http.agent
                if (StringUtils.isEmpty(defaultUA)) {
                    // This can still be empty or null, in which case the WebView path below is
                    // tried.
                    defaultUA = System.getProperty("http.agent");
                }
                helper.userAgent = defaultUA;
                String uAgentEncode = StringEncryptor.encode(defaultUA);
                // 同步写入 UA 编码值和更新时间
                SharedPreferences.Editor editor = context.getSharedPreferences("valnolix_sp", Context.MODE_PRIVATE)
                        .edit();
                // The value and its timestamp are two separate synchronous commits, with the value
                // written first.
                editor.putString("userAgent_encode", uAgentEncode);
                editor.commit();
                long nowTime = System.currentTimeMillis();
                // 记录本次刷新的时间戳，供 hasFreshUserAgent 判断是否过期
                SharedPreferences.Editor editor2 = context.getSharedPreferences("valnolix_sp", Context.MODE_PRIVATE)
                        .edit();
                editor2.putLong("updateUserAgentTime", nowTime);
                editor2.commit();
                uAgent = defaultUA;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // uAgent 为空（缓存值为空或获取失败）时，投递到主线程执行 WebViewUserAgentTask
        if (StringUtils.isEmpty(uAgent)) {
            WebViewUserAgentTask runnable = new WebViewUserAgentTask(helper, context);
            // Posted to the main thread because the fallback constructs a WebView.
            MainThread.handler.post(runnable);
        }
    }

    /**
     * 有 WebView 实例方式刷新 UserAgent
     *
     * <p>通过创建一个临时的 {@link WebView} 实例，
     * 再从其 {@link WebSettings#getUserAgentString()} 获取 UA。
     * 创建 WebView 需要在主线程中执行。</p>
     *
     * <p>UA 为空时的降级策略：
     * 使用 {@link System#getProperty(String)} 获取属性 {@code http.agent}。</p>
     *
     * @param helper  UserAgentHelper 实例
     * @param context 用于创建 WebView 和操作 SharedPreferences 的上下文
     */
    public static void refreshUserAgentFromWebView(final UserAgentHelper helper, final Context context) {
        // The freshness test is repeated here, so a refresh done meanwhile by the system path
        // skips creating a WebView.
        if (!hasFreshUserAgent(context)) {
            // 缓存无效或不存在，需要重新获取
            try {
                // Constructing a WebView is why callers run this method on the main thread.
                WebView webView = new WebView(context);
                WebSettings webSettings = webView.getSettings();
                String userAgentString = webSettings.getUserAgentString();
                webView.destroy();
                // UA 可能为 null 或空，降级到系统属性
                if (StringUtils.isEmpty(userAgentString)) {
                    userAgentString = System.getProperty("http.agent");
                }
                helper.userAgent = userAgentString;
                String uAgentEncode = StringEncryptor.encode(userAgentString);
                // 同步写入编码值和更新时间
                SharedPreferences.Editor editor = context.getSharedPreferences("valnolix_sp", Context.MODE_PRIVATE)
                        .edit();
                editor.putString("userAgent_encode", uAgentEncode);
                editor.commit();
                long nowTime = System.currentTimeMillis();
                // 记录刷新时间戳，48 小时后过期
                SharedPreferences.Editor editor2 = context.getSharedPreferences("valnolix_sp", Context.MODE_PRIVATE)
                        .edit();
                editor2.putLong("updateUserAgentTime", nowTime);
                editor2.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查本地 UserAgent 缓存是否有效
     *
     * <p>判断标准（两个条件同时满足才认为有效）：</p>
     * <ol>
     *   <li>SharedPreferences 中存在 UA 编码值且非空</li>
     *   <li>距上次更新时间不超过 48 小时（{@code 2 * 24 * 3600 * 1000} ms）</li>
     * </ol>
     *
     * @param context 用于访问 SharedPreferences 的上下文
     * @return true 表示有有效的 UA 缓存，无需刷新；false 表示需要重新获取
     */
    public static boolean hasFreshUserAgent(Context context) {
        // 条件1：SharedPreferences 中存在且非空的编码 UA
        boolean hasAttr = !TextUtils.isEmpty(context.getSharedPreferences("valnolix_sp", Context.MODE_PRIVATE)
                .getString("userAgent_encode", ""));
        // 条件2：距上次刷新的时间差 < 48 小时
        boolean notOutTime = System.currentTimeMillis()
                - context.getSharedPreferences("valnolix_sp", Context.MODE_PRIVATE)
                .getLong("updateUserAgentTime", 0L)
                < 2 * 24 * 3600 * 1000;
        // 2 * 24 * 3600 * 1000 = 172,800,000 ms, which is within int range. A missing timestamp
        // reads as 0 and is always stale. A clock set back before the stored time gives a negative
        // difference, which counts as fresh.
        return hasAttr && notOutTime;
    }
}
