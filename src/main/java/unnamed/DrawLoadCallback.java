/*
 * When loading completes, reports code 0 to the CsjDramaFragment's VideoConfig listener, together
 * with the fragment's ad callback listener. Nothing happens if the config or its listener is
 * missing.
 */
package unnamed;

import com.teltalor.sdk.loadAd.videodjx.VideoDjxListener;
import com.teltalor.sdk.loadAd.videodjx.config.VideoConfig;

public final class DrawLoadCallback implements LoadCallback2 {

    final CsjDramaFragment fragment;

    public DrawLoadCallback(CsjDramaFragment csjDramaFragment) {
        this.fragment = csjDramaFragment;
    }

    @Override
    public final void onComplete() {
        VideoDjxListener listener;
        VideoConfig videoConfig = CsjDramaFragment.getVideoConfig(this.fragment);
        if (videoConfig != null && (listener = videoConfig.getListener()) != null) {
            // Config and listener are both read at completion time, not when this callback is
            // built.
            listener.loadAdCallBack(0, CsjDramaFragment.getAdCallBackListion(this.fragment));
        }
    }
}
