/*
 * Keeps process-wide render settings in one eagerly built singleton and in static fields, and
 * returns a new TemplateAdLoader or ViewRenderer on each call. setSdk stores the Application
 * through a weak reference, turns off the player's default network event producer and initializes
 * the player library. The other static setters change the theme, log level, template source and
 * show-time interval, each of which can be read back through a getter.
 */
package com.raldador.templatesdk.ad.api;

import android.app.Application;

import com.raldador.templatesdk.ad.impl.TemplateAdLoaderImpl;
import com.raldador.templatesdk.ad.impl.ViewRendererImpl;
import com.raldador.templatesdk.common.ThemeMapper;
import com.raldador.templatesdk.common.ThemeManager;
import com.raldador.templatesdk.re.core.Logger;
import com.raldador.templatesdk.re.video.config.PlayerConfig;
import com.raldador.templatesdk.re.video.config.PlayerLibrary;

import java.lang.ref.WeakReference;

/**
 * 模版渲染SDK，主要配置信息，模版加载器、模版解析器<br/>
 * 通过{@link #getViewRenderer()}创建一个渲染器<br/>
 */
public class RenderSDK {

    /**
     * Single instance holding the application reference and the template source. The constructor
     * is private, so this is the only instance.
     */
    public static final RenderSDK sdk = new RenderSDK();

    /**
     * 默认弱引用设置Application
     */
    private WeakReference<Application> applicationWeakReference;
    /**
     * 启用跟随系统模式
     */
    public static final int RENDER_THEME_SYSTEM = 2;

    /**
     * 启用明亮主题
     */
    public static final int RENDER_THEME_LIGHT = 0;

    /**
     * 启动深色主题
     */
    public static final int RENDER_THEME_DARK = 1;

    /**
     * 模版文件源
     */
    private TemplateFileSource templateFileSource;

    private RenderSDK() {
    }

    /**
     * 获取SDK版本
     */
    public static String VERSION() {
        return "1.1.0";
    }

    /**
     * 创建广告模版加载器<br/>
     * <p>
     * <em>
     * 具体查看{@link TemplateAdLoader}使用<br/>
     * </em>
     * </p>
     *
     * @see ViewRenderer
     */
    public static TemplateAdLoader getTemplateAdLoader() {
        // Each call builds a new loader; nothing is cached.
        return new TemplateAdLoaderImpl();
    }

    /**
     * 设置application到SDK，并初始化播放器
     */
    public static void setSdk(Application app) {
        // A null app is ignored, leaving any earlier application and player setup unchanged.
        if (app == null) return;
        RenderSDK.setApplication(app);
        // 不使用播放器默认的网络事件提供者
        PlayerConfig.setUseDefaultNetworkEventProducer(false);
        // 初始化播放器
        PlayerLibrary.init(app.getApplicationContext());
    }


    /**
     * 设置application，以弱引用保存
     */
    public static void setApplication(Application application) {
        sdk.applicationWeakReference = new WeakReference<>(application);
    }

    /**
     * 获取application
     */
    public static Application getApplication() {
        // Returns null before setApplication has run, and also once the Application has been
        // garbage collected, since only a weak reference is held.
        if(sdk.applicationWeakReference==null)return null;
        return sdk.applicationWeakReference.get();
    }

    /**
     * 获取渲染器<br/>
     */
    public static ViewRenderer getViewRenderer() {
        // Each call builds a new renderer; nothing is shared between renderers here.
        return new ViewRendererImpl();
    }

    /**
     * 设置是否打印log日志，支持Debug打印
     *
     * @param isDebug true为打开Log日志,false为关闭
     */
    public static void setDebug(boolean isDebug) {
        // true maps to LogLevel.ALL and false to OFF, with no level in between.
        Logger.setLevel(isDebug ? Logger.LogLevel.ALL : Logger.LogLevel.OFF);
    }

    /**
     * 设置当前使用的主题，传递{@link #RENDER_THEME_SYSTEM} 或者 {@link #RENDER_THEME_LIGHT}/{@link #RENDER_THEME_DARK}
     *
     * @param theme 配置主题
     */
    public static void setRenderTheme(int theme) {
        // The int is converted by ThemeMapper before it is stored on the ThemeManager singleton.
        ThemeManager.getInstance().theme = ThemeMapper.mapTheme(theme);
    }

    /**
     * 配置模版源，赋予一个TemplateFileSource实现
     */
    public static void setTemplateFileSource(TemplateFileSource source) {
        sdk.templateFileSource = source;
    }

    /**
     * 获取设置的模版源
     */
    public static TemplateFileSource getTemplateFileSource() {
        return sdk.templateFileSource;
    }

    /**
     * 设置展示时长回调的间隔时间
     */
    public static void setShowTimeUpdateTimeInterval(int interval) {
        RenderSDK.showTimeUpdateTimeInterval = interval;
    }

    /**
     * Defaults to 500. The setter stores any int without checks.
     */
    private static int showTimeUpdateTimeInterval = 500;

    /**
     * 获取展示时长回调的间隔时间
     */
    public static int getShowTimeUpdateTimeInterval() {
        return RenderSDK.showTimeUpdateTimeInterval;
    }
}
