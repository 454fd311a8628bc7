/*
 * Logs each content-page lifecycle event from the video content SDK: enter, leave, pause and
 * resume. Each entry starts with the holder's log tag and ends with the content item serialized to
 * JSON. It only logs and does not forward anything to the holder's callbacks.
 */
package unnamed;

import com.google.gson.Gson;
import com.kwad.sdk.api.KsContentPage;

public final class ContentPageListener implements KsContentPage.PageListener {
    final ContentPageHolder holder;

    public ContentPageListener(ContentPageHolder contentPageHolder) {
        this.holder = contentPageHolder;
    }

    @Override
    public final void onPageEnter(KsContentPage.ContentItem contentItem) {
        // A new Gson instance is built on every event. A null contentItem serializes to the text
        // "null" instead of throwing.
        AdLogger.log(ContentPageHolder.getLogTag(this.holder) + "___onPageEnter___contentItem=" + new Gson().toJson(contentItem), null);
    }

    @Override
    public final void onPageLeave(KsContentPage.ContentItem contentItem) {
        AdLogger.log(ContentPageHolder.getLogTag(this.holder) + "___onPageLeave___contentItem=" + new Gson().toJson(contentItem), null);
    }

    @Override
    public final void onPagePause(KsContentPage.ContentItem contentItem) {
        AdLogger.log(ContentPageHolder.getLogTag(this.holder) + "___onPagePause___contentItem=" + new Gson().toJson(contentItem), null);
    }

    @Override
    public final void onPageResume(KsContentPage.ContentItem contentItem) {
        AdLogger.log(ContentPageHolder.getLogTag(this.holder) + "___onPageResume___contentItem=" + new Gson().toJson(contentItem), null);
    }
}
