/*
 * Bridges the draw-feed SDK's listener events to a CsjDramaFragment. Custom view creation is
 * handed to the fragment. Request start and video continue resume the fragment's LookPlayletView,
 * and video pause pauses it. Page change, play, pause, continue, completion and request failure go
 * to the VideoConfig listener, each with the event's extra map wrapped in DjxVideoData. The
 * fragment's stored position is reset to 0 when a video plays and overwritten on duration changes.
 * Every override calls super before doing its own work. Several overrides only call super.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.teltalor.sdk.loadAd.model.DjxVideoData;
import com.teltalor.sdk.loadAd.videodjx.VideoDjxListener;
import com.teltalor.sdk.loadAd.videodjx.config.VideoConfig;
import com.teltalor.sdk.videocsj.view.LookPlayletView;

import java.util.List;
import java.util.Map;

public final class DjxDrawListener extends IDJXDrawListener {

    final CsjDramaFragment fragment;

    public DjxDrawListener(CsjDramaFragment csjDramaFragment) {
        this.fragment = csjDramaFragment;
    }

    @Override
    public final View createCustomView(ViewGroup container, Map<String, Object> extra) {
        // A custom view is built only when both the container and the extra map are present;
        // otherwise this returns null.
        if (container != null) {
            return extra != null ? this.fragment.createContainerView(container, extra) : null;
        }
        return null;
    }

    @Override
    public final void onChannelTabChange(int channel) {
        super.onChannelTabChange(channel);
    }

    @Override
    public final void onDJXClose() {
        super.onDJXClose();
    }

    @Override
    public final void onDJXPageChange(int index, Map<String, Object> extra) {
        VideoDjxListener listener;
        // The fragment's config is read again on each event, so a listener attached later still
        // receives page changes.
        super.onDJXPageChange(index, extra);
        VideoConfig videoConfig = CsjDramaFragment.getVideoConfig(this.fragment);
        if (videoConfig != null && (listener = videoConfig.getListener()) != null) {
            listener.onVideoPageChange(new DjxVideoData(extra));
        }
    }

    @Override
    public final void onDJXRefreshFinish() {
        super.onDJXRefreshFinish();
    }

    @Override
    public final void onDJXReportResult(boolean ok, Map<String, Object> extra) {
        super.onDJXReportResult(ok, extra);
    }

    @Override
    public final void onDJXRequestFail(int code, String message, Map<String, Object> extra) {
        VideoDjxListener listener;
        // The failure reaches the listener as a play error. Its message holds the code and
        // message, for example "onDJXRequestFail—code=2,msg=timeout".
        super.onDJXRequestFail(code, message, extra);
        VideoConfig videoConfig = CsjDramaFragment.getVideoConfig(this.fragment);
        if (videoConfig != null && (listener = videoConfig.getListener()) != null) {
            listener.onVideoPlayError(new DjxVideoData(extra), "onDJXRequestFail—code=" + code + ",msg=" + message);
        }
    }

    @Override
    public final void onDJXRequestStart(Map<String, Object> extra) {
        super.onDJXRequestStart(extra);
        // The playlet view is resumed when a request starts, before any playback event arrives.
        LookPlayletView lookPlayletView = CsjDramaFragment.getLookPlayletView(this.fragment);
        if (lookPlayletView != null) {
            lookPlayletView.play();
        }
    }

    @Override
    public final void onDJXRequestSuccess(List<? extends Object> dataList) {
        super.onDJXRequestSuccess(dataList);
    }

    @Override
    public final void onDJXSeekTo(int index, long position) {
        super.onDJXSeekTo(index, position);
    }

    @Override
    public final void onDJXVideoCompletion(Map<String, Object> extra) {
        VideoDjxListener listener;
        super.onDJXVideoCompletion(extra);
        VideoConfig videoConfig = CsjDramaFragment.getVideoConfig(this.fragment);
        if (videoConfig != null && (listener = videoConfig.getListener()) != null) {
            listener.onVideoPlayCompleted(new DjxVideoData(extra));
        }
    }

    @Override
    public final void onDJXVideoContinue(Map<String, Object> extra) {
        VideoDjxListener listener;
        super.onDJXVideoContinue(extra);
        // On continue the playlet view is resumed first, then the listener is told about the
        // resume. The same order holds in pause: view first, listener second.
        LookPlayletView lookPlayletView = CsjDramaFragment.getLookPlayletView(this.fragment);
        if (lookPlayletView != null) {
            lookPlayletView.play();
        }
        VideoConfig videoConfig = CsjDramaFragment.getVideoConfig(this.fragment);
        if (videoConfig != null && (listener = videoConfig.getListener()) != null) {
            listener.onVideoPlayResume(new DjxVideoData(extra));
        }
    }

    @Override
    public final void onDJXVideoOver(Map<String, Object> extra) {
        super.onDJXVideoOver(extra);
    }

    @Override
    public final void onDJXVideoPause(Map<String, Object> extra) {
        VideoDjxListener listener;
        super.onDJXVideoPause(extra);
        LookPlayletView lookPlayletView = CsjDramaFragment.getLookPlayletView(this.fragment);
        if (lookPlayletView != null) {
            lookPlayletView.pause();
        }
        VideoConfig videoConfig = CsjDramaFragment.getVideoConfig(this.fragment);
        if (videoConfig != null && (listener = videoConfig.getListener()) != null) {
            listener.onVideoPlayPaused(new DjxVideoData(extra));
        }
    }

    @Override
    public final void onDJXVideoPlay(Map<String, Object> extra) {
        VideoDjxListener listener;
        super.onDJXVideoPlay(extra);
        // Resetting the position to 0 before notifying the listener means each newly played video
        // starts its count from zero.
        CsjDramaFragment.setCurrentPosition(this.fragment, 0L);
        VideoConfig videoConfig = CsjDramaFragment.getVideoConfig(this.fragment);
        if (videoConfig != null && (listener = videoConfig.getListener()) != null) {
            listener.onVideoPlayStart(new DjxVideoData(extra));
        }
    }

    @Override
    public final void onDurationChange(long duration) {
        super.onDurationChange(duration);
        // The reported duration is written through setCurrentPosition, so after a duration change
        // the fragment's position field holds that duration until the next play resets it to 0.
        CsjDramaFragment.setCurrentPosition(this.fragment, duration);
    }
}
