/*
 * Relays a draw ad's interaction and video events to the holder's draw listener. Each callback
 * logs the event with the holder's simple name and load record. It then looks the listener up
 * again and forwards the matching call when one is set, so a listener that is set or cleared later
 * applies from the next event.
 */
package unnamed;

import com.kwad.sdk.api.KsDrawAd;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;

public final class DrawAdListener implements KsDrawAd.AdInteractionListener {

    final DrawAdHolder holder;

    public DrawAdListener(DrawAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdClicked() {
        AdLogger.log(holder.getSimpleName() + "___onADClick", holder.getLoadAd());
        AdDrawListener listener = holder.getDrawListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onAdShow() {
        AdLogger.log(holder.getSimpleName() + "___onAdShow", holder.getLoadAd());
        AdDrawListener listener = holder.getDrawListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onVideoPlayStart() {
        AdLogger.log(holder.getSimpleName() + "___onVideoPlayStart", holder.getLoadAd());
        AdDrawListener listener = holder.getDrawListener();
        if (listener != null) {
            listener.onVideoStart();
        }
    }

    /**
     * The callback has no error parameters, so a playback error reaches the listener as a show
     * failure with the fixed text onVideoPlayError.
     */
    @Override
    public void onVideoPlayError() {
        AdLogger.log(holder.getSimpleName() + "___onVideoPlayError", holder.getLoadAd());
        AdDrawListener listener = holder.getDrawListener();
        if (listener != null) {
            listener.onShowFail("onVideoPlayError");
        }
    }

    /**
     * Playback end maps to onVideoCompleted; the pause and resume callbacks below map one to one.
     */
    @Override
    public void onVideoPlayEnd() {
        AdLogger.log(holder.getSimpleName() + "___onVideoPlayEnd", holder.getLoadAd());
        AdDrawListener listener = holder.getDrawListener();
        if (listener != null) {
            listener.onVideoCompleted();
        }
    }

    @Override
    public void onVideoPlayPause() {
        AdLogger.log(holder.getSimpleName() + "___onVideoPlayPause", holder.getLoadAd());
        AdDrawListener listener = holder.getDrawListener();
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    @Override
    public void onVideoPlayResume() {
        AdLogger.log(holder.getSimpleName() + "___onVideoPlayResume", holder.getLoadAd());
        AdDrawListener listener = holder.getDrawListener();
        if (listener != null) {
            listener.onVideoResume();
        }
    }
}
