package com.dorretix.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.initsdk.init.InitListener;
import com.teltalor.sdk.initsdk.init.TosinInitConfig;
import com.teltalor.sdk.initsdk.init.TosinSDK;
import com.teltalor.sdk.loadAd.PositionAd;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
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
import com.teltalor.sdk.loadAd.videodjx.DramaHost;
import com.teltalor.sdk.video.VideoActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import tosinserver.TosinServer;

import unnamed.AdActionListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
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

    /** A banner position (Tosin has no public banner ad), run as a feed one: the winner shows its banner on the page. */
    public void banner(String codeId) {
        FeedPosition ad = new FeedPosition(activity, codeId, PostionEnum.TYPE_banner.getCode());
        ad.loadFeed(error -> out.accept("tosin: banner " + codeId + " onLoadFail " + (error == null ? null : error.getError())), loader -> {
            out.accept("tosin: banner " + codeId + " onLoadSuccess ecpm=" + ad.getEcpm());
            loader.setAdListener(recorder(AdActionListener.class, "banner " + codeId, () -> { }));
            loader.setViewGroup(container());
            loader.setShowActivity(activity);
            loader.show();
        });
    }

    /** Taps the ad that the last call put up in the container (its first view that takes clicks), as a user does. */
    public void click() {
        View v = clickable(container);
        out.accept("tosin: click " + (v == null ? "no ad view" : v.getClass().getSimpleName() + " " + v.performClick()));
    }

    /** Taps (touch down, up) the view on the screen that shows this text, the one put up last (e.g. a video's close button), in any window; "#name" taps the view of that id instead. */
    public void click(String text) {
        List<View> found = new ArrayList<>();
        // every window on the screen, the ad's own screens and dialogs among them, the newest last
        List<View> windows = org.robolectric.util.ReflectionHelpers.callInstanceMethod(
                android.view.WindowManagerGlobal.getInstance(), "getWindowViews");
        for (View root : windows) shown(root, text, found);
        View v = found.isEmpty() ? null : found.get(found.size() - 1);
        if (v == null) {
            out.accept("tosin: click \"" + text + "\" not on the screen");
            return;
        }
        long t = android.os.SystemClock.uptimeMillis();
        boolean down = v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        boolean up = v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        out.accept("tosin: click \"" + text + "\" " + (down && up));
    }

    private static void shown(View v, String text, List<View> found) {
        boolean named = text.startsWith("#") && v.getId() != View.NO_ID
                && text.substring(1).equals(v.getResources().getResourceEntryName(v.getId()));
        if ((named || v instanceof TextView && text.contentEquals(((TextView) v).getText())) && v.isShown()) found.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            shown(((ViewGroup) v).getChildAt(i), text, found);
    }

    private static View clickable(View v) {
        if (v == null || v.hasOnClickListeners()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = clickable(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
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

    /** A draw video position, run as a feed one: each video view of the winner goes on the page; its draw listener's events are reported. */
    public void draw(String codeId) {
        FeedPosition ad = new FeedPosition(activity, codeId, PostionEnum.TYPE_draw.getCode());
        ad.loadFeed(error -> out.accept("tosin: draw " + codeId + " onLoadFail " + (error == null ? null : error.getError())), loader -> {
            out.accept("tosin: draw " + codeId + " onLoadSuccess ecpm=" + ad.getEcpm() + " views=" + loader.getNativeAdViews().size());
            loader.setDrawListener(recorder(AdDrawListener.class, "draw " + codeId, () -> { }));
            ViewGroup page = container();
            for (NativeAdView view : loader.getNativeAdViews()) if (view.getView() != null) page.addView(view.getView());
        });
    }

    private static final class FeedPosition extends PositionAd {
        FeedPosition(Activity activity, String codeId) {
            this(activity, codeId, PostionEnum.TYPE_feed.getCode());
        }

        FeedPosition(Activity activity, String codeId, int positionType) {
            super(activity, new AdConfig(codeId, null, null), positionType);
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

    /**
     * The short drama (LoadDjxVideo) with the app's DJX config (its app id): the drama list, then the drama at row,
     * then (episode above 1) that episode from the page's episode list; a locked one asks for a reward ad of codeId.
     */
    public void drama(String djxAppId, String codeId, int row, int episode) {
        DramaHost host = new DramaHost(Robolectric.buildActivity(FragmentActivity.class).setup().get(), codeId);
        host.open(false, "{\"app_id\":\"" + djxAppId + "\"}");
        if (dramaEvents(host)) return;
        out.accept("tosin: drama list shows " + host.shown());
        host.tapDrama(row);
        dramaEvents(host);
        if (episode > 1) {
            host.tapEpisode(episode);
            dramaEvents(host);
        }
        out.accept("tosin: drama page shows " + host.shown());
    }

    /**
     * The short drama's feed (LoadDjxVideo with isDraw): what its page shows and plays; then, after the 30 s of
     * watching that its reward widget counts, a tap on the widget, whose reward ad is one of codeId; then a tap on
     * the page's "观看完整短剧", which opens the drama's page.
     */
    public void dramaFeed(String djxAppId, String codeId) {
        DramaHost host = new DramaHost(Robolectric.buildActivity(FragmentActivity.class).setup().get(), codeId);
        host.open(true, "{\"app_id\":\"" + djxAppId + "\"}");
        if (dramaEvents(host)) return;
        out.accept("tosin: drama feed shows " + host.shown());
        host.tapRewardWidget(30_000L);
        dramaEvents(host);
        host.tapWholeDrama();
        dramaEvents(host);
        out.accept("tosin: drama page shows " + host.shown());
    }

    /** Prints the drama listener's events so far; true when the load failed. */
    private boolean dramaEvents(DramaHost host) {
        host.events.forEach(e -> out.accept("tosin: drama " + e));
        boolean failed = host.events.stream().anyMatch(e -> e.startsWith("loadError"));
        host.events.clear();
        return failed;
    }

    /** The reports the Tosin server stand-in received since the last call (device, request, reward). */
    public void reports() {
        for (String path : new String[]{"/addInitDeviceData", "/addRequestAdData", "/position/config/rewardCallback"}) {
            for (String body : TosinServer.received(path)) out.accept("tosin: server got " + path + " " + body);
        }
        TosinServer.clear();
    }

    /** The launcher's one ad container over the page, emptied for the next ad (the Host lines use it too). */
    ViewGroup container() {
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
        return listener(type, label, (event, args) -> {
            List<String> shown = new ArrayList<>();
            if (args != null) for (Object a : args) shown.add(a instanceof AdError ? ((AdError) a).getError() : String.valueOf(a));
            out.accept("tosin: " + label + " " + event + (shown.isEmpty() ? "" : " " + String.join(", ", shown)));
            if (event.equals("onLoadSuccess")) show.run();
        });
    }

    /** A listener of an interface that hands each call (its method's name, its arguments) to onCall. */
    static <T> T listener(Class<T> type, String label, BiConsumer<String, Object[]> onCall) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? proxy == args[0]
                    : m.getName().equals("hashCode") ? System.identityHashCode(proxy) : label;
            onCall.accept(m.getName(), args);
            return null;
        }));
    }
}
