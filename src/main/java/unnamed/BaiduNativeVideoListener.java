/*
 * Native video playback callback that only writes each event to the ad log under a fixed tag, with
 * no load-ad record attached.
 */
package unnamed;

import com.baidu.mobads.sdk.api.INativeVideoListener;

public final class BaiduNativeVideoListener implements INativeVideoListener {
    public void onRenderingStart() {
        AdLog.log("___onNativeAdLoad___onRenderingStart", null);
    }

    public void onCompletion() {
        AdLog.log("___onNativeAdLoad___onCompletion", null);
    }

    public void onPause() {
        AdLog.log("___onNativeAdLoad___onPause", null);
    }

    public void onResume() {
        AdLog.log("___onNativeAdLoad___onResume", null);
    }

    /**
     * An error is logged only and is not reported to any ad listener.
     */
    public void onError() {
        AdLog.log("___onNativeAdLoad___onError", null);
    }
}
