/*
 * Passes draw ad video events for one load-ad record to the holder's draw listener, logging each
 * with the holder's name. Completion, error, start and pause are forwarded. Load and progress
 * appear only in the log.
 */
package unnamed;

import com.seldenix.ssp.ad.api.draw.SADrawAdVideoListener;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class SaDrawVideoListener implements SADrawAdVideoListener {
    final LoadAd loadAd;
    final SaDrawAdHolder adLoader;

    public SaDrawVideoListener(SaDrawAdHolder drawFeedAdLoader, LoadAd loadAd) {
        this.adLoader = drawFeedAdLoader;
        this.loadAd = loadAd;
    }

    public void onVideoComplete() {
        AdLog.log(SaDrawAdHolder.getSimpleName(adLoader) + "___onVideoComplete", loadAd);
        AdDrawListener adDrawListener = adLoader.getDrawListener();
        if (adDrawListener != null) {
            adDrawListener.onVideoCompleted();
        }
    }

    public void onVideoLoad() {
        AdLog.log(SaDrawAdHolder.getSimpleName(adLoader) + "___onVideoLoad", loadAd);
    }

    public void onVideoError(int code, String msg) {
        AdLog.log(SaDrawAdHolder.getSimpleName(adLoader) + "___onVideoError___code=" + code + ",msg=" + msg, loadAd);
        AdDrawListener adDrawListener = adLoader.getDrawListener();
        if (adDrawListener != null) {
            // The failure text leaves out the holder name but keeps code and message. For example,
            // code 100 and message timeout give ___onVideoError___code=100,msg=timeout.
            adDrawListener.onShowFail("___onVideoError___code=" + code + ",msg=" + msg);
        }
    }

    public void onVideoStartPlay() {
        AdLog.log(SaDrawAdHolder.getSimpleName(adLoader) + "___onVideoStartPlay", loadAd);
        AdDrawListener adDrawListener = adLoader.getDrawListener();
        if (adDrawListener != null) {
            adDrawListener.onVideoStart();
        }
    }

    public void onVideoPause() {
        AdLog.log(SaDrawAdHolder.getSimpleName(adLoader) + "___onVideoPause", loadAd);
        AdDrawListener adDrawListener = adLoader.getDrawListener();
        if (adDrawListener != null) {
            adDrawListener.onVideoPause();
        }
    }

    /**
     * Both values go into the log unchanged, and no unit conversion is done here.
     */
    public void onVideoProgressChange(long current, long duration) {
        AdLog.log(SaDrawAdHolder.getSimpleName(adLoader) + "___onVideoProgressChange___current=" + current + ",duration=" + duration, loadAd);
    }
}
