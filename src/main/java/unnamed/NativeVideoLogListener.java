/*
 * Logs each native-ad video lifecycle event by name, with no LoadAd attached, and forwards
 * nothing, so it acts only as a trace of playback.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

public final class NativeVideoLogListener implements NativeADMediaListener {
    @Override
    public final void onVideoClicked() {
        AdLogger.log("onVideoClicked", null);
    }

    @Override
    public final void onVideoCompleted() {
        AdLogger.log("onVideoCompleted", null);
    }

    @Override
    public final void onVideoError(final AdError adError) {
        // Each part prints null when adError is null, giving onVideoError___code=null__msg=null,
        // so a missing error object does not throw here.
        AdLogger.log("onVideoError___code=" + ((adError != null) ? Integer.valueOf(adError.getErrorCode()) : null) + "__msg=" + ((adError != null) ? adError.getErrorMsg() : null), null);
    }

    @Override
    public final void onVideoInit() {
        AdLogger.log("onVideoInit", null);
    }

    @Override
    public final void onVideoLoaded(final int duration) {
        // The duration argument is not logged.
        AdLogger.log("onVideoLoaded", null);
    }

    @Override
    public final void onVideoLoading() {
        AdLogger.log("onVideoLoading", null);
    }

    @Override
    public final void onVideoPause() {
        AdLogger.log("onVideoPause", null);
    }

    @Override
    public final void onVideoReady() {
        AdLogger.log("onVideoReady", null);
    }

    @Override
    public final void onVideoResume() {
        AdLogger.log("onVideoResume", null);
    }

    @Override
    public final void onVideoStart() {
        AdLogger.log("onVideoStart", null);
    }

    @Override
    public final void onVideoStop() {
        AdLogger.log("onVideoStop", null);
    }
}
