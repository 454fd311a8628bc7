/*
 * Turns a drama ad request failure from the drama SDK into a play-error event on the listener held
 * in the DramaDetailDialogFragment's VideoConfig. The failure data map is wrapped in DjxVideoData.
 * For code 5 and message "x", the listener gets "onDJXRequestFail—code=5,msg=x".
 */
package unnamed;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.teltalor.sdk.loadAd.model.DjxVideoData;
import com.teltalor.sdk.loadAd.videodjx.VideoDjxListener;
import com.teltalor.sdk.loadAd.videodjx.config.VideoConfig;

import java.util.Map;

public final class DjxAdListenerAdapter extends IDJXAdListener {

    final DramaDetailDialogFragment fragment;

    public DjxAdListenerAdapter(DramaDetailDialogFragment dramaDetailDialogFragment) {
        this.fragment = dramaDetailDialogFragment;
    }

    @Override
    public final void onDJXAdRequestFail(int code, String message, Map<String, Object> data) {
        AdLogger.log("CsjVideoDetail onDJXAdRequestFail: code===" + code + "--message===" + message);
        // Either the config or its listener may be absent; in both cases the failure is only
        // logged.
        VideoConfig videoConfig = DramaDetailDialogFragment.getVideoConfig(this.fragment);
        if (videoConfig != null) {
            VideoDjxListener listener = videoConfig.getListener();
            if (listener != null) {
                listener.onVideoPlayError(new DjxVideoData(data), "onDJXRequestFail—code=" + code + ",msg=" + message);
            }
        }
    }
}
