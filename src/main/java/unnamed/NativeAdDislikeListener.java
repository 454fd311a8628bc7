/*
 * Handles the close button of a native ad. It notifies the feed listener with the closed view,
 * then destroys the holder's native ad, then empties the holder's container, in that order.
 */
package unnamed;

import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.NativeAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

public final class NativeAdDislikeListener extends ATNativeDislikeListener {

    final NativeAdHolder2 holder;

    public NativeAdDislikeListener(NativeAdHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        AdLogger.log(NativeAdHolder2.getTag(holder) + "___onAdCloseButtonClick:___" + atAdInfo, null);
        AdFeedListener listener = holder.getFeedListener();
        if (listener != null) {
            listener.onAdClose(atNativeAdView);
        }
        // Each teardown step is null-checked, so a holder with no ad or no container still has its
        // listener notified.
        NativeAd nativeAd = NativeAdHolder2.getNativeAd(holder);
        if (nativeAd != null) {
            nativeAd.destory();
        }
        ViewGroup container = NativeAdHolder2.getContainer(holder);
        if (container != null) {
            container.removeAllViews();
        }
    }
}
