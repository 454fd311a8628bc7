package com.dorretix.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.FrameLayout;

import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.initsdk.init.InitListener;
import com.teltalor.sdk.initsdk.init.TosinInitConfig;
import com.teltalor.sdk.initsdk.init.TosinSDK;
import com.teltalor.sdk.loadAd.PositionAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.interstitial.InterstitialAd;
import com.teltalor.sdk.loadAd.interstitial.InterstitialListener;
import com.teltalor.sdk.loadAd.interstitial.config.InterstitialConfig;
import com.teltalor.sdk.loadAd.model.AdConfig;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.NativeAdView;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoListener;
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig;
import com.teltalor.sdk.loadAd.splash.SplashAd;
import com.teltalor.sdk.loadAd.splash.SplashListener;
import com.teltalor.sdk.loadAd.splash.config.SplashConfig;
import com.teltalor.sdk.video.VideoActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import tosinserver.TosinServer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import kotlin.Unit;
import unnamed.BaseAdLoader;

/**
 * The launcher's "Tosin.*" script lines (README, "Start"): the host app's own calls of Tosin's public API on the main
 * thread, as an app that shows Tosin ads makes them. Each ad loads the code id's position through the Tosin server
 * stand-in, shows when it loaded (a splash in a container over the page) and reports each listener event; init, the
 * content video screen and the reports that reached the server are printed the same way.
 */
final class TosinCalls {
    private final Activity activity;
    private final Consumer<String> out;
    private FrameLayout container;

    TosinCalls(Activity activity, Consumer<String> out) {
        this.activity = activity;
        this.out = out;
    }

    public void splash(String codeId) {
        SplashAd ad = new SplashAd(activity, new SplashConfig.Builder().codeId(codeId).build());
        ad.loadSplash(recorder(SplashListener.class, "splash " + codeId, () -> ad.showAd(container())));
    }

    public void interstitial(String codeId) {
        InterstitialAd ad = new InterstitialAd(activity, new InterstitialConfig.Builder().codeId(codeId).build());
        ad.loadInterstitial(recorder(InterstitialListener.class, "interstitial " + codeId, () -> ad.showAd(activity)));
    }

    public void reward(String codeId) {
        RewardVideoAd ad = new RewardVideoAd(activity, new RewardVideoConfig.Builder().codeId(codeId).build());
        ad.loadRewardVideo(recorder(RewardVideoListener.class, "reward " + codeId, () -> ad.showAd(activity)));
    }

    /**
     * Tosin has no public feed ad: the feed position runs through PositionAd as the public ads do, and each native view
     * that the winning loader publishes goes on the page; its feed listener's events are reported.
     */
    public void feed(String codeId) {
        FeedPosition ad = new FeedPosition(activity, codeId);
        ad.loadFeed(error -> out.accept("tosin: feed " + codeId + " onLoadFail " + (error == null ? null : error.getError())), loader -> {
            out.accept("tosin: feed " + codeId + " onLoadSuccess ecpm=" + ad.getEcpm() + " views=" + loader.getNativeAdViews().size());
            loader.setFeedListener(recorder(AdFeedListener.class, "feed " + codeId, () -> { }));
            ViewGroup page = container();
            for (NativeAdView view : loader.getNativeAdViews()) if (view.getView() != null) page.addView(view.getView());
        });
    }

    private static final class FeedPosition extends PositionAd {
        FeedPosition(Activity activity, String codeId) {
            super(activity, new AdConfig(codeId, null, null), PostionEnum.TYPE_feed.getCode());
        }

        void loadFeed(Consumer<AdError> fail, Consumer<BaseAdLoader> success) {
            load(error -> { fail.accept(error); return Unit.INSTANCE; }, () -> { success.accept(getMAd()); return Unit.INSTANCE; });
        }
    }

    /** TosinSDK.init with an app id of the server's data file, as App does; prints the init listener's answer. */
    public void init(long appId) {
        TosinSDK.getInstance().init(activity, new TosinInitConfig.Builder().appId(appId).build(),
                recorder(InitListener.class, "init " + appId, () -> { }));
    }

    /** Starts the content video screen for a code id, as an app starts it, and prints what its container shows. */
    public void video(String codeId) throws InterruptedException {
        Intent intent = new Intent(activity, VideoActivity.class).putExtra("codeId", codeId);
        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        ViewGroup page = screen.findViewById(com.teltalor.sdk.R.id.video_container);
        for (int i = 0; i < 250 && page.getChildCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        View shown = page.getChildAt(0);
        out.accept("tosin: video " + codeId + " shows " + (shown instanceof TextView ? ((TextView) shown).getText()
                : String.valueOf(shown)) + (screen.isFinishing() ? ", finishing" : ""));
    }

    /** The reports the Tosin server stand-in received since the last call (device, request, reward). */
    public void reports() {
        for (String path : new String[]{"/addInitDeviceData", "/addRequestAdData", "/position/config/rewardCallback"}) {
            for (String body : TosinServer.received(path)) out.accept("tosin: server got " + path + " " + body);
        }
        TosinServer.clear();
    }

    private ViewGroup container() {
        if (container == null) {
            container = new FrameLayout(activity);
            activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        container.removeAllViews();
        return container;
    }

    /** A listener that reports each call as "tosin: label event args", and shows the ad on onLoadSuccess. */
    private <T> T recorder(Class<T> type, String label, Runnable show) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? proxy == args[0]
                    : m.getName().equals("hashCode") ? System.identityHashCode(proxy) : label;
            List<String> shown = new ArrayList<>();
            if (args != null) for (Object a : args) shown.add(a instanceof AdError ? ((AdError) a).getError() : String.valueOf(a));
            out.accept("tosin: " + label + " " + m.getName() + (shown.isEmpty() ? "" : " " + String.join(", ", shown)));
            if (m.getName().equals("onLoadSuccess")) show.run();
            return null;
        }));
    }
}
