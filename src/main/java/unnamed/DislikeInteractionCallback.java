/*
 * Relays the ad's dislike dialog to the wrapper's action listener. Picking any dislike option
 * reports the ad as closed, while show and cancel do nothing.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DislikeInteractionCallback implements TTAdDislike.DislikeInteractionCallback {
    final TtExpressAdWrapper loader;

    public DislikeInteractionCallback( TtExpressAdWrapper wrapper) {
        loader = wrapper;
    }


    public final void onSelected(int position, String value, boolean enforce) {
        // The listener is read when the event fires, so one set after construction is still
        // reached, and null means no one is told.
        AdActionListener adInteractionCallback = loader.getAdListener();
        if (adInteractionCallback != null) {
            adInteractionCallback.onAdClose();
        }

    }


    /**
     * On cancel the user keeps the ad, so it stays shown.
     */
    public final void onCancel() {
    }


    public final void onShow() {
    }
}
