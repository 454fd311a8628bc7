package com.raldador.templatesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raldador.templatesdk.ad.api.BaseAdViewHolder;
import com.raldador.templatesdk.ad.api.RenderSDK;
import com.seldenix.ssp.ad.core.template.EventDispatcher;
import com.seldenix.ssp.ad.core.template.TemplateEvent;
import com.seldenix.ssp.ad.core.template.TemplateListeners;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A template rendered by the renderers; its clicks reach seldenix's listeners through EventDispatcher. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplateRenderTest {
    private static final String TEMPLATE = "{\"components\": ["
            + "{\"class\": \"image\", \"name\": \"mainImage\", \"layout\": {\"size\": [1, 0.5]}},"
            + "{\"class\": \"cta\", \"name\": \"cta\", \"style\": \"plain\", \"content\": \"立即下载\", \"clickable\": true,"
            + " \"layout\": {\"anchor\": [0.5, 1], \"size\": [0.8, 0.1]}},"
            + "{\"class\": \"close\", \"name\": \"close\", \"style\": \"text\", \"content\": \"关闭\", \"clickable\": true,"
            + " \"layout\": {\"anchor\": [1, 0], \"size\": [0.1, 0.05]}},"
            + "{\"class\": \"mute\", \"name\": \"mute\", \"layout\": {\"size\": [0.1, 0.1]}},"
            + "{\"class\": \"image\", \"name\": \"appIcon\", \"layout\": {\"size\": [2, 0.1]}}"
            + "]}";

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void renderedTemplateReportsClicksToSeldenix() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseAdViewHolder holder = RenderSDK.getViewRenderer().render(activity, TEMPLATE, 600, 1000);
        activity.setContentView(holder.getRootView());
        assertEquals(600, holder.getMainImageView().getLayoutParams().width);
        assertEquals(480, holder.getCallToActionView().getLayoutParams().width);
        assertNull("a dynamic size above 1 leaves the component out", holder.getAppIconImageView());
        List<String> got = new ArrayList<>();
        EventDispatcher dispatcher = new EventDispatcher();
        dispatcher.clickListener = new TemplateListeners.ElementListener() {
            public void onElementAction(String name, Point down, Point up, Bundle b) { got.add("action " + name); }
            public void onClose(Bundle b) { got.add("close"); }
            public void onSkip(Bundle b) { got.add("skip"); }
            public void onSixElements(Map<String, String> m) { got.add("six"); }
            public void onMuteChanged(boolean muted) { got.add("mute " + muted); }
            public void onReplay() { got.add("replay"); }
        };
        holder.setActionListener(false, activity, (type, name, bundle) ->
                dispatcher.dispatchEvent(TemplateEvent.create(type, name, bundle)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(holder.getCallToActionView());
        tap(holder.getCloseView());
        tap(holder.getSoundControlView());
        assertEquals("关闭", ((TextView) holder.getCloseView()).getText().toString());
        assertEquals(List.of("action cta", "close", "mute true"), got);
    }

    @Test
    public void offsetsAtTheEndOrBottomCountBackward() throws Exception {
        BaseAdViewHolder holder = RenderSDK.getViewRenderer().render(RuntimeEnvironment.getApplication(),
                "{\"components\": [{\"class\": \"close\", \"name\": \"close\", \"style\": \"text\", \"layout\":"
                        + " {\"anchor\": [1, 1], \"point\": [10, 20], \"size\": [60, 30], \"dynamic\": false}}]}", 600, 1000);
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) holder.getCloseView().getLayoutParams();
        assertEquals(600 - 60 - 10, p.leftMargin);
        assertEquals(1000 - 30 - 20, p.topMargin);
    }
}
