/*
 * Stand-in for the DJX SDK's drama widgets, each a fragment with a plain view. The list (home) shows one row a drama
 * of the catalogue; a tap tells the list's listener and opens the drama through the app's enter delegate. The feed
 * (draw) and the drama page (detail) show one episode as a text line with the app's custom view laid over it, and
 * play it while the fragment is resumed and visible: page change, play, pause, continue, and completion after the
 * episode's length, after which a detail page with infinite scroll goes on to the next episode. A locked episode
 * (after the free ones) runs the unlock: the app confirms, then, in the specific mode, shows its own ad through
 * showCustomAd; a verified reward unlocks as many episodes as the app's answer says and plays the episode.
 */
package com.bytedance.sdk.djx;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.DJXPlayerListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import java.util.List;
import java.util.Map;

public final class DJXWidget extends Fragment implements IDJXWidget {
    static final IDJXWidgetFactory FACTORY = new IDJXWidgetFactory() {
        @Override
        public IDJXWidget createDraw(DJXWidgetDrawParams params) {
            return new DJXWidget(null, params, null);
        }

        @Override
        public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
            return new DJXWidget(params, null, null);
        }

        @Override
        public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
            return new DJXWidget(null, null, params);
        }
    };

    private final DJXWidgetDramaHomeParams home;
    private final DJXWidgetDrawParams draw;
    private final DJXWidgetDramaDetailParams detail;
    private final DramaCatalogue catalogue = DramaCatalogue.INSTANCE;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private DJXDrama drama;
    private int index;
    private boolean playing;
    private TextView page;
    private View custom;

    private DJXWidget(DJXWidgetDramaHomeParams home, DJXWidgetDrawParams draw, DJXWidgetDramaDetailParams detail) {
        this.home = home;
        this.draw = draw;
        this.detail = detail;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        root.setBackgroundColor(Color.BLACK);
        if (home != null) {
            LinearLayout list = new LinearLayout(requireContext());
            list.setOrientation(LinearLayout.VERTICAL);
            List<DJXDrama> dramas = catalogue.dramas();
            for (int i = 0; i < dramas.size(); i++) {
                DJXDrama d = dramas.get(i);
                TextView row = new TextView(requireContext());
                row.setTextColor(Color.WHITE);
                row.setText(d.title + " · 全" + d.total + "集");
                int position = i;
                row.setOnClickListener(v -> enter(d, position));
                list.addView(row);
            }
            root.addView(list);
            return root;
        }
        List<DJXDrama> dramas = catalogue.dramas();
        drama = detail != null ? catalogue.find(detail.dramaId) : dramas.get(0);
        if (draw != null && draw.topDramaId != 0 && catalogue.find(draw.topDramaId) != null) drama = catalogue.find(draw.topDramaId);
        index = detail != null ? Math.max(detail.index, 1) : 1;
        page = new TextView(requireContext());
        page.setTextColor(Color.WHITE);
        root.addView(page);
        if (drama == null) {
            page.setText("no drama " + detail.dramaId);
            return root;
        }
        return root;
    }

    private void enter(DJXDrama d, int position) {
        if (home.listener != null) home.listener.onItemClick(d, catalogue.page(d, d.index, false));
        if (home.enterDelegate != null) home.enterDelegate.onEnter(requireContext(), d, position);
    }

    private DJXDramaDetailConfig config() {
        return detail != null ? detail.detailConfig : draw.detailConfig;
    }

    private DJXPlayerListener listener() {
        return draw != null ? draw.listener : detail.detailConfig.listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (drama == null) return;
        if (!playing && getUserVisibleHint()) {
            if (listener() != null && draw != null) listener().onDJXRequestStart(catalogue.page(drama, index, false));
            int at = index;
            index = 0;
            setCurrentDramaIndex(at);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (drama == null || !isResumed()) return;
        if (!visible) {
            pause();
        } else if (!playing) {
            playing = true;
            if (listener() != null) listener().onDJXVideoContinue(catalogue.page(drama, index, false));
            main.postDelayed(completion, catalogue.durationSeconds(drama.id) * 1000L);
        }
    }

    private void pause() {
        if (!playing) return;
        playing = false;
        main.removeCallbacks(completion);
        if (listener() != null) listener().onDJXVideoPause(catalogue.page(drama, index, false));
    }

    @Override
    public void setCurrentDramaIndex(int to) {
        if (drama == null || to < 1 || to > drama.total || (to == index && playing)) return;
        main.removeCallbacks(completion);
        playing = false;
        index = to;
        boolean locked = catalogue.isLocked(drama.id, to, config() == null ? Integer.MAX_VALUE : config().freeSet);
        Map<String, Object> map = catalogue.page(drama, to, locked);
        page.setText(drama.title + " 第" + to + "集" + (locked ? " (locked)" : ""));
        if (listener() != null) listener().onDJXPageChange(to, map);
        overlay(map);
        if (locked) unlock(to, map);
        else play(map);
    }

    /** The app's view over the page (its bar), made again for each page. */
    private void overlay(Map<String, Object> map) {
        ViewGroup root = (ViewGroup) page.getParent();
        if (custom != null) root.removeView(custom);
        custom = draw != null ? (draw.listener == null ? null : draw.listener.createCustomView(root, map))
                : (config().listener == null ? null : config().listener.createCustomView(root, map));
        if (custom != null) root.addView(custom);
    }

    private void play(Map<String, Object> map) {
        playing = true;
        if (listener() != null) listener().onDJXVideoPlay(map);
        main.postDelayed(completion, catalogue.durationSeconds(drama.id) * 1000L);
    }

    private void complete() {
        playing = false;
        if (listener() != null) listener().onDJXVideoCompletion(catalogue.page(drama, index, false));
        if (detail != null && config().infiniteScroll && index < drama.total) setCurrentDramaIndex(index + 1);
    }

    private void unlock(int to, Map<String, Object> map) {
        IDJXDramaUnlockListener unlock = config().unlockListener;
        DJXDrama asked = drama;
        unlock.unlockFlowStart(asked, info -> {
            if (info.isCancel()) {
                unlock.unlockFlowEnd(asked, IDJXDramaUnlockListener.UnlockErrorStatus.UNLOCK_CANCELLED, null);
            } else if (config().mode == DJXDramaUnlockAdMode.MODE_SPECIFIC) {
                unlock.showCustomAd(asked, new IDJXDramaUnlockListener.CustomAdCallback() {
                    @Override
                    public void onShow(String adId) {
                    }

                    @Override
                    public void onRewardVerify(DJXRewardAdResult result) {
                        unlocked(unlock, asked, to, info.getLockSet(), result.isVerify());
                    }
                });
            } else {
                // the common mode: the SDK's own ad, which this stand-in counts as watched
                unlocked(unlock, asked, to, info.getLockSet(), true);
            }
        }, map);
    }

    private void unlocked(IDJXDramaUnlockListener unlock, DJXDrama asked, int to, int count, boolean verified) {
        if (!verified) {
            unlock.unlockFlowEnd(asked, IDJXDramaUnlockListener.UnlockErrorStatus.REWARD_NOT_VERIFIED, null);
            return;
        }
        catalogue.unlock(asked.id, to, count);
        unlock.unlockFlowEnd(asked, null, catalogue.page(asked, to, false));
        if (index == to && !playing) {
            index = 0;
            setCurrentDramaIndex(to);
        }
    }
}
