package unnamed;

import android.animation.ValueAnimator;

import com.teltalor.sdk.videocsj.view.ExpandableTextView;

/**
 * Animates the ExpandableTextView height between its collapsed and expanded heights as the
 * animator runs.
 */
public final class ExpandAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final ExpandableTextView textView;
    final boolean hide;

    public ExpandAnimationListener(ExpandableTextView expandableTextView, boolean z) {
        this.textView = expandableTextView;
        this.hide = z;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float animatedValue = (Float) valueAnimator.getAnimatedValue();
        // With hide set, height = collapsed + (expanded - collapsed) * value. For example, 100 +
        // (int)(200 * 0.25) = 150.
        if (hide) {
            ExpandableTextView expandableTextView = textView;
            int collapsedHeight = ExpandableTextView.getCollapsedHeight(expandableTextView);
            ExpandableTextView expandableTextView2 = textView;
            ExpandableTextView.setAnimatedHeight(expandableTextView, collapsedHeight + ((int) ((ExpandableTextView.getExpandedHeight(expandableTextView2) - ExpandableTextView.getCollapsedHeight(expandableTextView2)) * animatedValue.floatValue())));
        } else if (ExpandableTextView.isExpanded(textView)) {
            ExpandableTextView expandableTextView3 = textView;
            int collapsedHeight2 = ExpandableTextView.getCollapsedHeight(expandableTextView3);
            ExpandableTextView expandableTextView4 = textView;
            ExpandableTextView.setAnimatedHeight(expandableTextView3, collapsedHeight2 + ((int) ((ExpandableTextView.getExpandedHeight(expandableTextView4) - ExpandableTextView.getCollapsedHeight(expandableTextView4)) * (1.0f - animatedValue.floatValue()))));
        }
        // The text is rebuilt on every frame, even when neither branch changed the height.
        ExpandableTextView expandableTextView5 = textView;
        expandableTextView5.setText(expandableTextView5.buildDisplayText(ExpandableTextView.getRawText(expandableTextView5)));
    }
}
