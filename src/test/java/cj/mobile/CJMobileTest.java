package cj.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cj.ad.ly.R;
import cj.mobile.ad.TencentSDK;
import cj.mobile.ad.TencentSplashInitWaiter;
import cj.mobile.content.history.CJHistoryDayActivity;
import cj.mobile.content.horoscope.CJHoroscopeActivity;
import cj.mobile.content.mbti.CJMBTIActivity;
import cj.mobile.content.news.CJNewsActivity;
import cj.mobile.content.news.NewsBean;
import cj.mobile.content.news.NewsRecycleItemListener;
import cj.mobile.content.news.NewsTypeFragment;
import cj.mobile.content.oil.CJOilPriceActivity;
import cj.mobile.devserver.CJServer;
import cj.mobile.help.tobid.LYSplashAdapter;
import cj.mobile.listener.CJInitListener;
import cj.mobile.listener.CJBannerListener;
import cj.mobile.listener.CJFullListener;
import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.listener.CJRenderListener;
import cj.mobile.listener.CJVideoFlowListener;
import cj.mobile.listener.CJRewardListener;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.utils.Common;
import cj.mobile.utils.NewLoadItemListener;
import cj.mobile.utils.SPUtils;
import cj.mobile.wm.appsdkdex.WMAdSdk;
import cj.mobile.wm.appsdkdex.ads.WMAdInterstitial;
import cj.mobile.wm.common.Ilistener.XAdInterstitialListener;
import cj.mobile.wm.common.bean.WMAdSlot;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomAdnLoader;
import com.valnolix.ads.server.ValnoLixServer;
import com.windmill.sdk.custom.CustomAdnLoader;

