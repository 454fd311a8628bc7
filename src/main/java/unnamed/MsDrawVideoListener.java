/*
 * Listens to draw-ad video events from the ad SDK for one LoadAd and a DrawAdLoader, logging every
 * event with the loader's name. Only completion, pause and resume are passed on, to the loader's
 * AdDrawListener as onVideoCompleted, onVideoPause and onVideoResume; retry clicks, progress,
 * load, pause-button clicks, play errors and rendering start only log. The draw listener is looked
 * up on each event and may be null.
 */
package unnamed;

import com.meishu.sdk.core.ad.draw.DrawAd;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class MsDrawVideoListener implements DrawAd.IDrawVideoListener {
    /**
     * The ad being played; kept here because the loader is asked only for its name and draw
     * listener.
     */
    final LoadAd loadAd;
    final DrawAdLoader drawAdLoader;

    public MsDrawVideoListener(DrawAdLoader drawAdLoader, LoadAd loadAd) {
        this.drawAdLoader = drawAdLoader;
        this.loadAd = loadAd;
    }

    @Override // com.meishu.sdk.core.ad.draw.DrawAd.IDrawVideoListener
    public final void onClickRetry() {
        AdLogger.log(DrawAdLoader.getSimpleName(this.drawAdLoader) + "___onClickRetry", this.loadAd);
    }

    @Override // com.meishu.sdk.core.ad.draw.DrawAd.IDrawVideoListener
    public final void onProgressUpdate(long current, long duration) {
        // Logs on every progress tick, e.g. current=3000,duration=15000, so one video can produce
        // many entries.
        AdLogger.log(DrawAdLoader.getSimpleName(this.drawAdLoader) + "___onProgressUpdate___current=" + current + ",duration=" + duration, this.loadAd);
    }

    @Override // com.meishu.sdk.core.ad.draw.DrawAd.IDrawVideoListener
    public final void onVideoLoad() {
        AdLogger.log(DrawAdLoader.getSimpleName(this.drawAdLoader) + "___onVideoLoad", this.loadAd);
    }

    @Override // com.meishu.sdk.core.ad.draw.DrawAd.IDrawVideoListener
    public final void pauseBtnClick() {
        AdLogger.log(DrawAdLoader.getSimpleName(this.drawAdLoader) + "___pauseBtnClick", this.loadAd);
    }

    @Override // com.meishu.sdk.core.ad.draw.DrawAd.IDrawVideoListener
    public final void playCompletion() {
        AdLogger.log(DrawAdLoader.getSimpleName(this.drawAdLoader) + "___playCompletion", this.loadAd);
        AdDrawListener adDrawListener = this.drawAdLoader.getAdDrawListener();
        if (adDrawListener != null) {
            adDrawListener.onVideoCompleted();
        }
    }

    @Override // com.meishu.sdk.core.ad.draw.DrawAd.IDrawVideoListener
    public final void playError() {
        // A play error is only logged; the draw listener receives no failure call from this class.
        AdLogger.log(DrawAdLoader.getSimpleName(this.drawAdLoader) + "___playError", this.loadAd);
    }

    @Override // com.meishu.sdk.core.ad.draw.DrawAd.IDrawVideoListener
    public final void playPause() {
        AdLogger.log(DrawAdLoader.getSimpleName(this.drawAdLoader) + "___playPause", this.loadAd);
        AdDrawListener adDrawListener = this.drawAdLoader.getAdDrawListener();
        if (adDrawListener != null) {
            adDrawListener.onVideoPause();
        }
    }

    @Override // com.meishu.sdk.core.ad.draw.DrawAd.IDrawVideoListener
    public final void playRenderingStart() {
        // Rendering start is not reported as onVideoStart; the draw listener learns of playback
        // only on pause, resume or completion.
        AdLogger.log(DrawAdLoader.getSimpleName(this.drawAdLoader) + "___playRenderingStart", this.loadAd);
    }

    @Override // com.meishu.sdk.core.ad.draw.DrawAd.IDrawVideoListener
    public final void playResume() {
        AdLogger.log(DrawAdLoader.getSimpleName(this.drawAdLoader) + "___playResume", this.loadAd);
        AdDrawListener adDrawListener = this.drawAdLoader.getAdDrawListener();
        if (adDrawListener != null) {
            adDrawListener.onVideoResume();
        }
    }
}
