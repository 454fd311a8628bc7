/*
 * Logs each video lifecycle event of a native express ad view, tagged with the wrapper's name and
 * load record. None of these events is passed on to a listener, so the class only leaves a trace
 * in the log.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

public final class NativeExpressVideoCallback implements NativeExpressMediaListener {
    final NativeExpressAdWrapper2 loader;

    public NativeExpressVideoCallback( NativeExpressAdWrapper2 loader) {
        this.loader = loader;
    }


    /**
     * Cache, init, loading, pause and start events carry nothing beyond the view, and the log does
     * not use the view.
     */
    public final void onVideoCached( NativeExpressADView view) {
        AdLog.logAd(loader.getSimpleName() + "___onVideoCached", loader.getLoadAd());
    }


    public final void onVideoComplete( NativeExpressADView view) {
        AdLog.logAd(loader.getSimpleName() + "___onVideoComplete", loader.getLoadAd());
    }


    public final void onVideoError(NativeExpressADView view, AdError adError) {
        // Either part may be missing. A null AdError logs both as null, e.g.
        // "___onVideoError___errorCode=null___errorMsg=null". Otherwise the code is boxed to an
        // Integer before it is joined.
        AdLog.logAd(loader.getSimpleName() + "___onVideoError___errorCode=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + "___errorMsg=" + (adError != null ? adError.getErrorMsg() : null), loader.getLoadAd());
    }


    public final void onVideoInit(NativeExpressADView view) {
        AdLog.logAd(loader.getSimpleName() + "___onVideoInit", loader.getLoadAd());
    }


    public final void onVideoLoading( NativeExpressADView view) {
        AdLog.logAd(loader.getSimpleName() + "___onVideoLoading", loader.getLoadAd());
    }


    /**
     * Page open and close are traced the same way and change no state.
     */
    public final void onVideoPageClose( NativeExpressADView view) {
        AdLog.logAd(loader.getSimpleName() + "___onVideoPageClose", loader.getLoadAd());
    }


    public final void onVideoPageOpen( NativeExpressADView view) {
        AdLog.logAd(loader.getSimpleName() + "___onVideoPageOpen", loader.getLoadAd());
    }


    public final void onVideoPause( NativeExpressADView view) {
        AdLog.logAd(loader.getSimpleName() + "___onVideoPause", loader.getLoadAd());
    }


    public final void onVideoReady(NativeExpressADView view, long videoDuration) {
        // The duration is appended raw, e.g. 15000 gives "___onVideoReady___videoDuration=15000".
        AdLog.logAd(loader.getSimpleName() + "___onVideoReady___videoDuration=" + videoDuration, loader.getLoadAd());
    }


    public final void onVideoStart( NativeExpressADView view) {
        AdLog.logAd(loader.getSimpleName() + "___onVideoStart", loader.getLoadAd());
    }
}
