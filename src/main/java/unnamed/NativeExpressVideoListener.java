/*
 * Translates an express ad view's video lifecycle into calls on the loader's draw listener,
 * logging every event with the loader's simple name and load record. The listener is read again
 * for each event. Events with no draw counterpart (init, loading, page open and close, cached) are
 * only logged.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;

public final class NativeExpressVideoListener implements NativeExpressMediaListener {

    final GdtDrawAdLoader loader;

    public NativeExpressVideoListener(GdtDrawAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        AdLogger.log(loader.getSimpleName() + "___onVideoInit", loader.getLoadAd());
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        AdLogger.log(loader.getSimpleName() + "___onVideoLoading", loader.getLoadAd());
    }

    /**
     * The mapping is shifted: readiness, not playback start, is what reports onVideoStart, and the
     * duration is only logged.
     */
    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
        AdLogger.log(loader.getSimpleName() + "___onVideoReady___videoDuration=" + videoDuration, loader.getLoadAd());
        AdDrawListener listener = loader.getDrawListener();
        if (listener != null) {
            listener.onVideoStart();
        }
    }

    /**
     * Playback start reports onVideoResume, so a listener sees onVideoStart once the video is
     * ready and onVideoResume when it plays.
     */
    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        AdLogger.log(loader.getSimpleName() + "___onVideoStart", loader.getLoadAd());
        AdDrawListener listener = loader.getDrawListener();
        if (listener != null) {
            listener.onVideoResume();
        }
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        AdLogger.log(loader.getSimpleName() + "___onVideoPause", loader.getLoadAd());
        AdDrawListener listener = loader.getDrawListener();
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        AdLogger.log(loader.getSimpleName() + "___onVideoComplete", loader.getLoadAd());
        AdDrawListener listener = loader.getDrawListener();
        if (listener != null) {
            listener.onVideoCompleted();
        }
    }

    /**
     * A null error puts the text null in both code and message, as in
     * onVideoError___errorCode=null___errorMsg=null. Otherwise the error's code and message are
     * joined the same way for both the log and onShowFail.
     */
    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        AdLogger.log(loader.getSimpleName() + "___onVideoError___errorCode=" + (adError != null ? adError.getErrorCode() : null) + "___errorMsg=" + (adError != null ? adError.getErrorMsg() : null), loader.getLoadAd());
        AdDrawListener listener = loader.getDrawListener();
        if (listener != null) {
            listener.onShowFail("onVideoError___errorCode=" + (adError != null ? adError.getErrorCode() : null) + "___errorMsg=" + (adError != null ? adError.getErrorMsg() : null));
        }
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        AdLogger.log(loader.getSimpleName() + "___onVideoPageOpen", loader.getLoadAd());
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        AdLogger.log(loader.getSimpleName() + "___onVideoPageClose", loader.getLoadAd());
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
        AdLogger.log(loader.getSimpleName() + "___onVideoCached", loader.getLoadAd());
    }
}
