/*
 * Stand-in for GroMore's feed ad: express unless the GroMore console setting (the settings file
 * gromore-units.properties beside this folder's packages, or -Dgromore.units) marks its unit
 * self-render. An express ad's render answers on the main thread with a plain view that fires shown
 * once attached to a window and a click when clicked; a self-render ad is a large-image ad with
 * plain texts and no image address, whose container's attachment is its show and whose registered
 * views' clicks are its clicks.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd implements TTNativeAd {
    private final View view;
    private final MediationNativeManager mediationManager;
    private MediationExpressRenderListener renderListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    private final String codeId;

    TTFeedAd(Context context, AdSlot slot) {
        codeId = slot.getCodeId();
        mediationManager = new MediationNativeManager(!"self-render".equals(units().getProperty(codeId)));
        view = StandInView.of(context, "信息流 " + slot.getCodeId(),
                v -> { if (renderListener != null) renderListener.onAdClick(); },
                () -> { if (renderListener != null) renderListener.onAdShow(); });
    }

    public MediationNativeManager getMediationManager() { return mediationManager; }

    public void setExpressRenderListener(MediationExpressRenderListener listener) { renderListener = listener; }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { dislikeCallback = callback; }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (renderListener != null) renderListener.onRenderSuccess(view, -1, -2, mediationManager.isExpress());
        });
    }

    public View getAdView() { return view; }

    public void destroy() {}

    @Override public String getTitle() { return "GroMore ad " + codeId; }

    @Override public String getDescription() { return "A GroMore self-render ad"; }

    @Override public String getButtonText() { return "查看详情"; }

    @Override public TTImage getIcon() { return null; }

    @Override public List<TTImage> getImageList() { return Collections.emptyList(); }

    /** A large image. */
    @Override public int getImageMode() { return 3; }

    /** Opens a page in the browser. */
    @Override public int getInteractionType() { return 2; }

    @Override public Bitmap getAdLogo() { return null; }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> images, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, AdInteractionListener listener) {
        for (List<View> views : java.util.Arrays.asList(clickViews, creativeViews)) {
            if (views == null) continue;
            for (View v : views) if (v != null) v.setOnClickListener(x -> listener.onAdClicked(x, this));
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { listener.onAdShow(TTFeedAd.this); }

            @Override public void onViewDetachedFromWindow(View v) {}
        });
    }

    /** The GroMore console's rendering setting of each unit (also read by the mediation host). */
    public static Properties units() {
        Properties units = new Properties();
        try (FileInputStream in = new FileInputStream(System.getProperty("gromore.units", "stubs/csj/gromore-units.properties"))) {
            units.load(in);
        } catch (IOException e) {
            // No settings: every unit is express.
        }
        return units;
    }
}
