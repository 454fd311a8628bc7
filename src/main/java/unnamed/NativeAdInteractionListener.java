/*
 * Runs a NativeAdRenderer2's optional click and show lambdas when a native ad is clicked or shown.
 * Both events are logged without a LoadAd. The download-dialog hooks take no action.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

import kotlin.jvm.functions.Function0;

public final class NativeAdInteractionListener implements KsNativeAd.AdInteractionListener {

    final NativeAdRenderer2 renderer;

    public NativeAdInteractionListener(NativeAdRenderer2 nativeAdRenderer2) {
        this.renderer = nativeAdRenderer2;
    }

    @Override
    public final void onAdClicked(View view, KsNativeAd ksNativeAd) {
        AdLogger.log("onAdClicked", null);
        // The lambda is read from the renderer on each click, so it can be replaced or cleared
        // after this listener is registered.
        Function0 adClick = this.renderer.getMAdClick();
        if (adClick != null) {
            adClick.invoke();
        }
    }

    @Override
    public final void onAdShow(KsNativeAd ksNativeAd) {
        AdLogger.log("onAdShow", null);
        Function0 adShow = this.renderer.getMAdShow();
        if (adShow != null) {
            adShow.invoke();
        }
    }

    /**
     * Always returns false, and the given click listener is never used or stored.
     */
    @Override
    public final boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
        return false;
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
    }

    @Override
    public final void onDownloadTipsDialogShow() {
    }
}
