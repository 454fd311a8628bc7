package com.fl.saas.s2s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.fl.saas.adx.server.FLAdService;
import com.windmill.sdk.custom.CustomAdnLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** FL's ToBid adapters inside the ToBid host stand-in, which loads them from its settings file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FLToBidTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    private CustomAdnLoader load(String placement, Map<String, Object> localExtra) {
        events.clear();
        CustomAdnLoader loader = CustomAdnLoader.load(activity, placement, localExtra, container, events::add);
        System.out.println(placement + " load: " + events);
        return loader;
    }

    private void show(String placement, CustomAdnLoader loader) {
        events.clear();
        loader.show(activity, container);
        System.out.println(placement + " show: " + events);
    }

    @Test
    public void rewardWithServerCheckAndWin() {
        Map<String, Object> local = new HashMap<>();
        local.put("userId", "u1");
        CustomAdnLoader loader = load("tb_fl_reward", local);
        assertEquals(List.of("loaded bid=1500"), events);
        loader.notifyBidding(true, "15.9");
        assertEquals("fl_reward_1 win 15/0", last(FLAdService.notices()));
        show("tb_fl_reward", loader);
        assertEquals(4, events.size());
        assertEquals(List.of("show", "video complete"), events.subList(0, 2));
        assertTrue(events.get(2).startsWith("reward true {transID="));
        assertEquals("closed", events.get(3));
    }

    @Test
    public void interstitialAndSplashWithLoss() {
        CustomAdnLoader inter = load("tb_fl_inter", null);
        assertEquals(List.of("loaded bid=1200"), events);
        inter.notifyBidding(false, "20");
        assertEquals("fl_inter_1 loss 20/0", last(FLAdService.notices()));
        show("tb_fl_inter", inter);
        assertEquals(List.of("show", "closed"), events);

        Map<String, Object> local = new HashMap<>();
        local.put("ad_key_height", "abc");
        CustomAdnLoader splash = load("tb_fl_splash", local);
        assertEquals(List.of("loaded bid=900"), events);
        show("tb_fl_splash", splash);
        assertEquals(List.of("show", "closed"), events);
    }

    @Test
    public void bannerAndNative() {
        CustomAdnLoader banner = load("tb_fl_banner", null);
        assertEquals(List.of("loaded"), events);
        show("tb_fl_banner", banner);
        assertEquals(List.of("show"), events);
        events.clear();
        container.getChildAt(0).performClick();
        assertEquals(List.of("click"), events);

        container.removeAllViews();
        CustomAdnLoader nat = load("tb_fl_native", null);
        assertEquals(List.of("loaded bid=800"), events);
        nat.notifyBidding(true, "8.5");
        assertEquals("fl_native_1 win 8/0", last(FLAdService.notices()));
        show("tb_fl_native", nat);
        assertEquals(List.of("show"), events);
        View rendered = ((FrameLayout) ((FrameLayout) container.getChildAt(0)).getChildAt(0)).getChildAt(0);
        rendered.performClick();
        assertEquals(List.of("show", "click"), events);
    }

    @Test
    public void emptySlotIsRefused() {
        CustomAdnLoader loader = load("tb_fl_empty", null);
        assertEquals(List.of("load failed " + FLAdService.ERROR_EMPTY_KEY + " empty ad key"), events);
        show("tb_fl_empty", loader);
        assertEquals(List.of(), events);
    }

    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }
}
