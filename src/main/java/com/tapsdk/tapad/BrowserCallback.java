/*
 * Forwards ad-container actions from a browser activity to its ad page. Pause and resume send an
 * event through the page's dispatcher, then refresh the page and playback state. Clicks go either
 * to AdLauncher or, for direct ads, to an ActionHandler chosen by an action code. Each call reads
 * the activity's fields at that moment, so it sees whatever loading view, page and dispatchers the
 * activity currently holds.
 */
package com.tapsdk.tapad;

import android.view.View;

import com.tapsdk.tapad.internal.ui.views.web.BrowserActivity;
import com.tapsdk.tapad.model.entities.AdInfo;

public final class BrowserCallback implements AdContainerView.AdActionCallback {

    /**
     * The only state; every callback goes through this activity's loadingView, adPage and
     * eventDispatcher fields.
     */
    public final BrowserActivity activity;

    public BrowserCallback(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void hideLoadingView() {
        if (this.activity.loadingView != null) {
            this.activity.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPause() {
        // The whole pause sequence is skipped unless both the page and its dispatcher exist;
        // playback sync and the delayed task are further guarded by their own null checks.
        final AdPage adPage = this.activity.adPage;
        if (adPage != null) {
            final EventDispatcher eventDispatcher = adPage.dispatcher;
            if (eventDispatcher != null) {
                eventDispatcher.dispatch(new EventDispatcher.PauseEvent());
                // The page state is refreshed only after the pause event has been dispatched, so
                // the refresh sees the effects of that event.
                adPage.refreshState();
                final PlaybackController playbackManager = adPage.playbackController;
                if (playbackManager != null) {
                    playbackManager.syncState();
                }
                final AdContainerView containerView = adPage.containerView;
                if (containerView != null) {
                    final View adView = containerView.contentView;
                    // The DelayedRevealTask is posted 100 ms later, and only while the ad content
                    // view is visible.
                    if (adView != null && adView.getVisibility() == View.VISIBLE) {
                        containerView.contentView.postDelayed(new DelayedRevealTask(containerView), 100);
                    }
                }
            }
        }
    }

    @Override
    public final void onResume() {
        final AdPage adPage = this.activity.adPage;
        if (adPage != null) {
            final EventDispatcher eventDispatcher = adPage.dispatcher;
            if (eventDispatcher != null) {
                // This mirrors onPause without the delayed task: a resume event, then a page
                // refresh and a playback sync.
                eventDispatcher.dispatch(new EventDispatcher.ResumeEvent());
                adPage.refreshState();
                final PlaybackController playbackManager = adPage.playbackController;
                if (playbackManager != null) {
                    playbackManager.syncState();
                }
            }
        }
    }

    @Override
    public final void onAdAction(AdInfo adInfo) {
        final BrowserActivity activity = this.activity;
        // This uses the activity's own dispatcher directly, without the adPage fallback that
        // onAdClick applies.
        AdHelper.handleAdAction(
                activity,
                adInfo,
                activity.eventDispatcher,
                1,
                true,
                true,
                null
        );
    }

    @Override
    public final void onAdClick(AdInfo adInfo) {
        final BrowserActivity activity = this.activity;
        // If the activity has no dispatcher, the page's dispatcher is used; with neither, the
        // click is ignored.
        EventDispatcher eventDispatcher = activity.eventDispatcher;
        if (eventDispatcher == null) {
            final AdPage adPage = activity.adPage;
            if (adPage != null) {
                eventDispatcher = adPage.dispatcher;
            } else {
                eventDispatcher = null;
            }
        }

        if (eventDispatcher != null) {
            // This stays true on the launcher path, so AdFailedEvent is dispatched only when a
            // direct ad's handler returns false.
            boolean handled = true;

            if (!AdHelper.isDirectAd(adInfo)) {
                AdLauncher.launch(
                        activity,
                        false,
                        adInfo,
                        eventDispatcher
                );
            } else {
                AdContext context = new AdContext(activity, eventDispatcher, adInfo);
                ActionHandler handler = new ActionHandler(activity, context, eventDispatcher, adInfo);

                int actionCode;
                // The op code of the context type maps to an action code: 1 and 5 both give 2, 0,
                // 3, 4 and 6 keep their own values (0 becomes 1), and 2 or any other code gives 7.
                // For example, op code 5 gives action code 2.
                switch (ShapeOpMapper.opCode(context.getType())) {
                    case 0:
                        actionCode = 1;
                        break;
                    case 1:
                    case 5:
                        actionCode = 2;
                        break;
                    case 3:
                        actionCode = 3;
                        break;
                    case 4:
                        actionCode = 4;
                        break;
                    case 6:
                        actionCode = 6;
                        break;
                    default:
                        actionCode = 7;
                        break;
                }

                handled = handler.handle(actionCode);
            }

            if (!handled) {
                eventDispatcher.dispatch(new EventDispatcher.AdFailedEvent(adInfo));
            }
        }
    }
}
