/*
 * Bridges the feed ad's dislike dialog callbacks to the publisher's dislike listener, which it
 * reaches through the render listener, its adapter and the outer ad. Each callback checks that
 * listener for null, because it is set separately and cleared on destroy.
 */
package com.bririvan.sdk.banner;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final RenderListener renderListener;

    public DislikeListener(RenderListener renderListener) {
        this.renderListener = renderListener;
    }

    @Override
    public void onShow() {
        if (null != renderListener.templateAdapter.outer.dislikeListener) {
            renderListener.templateAdapter.outer.dislikeListener.onShow();
        }
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        if (null != renderListener.templateAdapter.outer.dislikeListener) {
            renderListener.templateAdapter.outer.dislikeListener.onItemClick(position, value);
        }
        // Reported even when no publisher listener is set, so a chosen dislike item is always
        // counted as a close.
        TemplateFeedAd.notifyDislikeSelected(renderListener.templateAdapter.outer);
    }

    @Override
    public void onCancel() {
        if (null != renderListener.templateAdapter.outer.dislikeListener) {
            renderListener.templateAdapter.outer.dislikeListener.onClose();
        }
    }
}
