/*
 * Tracks content-page loading for a ContentPageHolder. Load start and finish are only logged. A
 * load error is also passed to the holder's video callback, if one is set, so the host can react.
 */
package unnamed;

import com.kwad.sdk.api.KsContentPage;

public final class ContentPageLoadListener implements KsContentPage.OnPageLoadListener {
    final ContentPageHolder holder;

    public ContentPageLoadListener(ContentPageHolder contentPageHolder) {
        this.holder = contentPageHolder;
    }

    @Override
    public final void onLoadError(KsContentPage page, String msg) {
        AdLogger.log(ContentPageHolder.getLogTag(this.holder) + "___onLoadError___pageCount=" + msg, null);
        // The callback is read from the holder when the error happens, so a callback set after
        // this listener was registered is still reached.
        VideoContentCallback videoCallback = this.holder.getVideoCallback();
        if (videoCallback != null) {
            // The callback never receives null; it gets a fixed default message instead.
            if (msg == null) {
                msg = "加载失败";
            }
            videoCallback.getContentPageError(msg);
        }
    }

    @Override
    public final void onLoadFinish(KsContentPage page, int pageCount) {
        AdLogger.log(ContentPageHolder.getLogTag(this.holder) + "___onLoadFinish___pageCount=" + pageCount, null);
    }

    @Override
    public final void onLoadStart(KsContentPage page, int pageCount) {
        AdLogger.log(ContentPageHolder.getLogTag(this.holder) + "___onLoadStart___pageCount=" + pageCount, null);
    }
}