import org.junit.Before;
import xyz.adscope.amps.ad.reward.AMPSRewardVideoAd;
import xyz.adscope.amps.ad.reward.adapter.AMPSRewardVideoAdAdapterListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The CJ library's jobs against its server stand-in and the network stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CJMobileTest {
    private CJServer server;
    private final List<String> events = new ArrayList<>();

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // the app's clock goes with the wall clock, so the ads' timers run
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void startServerAndInit() throws Exception {
        server = CJServer.shared(new File("stubs/cj-server/data"));
        if (Common.isInit) {
            // Robolectric gives each test fresh preferences; a real app keeps the saved init reply
            // that a repeat CJMobileAd.init reads back
            SPUtils.putString(RuntimeEnvironment.getApplication(), "init" + Common.appKey, CJMobileAd.successStr);
            return;
        }
        CJMobileAd.init(RuntimeEnvironment.getApplication(), "cj-example-app", new CJInitListener() {
            @Override
            public void initSuccess() {
                events.add("init");
            }

            @Override
            public void initFailed(String message) {
                events.add("initFailed " + message);
            }
        });
        waitFor(() -> !events.isEmpty());
        assertEquals("init", events.remove(0));
    }

    /** A listener of the given type that records each event's name (and an error's code). */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            events.add(method.getName() + (method.getName().contains("rror") && args != null ? " " + args[0] : ""));
            if (args != null && args.length == 1 && args[0] instanceof View && (method.getName().equals("loadSuccess") || method.getName().equals("onLoad"))) container.addView((View) args[0]);
            return null;
        });
    }

    private FrameLayout container;

    private Activity activityWithContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
        return activity;
    }

    private CJRewardListener rewardListener() {
        return new CJRewardListener() {
            public void onLoad() { events.add("onLoad"); }
            public void onError(String code, String message) { events.add("onError " + code); }
            public void onShow() { events.add("onShow"); }
            public void onClick() { events.add("onClick"); }
            public void onClose() { events.add("onClose"); }
            public void onVideoStart() { events.add("onVideoStart"); }
            public void onVideoEnd() { events.add("onVideoEnd"); }
            public void onReward(String requestId) { events.add("onReward"); }
        };
    }

    @Test
    public void aSlotTheServerDoesNotKnowReportsItsCode() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new CJRewardVideo().setMainActivity(activity).setIsPreLoad(false).setListener(rewardListener()).loadAd("no-such-slot");
        waitFor(() -> !events.isEmpty());
        assertEquals(List.of("onError CJ-3"), events);
    }

    @Test
    public void aSavedErrorReplyGivesWayToTheServersFreshInitReply() throws Exception {
        // the next launch finds an error reply that the server once gave
        SPUtils.putString(RuntimeEnvironment.getApplication(), "init" + Common.appKey, "{\"code\":2,\"message\":\"busy\"}");
        CJMobileAd.successStr = null;
        CJMobileAd.init(RuntimeEnvironment.getApplication(), Common.appKey, recorder(CJInitListener.class));
        waitFor(() -> events.contains("initSuccess"));
        assertTrue(events.toString(), events.contains("initSuccess"));
    }

    @Test
    public void theAdConfigRequestNamesTheApp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new CJRewardVideo().setMainActivity(activity).setIsPreLoad(false).setListener(rewardListener()).loadAd("reward-demo");
        waitFor(() -> !events.isEmpty());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /ad/map") && r.contains("\"reward-demo\"") && r.contains("\"appKey\":\"cj-example-app\"")));
    }

    @Test
    public void showingARewardBeforeAnyLoadReportsItsCode() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new CJRewardVideo().setMainActivity(activity).setListener(rewardListener()).showAd(activity);
        waitFor(() -> !events.isEmpty());
        assertEquals(List.of("onError CJ-10007"), events);
    }

    @Test
    public void interstitialFallsThroughAFailedNetworkToTheNextAndShows() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CJInterstitial interstitial = new CJInterstitial();
        interstitial.loadAd(activity, "interstitial-demo", new CJInterstitialListener() {
            public void onLoad() { events.add("onLoad"); }
            public void onError(String code, String message) { events.add("onError " + code); }
            public void onShow() { events.add("onShow"); }
            public void onClick() { events.add("onClick"); }
            public void onClose() { events.add("onClose"); }
        });
        waitFor(() -> !events.isEmpty());
        // the bidding entry (Kuaishou, price 900) fails on its bad slot id; GDT's waterfall entry loads
        assertEquals(List.of("onLoad"), events);
        assertTrue(interstitial.isValid());
        assertEquals(500, interstitial.getEcpm());
        waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST /rep/error") && r.contains("\"ks\"")));
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("POST /rep/error") && r.contains("\"ks\"")));
        interstitial.showAd(activity);
        waitFor(() -> events.contains("onShow"));
        assertTrue(events.toString(), events.contains("onShow"));
    }

    @Test
    public void aWmLoadWithoutItsPlugInEndsInNoAd() throws Exception {
        new WMAdSdk.Builder().setkey("k").setToken("t").build(RuntimeEnvironment.getApplication()).init(null);
        new WMAdInterstitial(new WMAdSlot.Builder().setSlotId("wm-1").builder(), recorder(XAdInterstitialListener.class)).load();
        waitFor(() -> !events.isEmpty());
        assertEquals(List.of("onNoAd"), events);
    }

    @Test
    public void oilPriceScreenListsTheServersPrices() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CJOilPriceActivity.class);
        CJOilPriceActivity activity = Robolectric.buildActivity(CJOilPriceActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
    }

    /** A list that notes each thread that adds to it. */
    private static <T> List<T> watched(List<Thread> threads) {
        return new ArrayList<T>() {
            public boolean add(T t) { threads.add(Thread.currentThread()); return super.add(t); }
            public boolean addAll(Collection<? extends T> c) { threads.add(Thread.currentThread()); return super.addAll(c); }
        };
    }

    @Test
    public void oilAndHistoryListsChangeOnlyOnTheMainThread() throws Exception {
        List<Thread> threads = new CopyOnWriteArrayList<>();
        ActivityController<CJOilPriceActivity> oil = Robolectric.buildActivity(CJOilPriceActivity.class);
        oil.get().data = watched(threads);
        ActivityController<CJHistoryDayActivity> history = Robolectric.buildActivity(CJHistoryDayActivity.class);
        history.get().data = watched(threads);
        oil.setup();
        history.setup();
        waitFor(() -> oil.get().adapter.getCount() == 2 && history.get().adapter.getCount() == 2);
        assertEquals(List.of(2, 2), List.of(oil.get().adapter.getCount(), history.get().adapter.getCount()));
        assertTrue(threads.toString(), threads.stream().allMatch(t -> t == Looper.getMainLooper().getThread()));
    }

    /** Whether the CJ server has had a reward callback for the user. */
    private BooleanSupplier rewardCreditedTo(String user) {
        return () -> server.requests().stream().anyMatch(r -> r.startsWith("POST /rewards/callback") && r.contains("\"user_id\":\"" + user + "\""));
    }

    @Test
    public void aRewardTappedBeforeItsAdIsReadyIsCreditedToTheScreensUser() throws Exception {
        for (Class<? extends Activity> type : List.of(CJOilPriceActivity.class, CJHistoryDayActivity.class)) {
            String user = type.getSimpleName();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("rewardId", "reward-csj").putExtra("userId", user);
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            screen.findViewById(R.id.tv_reward).performClick();
            waitFor(rewardCreditedTo(user));
            assertTrue(rewardCreditedTo(user).getAsBoolean());
        }
        // the quiz asks for a reward on an answer
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CJMBTIActivity.class).putExtra("rewardId", "reward-csj").putExtra("userId", "quiz-user");
        Robolectric.buildActivity(CJMBTIActivity.class, intent).setup().get().showReward(0, "a");
        waitFor(rewardCreditedTo("quiz-user"));
        assertTrue(rewardCreditedTo("quiz-user").getAsBoolean());
    }

    @Test
    public void theAmpsHostRunsTheCjRewardAdapterNamedInItsSettings() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AMPSRewardVideoAd ad = new AMPSRewardVideoAd(activity, "amps-reward", new AMPSRewardVideoAdAdapterListener() {
            public void onAdLoad() { events.add("onAdLoad"); }
            public void onAdFailed(String code, String message) { events.add("onAdFailed " + code); }
            public void onAdShow() { events.add("onAdShow"); }
            public void onAdClicked() { events.add("onAdClicked"); }
            public void onAdDismiss() { events.add("onAdDismiss"); }
            public void onRewardArrived(boolean verified, int amount, Object extra) { events.add("onRewardArrived " + verified); }
        });
        ad.loadAd();
        waitFor(() -> !events.isEmpty());
        assertEquals(List.of("onAdLoad"), events);
        assertTrue(ad.isReady());
        ad.show(activity);
        waitFor(() -> events.contains("onAdDismiss"));
        assertEquals(List.of("onAdLoad", "onAdShow", "onRewardArrived true", "onAdDismiss"), events);
    }

    @Test
    public void aGdtRenderSplashLoadWithoutAContextReportsAnError() throws Exception {
        new TencentSDK().loadSplashRender(null, "splash-demo", "gdt-render-1", "r1", recorder(CJSplashListener.class), recorder(NewLoadItemListener.class));
        waitFor(() -> !events.isEmpty());
        assertEquals(List.of("onError gdt"), events);
    }

    @Test
    public void aGdtSplashLoadIsNotEndedByTheTimeoutTheInitWaiterQueuedForTheLoadBefore() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TencentSDK gdt = new TencentSDK();
        gdt.context = activity;
        new TencentSplashInitWaiter(gdt, "gdt-splash-1", activity, "splash-demo", "r1", recorder(CJSplashListener.class), recorder(NewLoadItemListener.class)).run();
        waitFor(() -> !events.isEmpty());
        // the next load starts while the first one's timeout is still queued, and is answered after it is due
        ShadowSystemClock.advanceBy(Duration.ofMillis(Common.singleTimeOut));
        gdt.loadSplashTemp(activity, "splash-demo", "gdt-splash-1", "r2", recorder(CJSplashListener.class), recorder(NewLoadItemListener.class));
        waitFor(() -> events.size() > 1);
        assertEquals(List.of("onLoad", "onLoad"), events);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void theToBidSplashAdapterAsksForItsContainersSizeInPixels() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout box = new FrameLayout(activity);
        box.layout(0, 0, 1080, 1920);
        List<Integer> size = new ArrayList<>();
        LYSplashAdapter adapter = new LYSplashAdapter();
        adapter.splash = new CJSplash() {
            @Override
            public void loadAd(Context context, String posId, int width, int height, CJSplashListener listener) {
                size.add(width);
                size.add(height);
            }
        };
        adapter.loadAd(activity, box, new HashMap<>(), Map.of("placementId", "splash-demo"));
        assertEquals(List.of(1080, 1920), size);
    }

    @Test
    public void splashLoadsThroughGdtAndShowsInTheContainer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        CJSplash splash = new CJSplash();
        splash.loadAd(activity, "splash-demo", 1080, 1920, new CJSplashListener() {
            public void onLoad() { events.add("onLoad"); }
            public void onError(String code, String message) { events.add("onError " + code); }
            public void onShow() { events.add("onShow"); }
            public void onClick() { events.add("onClick"); }
            public void onClose() { events.add("onClose"); }
        });
        waitFor(() -> !events.isEmpty());
        assertEquals(List.of("onLoad"), events);
        splash.showAd(activity, container);
        waitFor(() -> events.contains("onClose"));
        // GDT's stand-in puts its view in the container, counts down and dismisses itself
        assertEquals(List.of("onLoad", "onShow", "onClose"), events);
    }


    @Test
    public void rewardVideoLoadsAndRewardsThroughCsj() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CJRewardVideo reward = new CJRewardVideo().setMainActivity(activity).setUserId("u1").setIsPreLoad(false).setListener(rewardListener());
        reward.loadAd("reward-csj");
        waitFor(() -> !events.isEmpty());
        assertEquals(List.of("onLoad"), events);
        reward.showAd(activity);
        waitFor(() -> events.contains("onClose") && server.requests().stream().anyMatch(r -> r.startsWith("POST /rewards/callback") && r.contains("reward-csj")));
        assertTrue(events.toString(), events.containsAll(List.of("onShow", "onReward", "onClose")));
        // the reward reaches the server, signed, with the user
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /rewards/callback") && r.contains("reward-csj") && r.contains("\"user_id\":\"u1\"")));
    }

    @Test
    public void rewardThroughTheBuiltFanweiSdkPlays() throws Exception {
        Activity activity = activityWithContainer();
        CJRewardVideo reward = new CJRewardVideo().setMainActivity(activity).setIsPreLoad(false).setListener(rewardListener());
        reward.loadAd("reward-fw");
        waitFor(() -> !events.isEmpty());
        assertEquals(List.of("onLoad"), events);
        reward.showAd(activity);
        waitFor(() -> events.contains("onVideoStart"));
        assertEquals(List.of("onLoad", "onShow", "onVideoStart"), events);
    }

    @Test
    public void bannerNativeExpressAndFlowPutTheNetworksViewUp() throws Exception {
        Activity activity = activityWithContainer();
        CJBanner banner = new CJBanner();
        banner.loadAd(activity, "banner-zy", 640, 100, recorder(CJBannerListener.class));
        waitFor(() -> events.contains("onLoad"));
        banner.showAd(container);
        waitFor(() -> events.contains("onShow"));
        assertEquals(List.of("onLoad", "onShow"), events);

        events.clear();
        new CJNativeExpress().loadAd(activity, 640, 0, "native-hx", recorder(CJNativeExpressListener.class));
        waitFor(() -> events.contains("onShow"));
        assertEquals(List.of("loadSuccess", "onShow"), events);

        events.clear();
        new CJVideoFlow().loadAd(activity, "flow-csj", 720, 1280, recorder(CJVideoFlowListener.class));
        waitFor(() -> events.contains("onShow"));
        assertEquals(List.of("onLoad", "onShow"), events.subList(0, 2));
    }

    @Test
    public void nativeExpressSkipsAnEntryWithoutAnIdAndLoadsTheNext() throws Exception {
        Activity activity = activityWithContainer();
        new CJNativeExpress().loadAd(activity, 640, 0, "native-skip", recorder(CJNativeExpressListener.class));
        waitFor(() -> events.contains("onShow"));
        assertEquals(List.of("loadSuccess", "onShow"), events);
    }

    @Test
    public void selfRenderAndFullScreenLoadThroughTheirNetworks() throws Exception {
        Activity activity = activityWithContainer();
        CJRenderNative render = new CJRenderNative();
        render.loadAd(activity, "render-jt", recorder(CJRenderListener.class));
        waitFor(() -> !events.isEmpty());
        assertEquals(List.of("onLoad"), events);
        assertEquals("ValnoLix ad jt-render-1", render.getRenderAdInfo().getTitle());

        events.clear();
        CJFullScreenVideo full = new CJFullScreenVideo();
        full.loadAd(activity, "full-csj", recorder(CJFullListener.class));
        waitFor(() -> !events.isEmpty());
        full.showAd(activity);
        waitFor(() -> events.contains("onClose"));
        assertEquals(List.of("onLoad", "onShow"), events.subList(0, 2));
        assertTrue(events.toString(), events.contains("onClose"));

        events.clear();
        CJFullScreenVideo ks = new CJFullScreenVideo();
        ks.loadAd(activity, "full-ks", recorder(CJFullListener.class));
        waitFor(() -> !events.isEmpty());
        ks.showAd(activity);
        waitFor(() -> events.contains("onClose"));
        assertEquals(List.of("onLoad", "onShow", "onVideoStart", "onVideoEnd", "onClose"), events);
    }

    @Test
    public void interstitialThroughTheBuiltValnoLixSdkAndItsServer() throws Exception {
        ValnoLixServer.start();
        Activity activity = activityWithContainer();
        CJInterstitial interstitial = new CJInterstitial();
        interstitial.loadAd(activity, "interstitial-jt", recorder(CJInterstitialListener.class));
        waitFor(() -> !events.isEmpty());
        assertEquals(List.of("onLoad"), events);
        interstitial.showAd(activity);
        waitFor(() -> events.contains("onShow"));
        assertEquals(List.of("onLoad", "onShow"), events);
    }

    @Test
    public void newsAndHistoryScreensListTheServersData() throws Exception {
        CJNewsActivity news = Robolectric.buildActivity(CJNewsActivity.class).setup().get();
        RecyclerView articles = news.findViewById(R.id.rv_news);
        waitFor(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() == 3);
        assertEquals(3, articles.getAdapter().getItemCount());

        CJHistoryDayActivity history = Robolectric.buildActivity(CJHistoryDayActivity.class).setup().get();
        ListView days = history.findViewById(R.id.lv);
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getCount() == 2);
        assertEquals(2, days.getAdapter().getCount());
    }

    /** A news list in its own screen, whose rows' list records the thread that adds each page. */
    private NewsTypeFragment newsList(String nativeExpressId, List<Thread> pageThreads) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsTypeFragment fragment = new NewsTypeFragment().setData(activity, "top", nativeExpressId, new NewsRecycleItemListener() {
            public void itemClick(NewsBean bean) { }
            public void callBack(int position) { }
            public void onScroll() { }
        });
        fragment.data = watched(pageThreads);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void aNewsPageIsAddedToTheListOnTheMainThread() throws Exception {
        List<Thread> pageThreads = new ArrayList<>();
        newsList(null, pageThreads);
        waitFor(() -> !pageThreads.isEmpty());
        assertEquals(List.of(Looper.getMainLooper().getThread()), pageThreads);
    }

    @Test
    public void anAdPlacedBetweenNewsRowsIsReportedAsInserted() throws Exception {
        NewsTypeFragment fragment = newsList("native-hx", new ArrayList<>());
        // the row width that the adapter reports once a row is laid out
        fragment.width = 640;
        fragment.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onItemRangeInserted(int start, int count) { events.add("inserted " + start + " " + count); }
            public void onItemRangeChanged(int start, int count) { events.add("changed " + start + " " + count); }
        });
        waitFor(() -> fragment.data.size() == 4);
        // the server's three rows, then the ad after the third
        assertTrue(fragment.data.get(3).getAd() != null);
        assertEquals("inserted 3 1", events.get(events.size() - 1));
    }

    @Test
    public void theHoroscopeBannerIsRequestedAtItsLaidOutWidth() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CJHoroscopeActivity.class).putExtra("bannerId", "banner-jy");
        CJHoroscopeActivity activity = Robolectric.buildActivity(CJHoroscopeActivity.class, intent).setup().get();
        waitFor(() -> activity.cjBanner.width > 0);
        assertEquals(activity.fl_banenr.getWidth(), activity.cjBanner.width);
        assertTrue(activity.cjBanner.width > 0);
    }

    @Test
    public void aHoroscopeRewardLoadedOnTapIsCreditedToTheUser() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CJHoroscopeActivity.class)
                .putExtra("rewardId", "reward-csj").putExtra("userId", "u-horoscope");
        CJHoroscopeActivity activity = Robolectric.buildActivity(CJHoroscopeActivity.class, intent).setup().get();
        // no reward ad is ready yet: the tap loads one and plays it when it has loaded
        activity.gv_dial.performItemClick(null, 0, 0);
        waitFor(rewardCreditedTo("u-horoscope"));
        assertTrue(rewardCreditedTo("u-horoscope").getAsBoolean());
    }

    @Test
    public void theGroMoreToBidAndTopOnHostsRunTheCjRewardAdapters() throws Exception {
        Activity activity = activityWithContainer();
        MediationCustomAdnLoader gromore = MediationCustomAdnLoader.load(activity, new AdSlot.Builder().setCodeId("gm_cj_reward").build(), events::add);
        waitFor(() -> !events.isEmpty());
        gromore.show(activity, container);
        waitFor(() -> events.contains("closed"));
        assertEquals(List.of("loaded", "show", "video complete", "reward true null", "closed"), events);

        events.clear();
        CustomAdnLoader tobid = CustomAdnLoader.load(activity, "tb_cj_reward", null, container, events::add);
        waitFor(() -> !events.isEmpty());
        tobid.show(activity, container);
        waitFor(() -> events.contains("closed"));
        assertEquals(List.of("loaded", "show", "video complete", "reward true", "closed"), events);

        events.clear();
        ATRewardVideoAd topon = new ATRewardVideoAd(activity, "cj_topon_reward");
        topon.setLocalExtra(Map.of("user_id", "u1"));
        topon.setAdListener(recorder(ATRewardVideoListener.class));
        topon.load();
        waitFor(() -> !events.isEmpty());
        topon.show(activity);
        waitFor(() -> events.contains("onRewardedVideoAdClosed"));
        assertEquals(List.of("onRewardedVideoAdLoaded", "onRewardedVideoAdPlayStart", "onRewardedVideoAdPlayEnd", "onReward", "onRewardedVideoAdClosed"), events);
    }

    @Test
    public void aBidAboveItsFloorAndTheWaterfallWinsElseTheWaterfallDoes() throws Exception {
        Activity activity = activityWithContainer();
        try {
            // HuiX bids 900 over its floor of 300 and GDT's waterfall price of 500
            System.setProperty("hx.ecpm", "900");
            CJRewardVideo won = new CJRewardVideo().setMainActivity(activity).setIsPreLoad(false).setListener(rewardListener());
            won.loadAd("reward-bid");
            waitFor(() -> !events.isEmpty());
            assertEquals(List.of("onLoad"), events);
            assertEquals("hx", won.getAdType());

            // a bid under its floor is dropped: GDT serves
            events.clear();
            System.setProperty("hx.ecpm", "100");
            CJRewardVideo lost = new CJRewardVideo().setMainActivity(activity).setIsPreLoad(false).setListener(rewardListener());
            lost.loadAd("reward-bid");
            waitFor(() -> !events.isEmpty());
            assertEquals(List.of("onLoad"), events);
            assertEquals("gdt", lost.getAdType());
        } finally {
            System.clearProperty("hx.ecpm");
        }
    }
}
