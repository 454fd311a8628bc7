package cn.evvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.evvitra.ad.inland.base.AdViewListener;
import cn.evvitra.ad.inland.base.EvvitraScaleImageView;
import cn.evvitra.ad.inland.base.EvvitraSplashCenter;
import cn.evvitra.ad.inland.base.RedPacketViewHelper;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The mediation's own views: the splash image view by scale mode, and the red-packet rain. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EvvitraViewsTest {
    @Test
    public void splashCenterScalesItsImageAndRainStartsAndStops() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<View> rendered = new ArrayList<>();
        AdViewListener listener = new AdViewListener() {
            public void onAdRenderSuccess(View view) { rendered.add(view); }
            public void onImageLoadSuccess() { }
        };
        EvvitraSplashCenter center = new EvvitraSplashCenter(activity, listener);
        center.mvlionAdapterADConfig = new EvvitraAdapterADConfig("s", 1080, 1920, 0, 2);
        center.downImg(ImageView.ScaleType.CENTER, List.of("http://127.0.0.1:9/none.png"));
        EvvitraScaleImageView view = (EvvitraScaleImageView) rendered.get(0);
        assertEquals(ImageView.ScaleType.FIT_XY, view.getScaleType());
        assertEquals("http://127.0.0.1:9/none.png", view.imageUrl);
        // Without an ad config the view is still rendered, at the default scale.
        new EvvitraSplashCenter(activity, listener).downImg(ImageView.ScaleType.CENTER, List.of("http://127.0.0.1:9/none.png"));
        assertEquals(ImageView.ScaleType.FIT_CENTER, ((ImageView) rendered.get(1)).getScaleType());

        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        RedPacketViewHelper helper = new RedPacketViewHelper();
        boolean[] finished = {false};
        helper.startRain(container, () -> finished[0] = true);
        assertTrue(container.getChildAt(0) instanceof TextureView);
        helper.stopRain();
        helper.renderer.join(2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(finished[0]);
        assertEquals(0, container.getChildCount());
        assertNull(helper.textureView);
    }
}
