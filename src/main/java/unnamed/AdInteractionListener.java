/*
 * Forwards ByteDance TTNativeAd click and show events to the callbacks held by an ImageAdRenderer.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import kotlin.jvm.functions.Function0;

public final class AdInteractionListener implements TTNativeAd.AdInteractionListener {
    final ImageAdRenderer renderer;

    public AdInteractionListener(ImageAdRenderer imageAdRenderer) {
        this.renderer = imageAdRenderer;
    }

    @Override
    public final void onAdClicked(View view, TTNativeAd ad) {
        // Plain clicks and creative clicks run the same callback, so the renderer cannot tell them
        // apart.
        Function0 mAdClick = renderer.getMAdClick();
        // The callback is read through the renderer on each event, and a null one is skipped.
        if (mAdClick != null) {
            mAdClick.invoke();
        }
    }

    @Override
    public final void onAdCreativeClick(View view, TTNativeAd ad) {
        Function0 mAdClick = renderer.getMAdClick();
        if (mAdClick != null) {
            mAdClick.invoke();
        }
    }

    @Override
    public final void onAdShow(TTNativeAd ad) {
        Function0 mAdShow = renderer.getMAdShow();
        if (mAdShow != null) {
            mAdShow.invoke();
        }
    }
}
