/*
 * Relays native video events from the ad SDK to the app's AdDrawListener, tagging every log entry
 * with the holder's name and the LoadAd given at construction. Start, pause, continue, complete
 * and play errors each map to one draw-listener call, while load, progress and onVideoError only
 * log. The draw listener is read from the holder per event, so one set or cleared after
 * construction is honored, and a null one means only the log is written.
 */
package unnamed;

import cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener;

import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class EvvitraVideoListener implements EvvitraNativesAdVideoListener {
    /**
     * The ad this listener reports on; it is passed to every log call rather than read from the
     * holder.
     */
    final LoadAd loadAd;
    final EvvitraVideoHolder holder;

    public EvvitraVideoListener(EvvitraVideoHolder evvitraVideoHolder, LoadAd loadAd) {
        this.holder = evvitraVideoHolder;
        this.loadAd = loadAd;
    }

    @Override // cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener
    public final void onAdVideoPlayError(String error) {
        AdLogger.log(EvvitraVideoHolder.getSimpleName(this.holder) + "___onAdVideoPlayError___error=" + error, this.loadAd);
        AdDrawListener adDrawListener = this.holder.getAdDrawListener();
        if (adDrawListener != null) {
            // The failure text repeats the SDK error, e.g. error "timeout" gives
            // "onAdVideoPlayError___error=timeout", and a null error gives
            // "onAdVideoPlayError___error=null".
            adDrawListener.onShowFail("onAdVideoPlayError___error=" + error);
        }
    }

    @Override // cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener
    public final void onProgressUpdate(int current, int total) {
        AdLogger.log(EvvitraVideoHolder.getSimpleName(this.holder) + "___onProgressUpdate___current=" + current + ",total=" + total, this.loadAd);
    }

    @Override // cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener
    public final void onVideoAdComplete() {
        AdLogger.log(EvvitraVideoHolder.getSimpleName(this.holder) + "___onVideoAdComplete", this.loadAd);
        AdDrawListener adDrawListener = this.holder.getAdDrawListener();
        if (adDrawListener != null) {
            adDrawListener.onVideoCompleted();
        }
    }

    /**
     * A continue-play event from the SDK is reported to the draw listener as a resume.
     */
    @Override // cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener
    public final void onVideoAdContinuePlay() {
        AdLogger.log(EvvitraVideoHolder.getSimpleName(this.holder) + "___onVideoAdContinuePlay", this.loadAd);
        AdDrawListener adDrawListener = this.holder.getAdDrawListener();
        if (adDrawListener != null) {
            adDrawListener.onVideoResume();
        }
    }

    @Override // cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener
    public final void onVideoAdPaused() {
        AdLogger.log(EvvitraVideoHolder.getSimpleName(this.holder) + "___onVideoAdPaused", this.loadAd);
        AdDrawListener adDrawListener = this.holder.getAdDrawListener();
        if (adDrawListener != null) {
            adDrawListener.onVideoPause();
        }
    }

    @Override // cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener
    public final void onVideoAdStartPlay() {
        AdLogger.log(EvvitraVideoHolder.getSimpleName(this.holder) + "___onVideoAdStartPlay", this.loadAd);
        AdDrawListener adDrawListener = this.holder.getAdDrawListener();
        if (adDrawListener != null) {
            adDrawListener.onVideoStart();
        }
    }

    @Override // cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener
    public final void onVideoError(int code, int extraCode) {
        // Unlike onAdVideoPlayError, this error is only logged; the draw listener gets no
        // onShowFail call from it.
        AdLogger.log(EvvitraVideoHolder.getSimpleName(this.holder) + "___onVideoError___code=" + code + ",extraCode=" + extraCode, this.loadAd);
    }

    @Override // cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener
    public final void onVideoLoad() {
        AdLogger.log(EvvitraVideoHolder.getSimpleName(this.holder) + "___onVideoLoad", this.loadAd);
    }
}
