// Stand-in for Kuaishou's (com.kwad.sdk) content page: its fragment shows a plain view for the
// page's slot and, as it comes on screen, fires page load start/finish (or the error an empty or
// bad slot id calls for), page enter and the first item's play start; leaving the screen pauses
// the item and the page, and its view's end is the page leave.
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

public class KsContentPage {
    public interface OnPageLoadListener {
        void onLoadStart(KsContentPage page, int pageCount);

        void onLoadFinish(KsContentPage page, int pageCount);

        void onLoadError(KsContentPage page, String msg);
    }

    public interface PageListener {
        default void onPageEnter(ContentItem item) {}

        default void onPageLeave(ContentItem item) {}

        default void onPagePause(ContentItem item) {}

        default void onPageResume(ContentItem item) {}
    }

    public interface VideoListener {
        default void onVideoPlayCompleted(ContentItem item) {}

        default void onVideoPlayError(ContentItem item, int what, int extra) {}

        default void onVideoPlayPaused(ContentItem item) {}

        default void onVideoPlayResume(ContentItem item) {}

        default void onVideoPlayStart(ContentItem item) {}
    }

    /** One item of the page: a video numbered by its place in the page. */
    public static class ContentItem {
        public String id;
        public int position;
        public int materialType = 1;
        public long videoDuration = 15_000L;
    }

    private final KsScene scene;
    private final List<OnPageLoadListener> loadListeners = new ArrayList<>();
    private PageListener pageListener;
    private VideoListener videoListener;
    private final ContentItem item = new ContentItem();
    private final PageFragment fragment = new PageFragment();

    KsContentPage(KsScene scene) {
        this.scene = scene;
        item.id = scene.getPosId() + "-0";
        fragment.page = this;
    }

    public Fragment getFragment() { return fragment; }

    public void addPageLoadListener(OnPageLoadListener listener) { loadListeners.add(listener); }

    public void setPageListener(PageListener listener) { pageListener = listener; }

    public void setVideoListener(VideoListener listener) { videoListener = listener; }

    public void setAddSubEnable(boolean enable) {}

    /** The page's fragment; it is created by the page, which it reports to. */
    public static class PageFragment extends Fragment {
        KsContentPage page;
        private boolean loaded;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            TextView view = new TextView(inflater.getContext());
            view.setText("快手内容 " + page.scene.getPosId());
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.DKGRAY);
            view.setGravity(Gravity.CENTER);
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (!loaded) {
                loaded = true;
                for (OnPageLoadListener l : page.loadListeners) l.onLoadStart(page, 1);
                if (page.scene.getPosId() <= 0) {
                    for (OnPageLoadListener l : page.loadListeners) l.onLoadError(page, StandIn.BAD_SLOT_MSG);
                    return;
                }
                for (OnPageLoadListener l : page.loadListeners) l.onLoadFinish(page, 1);
                if (page.pageListener != null) page.pageListener.onPageEnter(page.item);
                if (page.videoListener != null) page.videoListener.onVideoPlayStart(page.item);
            } else if (page.scene.getPosId() > 0) {
                if (page.pageListener != null) page.pageListener.onPageResume(page.item);
                if (page.videoListener != null) page.videoListener.onVideoPlayResume(page.item);
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (page.scene.getPosId() <= 0) return;
            if (page.videoListener != null) page.videoListener.onVideoPlayPaused(page.item);
            if (page.pageListener != null) page.pageListener.onPagePause(page.item);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (page.pageListener != null && page.scene.getPosId() > 0) page.pageListener.onPageLeave(page.item);
        }
    }
}
