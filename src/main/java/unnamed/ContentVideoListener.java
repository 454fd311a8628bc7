/*
 * Relays content-page video playback events to the holder's VideoContentCallback. The events are
 * start, pause, resume, completion and error. Each handler first logs the event with the holder's
 * tag and the content item as JSON. It then wraps the item in a new VideoData and forwards it. The
 * callback is looked up again on every event, so events are dropped silently while none is set.
 */
package unnamed;

import com.google.gson.Gson;
import com.kwad.sdk.api.KsContentPage;
import com.teltalor.sdk.loadAd.model.VideoData;

public final class ContentVideoListener implements KsContentPage.VideoListener {
    final ContentPageHolder holder;

    public ContentVideoListener(ContentPageHolder contentPageHolder) {
        this.holder = contentPageHolder;
    }

    @Override
    public final void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
        // Logging comes before the callback, so the event is recorded even when no callback is
        // registered.
        AdLogger.log(ContentPageHolder.getLogTag(this.holder) + "___onVideoPlayCompleted___contentItem=" + new Gson().toJson(contentItem), null);
        VideoContentCallback videoCallback = this.holder.getVideoCallback();
        if (videoCallback != null) {
            videoCallback.onVideoPlayCompleted(new VideoData(contentItem));
        }
    }

    @Override
    public final void onVideoPlayError(KsContentPage.ContentItem contentItem, int what, int extra) {
        // On error only the SDK's what and extra codes reach the callback, inside the message
        // string; the log line records the content item but not the codes.
        AdLogger.log(ContentPageHolder.getLogTag(this.holder) + "___onVideoPlayError___contentItem=" + new Gson().toJson(contentItem), null);
        VideoContentCallback videoCallback = this.holder.getVideoCallback();
        if (videoCallback != null) {
            // For example, what=3 and extra=7 give a message ending in "code=3,extra=7".
            videoCallback.onVideoPlayError(new VideoData(contentItem), "视频播放失败：code=" + what + ",extra=" + extra);
        }
    }

    @Override
    public final void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
        AdLogger.log(ContentPageHolder.getLogTag(this.holder) + "___onVideoPlayPaused___contentItem=" + new Gson().toJson(contentItem), null);
        VideoContentCallback videoCallback = this.holder.getVideoCallback();
        if (videoCallback != null) {
            videoCallback.onVideoPlayPaused(new VideoData(contentItem));
        }
    }

    @Override
    public final void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
        AdLogger.log(ContentPageHolder.getLogTag(this.holder) + "___onVideoPlayResume___contentItem=" + new Gson().toJson(contentItem), null);
        VideoContentCallback videoCallback = this.holder.getVideoCallback();
        if (videoCallback != null) {
            videoCallback.onVideoPlayResume(new VideoData(contentItem));
        }
    }

    @Override
    public final void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
        AdLogger.log(ContentPageHolder.getLogTag(this.holder) + "___onVideoPlayStart___contentItem=" + new Gson().toJson(contentItem), null);
        VideoContentCallback videoCallback = this.holder.getVideoCallback();
        if (videoCallback != null) {
            videoCallback.onVideoPlayStart(new VideoData(contentItem));
        }
    }
}
