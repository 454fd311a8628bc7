package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public final class DislikeInteractionCallback implements TTAdDislike.DislikeInteractionCallback {
    final TtExpressAdWrapper loader;

    public DislikeInteractionCallback( TtExpressAdWrapper wrapper) {
        loader = wrapper;
    }


    /**
     * Any selected reason closes the ad. The index, text and flag are ignored.
     */
    public final void onSelected(int position, String value, boolean enforce) {
        AdActionListener adInteractionCallback = loader.getAdListener();
        if (adInteractionCallback != null) {
            adInteractionCallback.onAdClose();
        }

    }


    /**
     * On cancel, the loader's express ad is destroyed if it is present.
     */
    public final void onCancel() {
        TTNativeExpressAd ttExpressAd = loader.getMTTNativeExpressAd();
        if (ttExpressAd!=null) {
            ttExpressAd.destroy();
        }

    }


    public final void onShow() {
    }
}
