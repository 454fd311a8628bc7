/*
 * Logs native ad video, deeplink, impression and click events, each tagged with the holder's tag;
 * no listener is called. Null is passed as the log's load record because this listener holds none.
 */
package unnamed;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;

public final class NativeAdEventListener implements ATNativeEventExListener {

    final NativeAdHolder2 holder;

    public NativeAdEventListener(NativeAdHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public void onAdVideoStart(ATNativeAdView atNativeAdView) {
        AdLogger.log(NativeAdHolder2.getTag(holder) + "___onAdVideoStart", null);
    }

    /**
     * Progress is logged on every call, so one log line is added per progress report.
     */
    @Override
    public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
        AdLogger.log(NativeAdHolder2.getTag(holder) + "___onAdVideoProgress:" + progress, null);
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
        AdLogger.log(NativeAdHolder2.getTag(holder) + "___onAdVideoEnd", null);
    }

    /**
     * The status flag is logged as given; no action depends on it.
     */
    @Override
    public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean status) {
        AdLogger.log(NativeAdHolder2.getTag(holder) + "___onDeeplinkCallback:" + atAdInfo + "___status:" + status, null);
    }

    @Override
    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        AdLogger.log(NativeAdHolder2.getTag(holder) + "___native ad onAdImpressed:___" + atAdInfo, null);
    }

    @Override
    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        AdLogger.log(NativeAdHolder2.getTag(holder) + "___onAdClicked:" + atAdInfo, null);
    }
}
