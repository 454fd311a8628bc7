/*
 * Animates an ExpandableTextView's height: each frame maps the animator's Float value onto the
 * span between collapsed and expanded height, then rebuilds the shown text from the raw text.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.teltalor.sdk.videocsj.view.ExpandableTextView;

public final class ExpandAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final ExpandableTextView textView;
    final boolean hide;

    public ExpandAnimationListener(ExpandableTextView expandableTextView, boolean hide) {
        this.textView = expandableTextView;
        this.hide = hide;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float animatedValue = (Float) valueAnimator.getAnimatedValue();
        // With hide true the height grows from collapsed to expanded; otherwise, only when the
        // view is expanded, it shrinks back. E.g. collapsed 60, expanded 200, value 0.25: 60+35=95
        // versus 60+105=165, the int cast truncating.
        if (hide) {
            int collapsedHeight = ExpandableTextView.getCollapsedHeight(textView);
            ExpandableTextView.setAnimatedHeight(textView, collapsedHeight + ((int) ((ExpandableTextView.getExpandedHeight(textView) - ExpandableTextView.getCollapsedHeight(textView)) * animatedValue.floatValue())));
        } else if (ExpandableTextView.isExpanded(textView)) {
            int collapsedHeight = ExpandableTextView.getCollapsedHeight(textView);
            ExpandableTextView.setAnimatedHeight(textView, collapsedHeight + ((int) ((ExpandableTextView.getExpandedHeight(textView) - ExpandableTextView.getCollapsedHeight(textView)) * (1.0f - animatedValue.floatValue()))));
        }
        textView.setText(textView.buildDisplayText(ExpandableTextView.getRawText(textView)));
    }
}
