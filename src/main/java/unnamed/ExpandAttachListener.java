/*
 * Refreshes an ExpandableTextView when it is attached to a window, then recomputes whether it
 * should show collapsed.
 */
package unnamed;

import android.view.View;

import com.teltalor.sdk.videocsj.view.ExpandableTextView;

public final class ExpandAttachListener implements View.OnAttachStateChangeListener {

    final ExpandableTextView textView;

    public ExpandAttachListener(ExpandableTextView expandableTextView) {
        this.textView = expandableTextView;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Content is rebuilt only if it is not ready yet. This happens first, so the collapsed
        // state is worked out from up-to-date content.
        if (!ExpandableTextView.isContentReady(this.textView)) {
            this.textView.refreshContent();
        }
        ExpandableTextView.updateCollapsedState(this.textView);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
