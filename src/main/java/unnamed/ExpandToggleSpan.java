/*
 * Clickable span that toggles an ExpandableTextView only while the view reports that it can
 * collapse, drawn in the view's expand color with no underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.teltalor.sdk.videocsj.view.ExpandableTextView;

public final class ExpandToggleSpan extends ClickableSpan {

    final ExpandableTextView textView;

    public ExpandToggleSpan(ExpandableTextView expandableTextView) {
        this.textView = expandableTextView;
    }

    @Override
    public final void onClick(View widget) {
        // A tap does nothing when the view is not collapsible, so the span can stay in the text
        // without changing anything.
        if (ExpandableTextView.isCollapsible(this.textView)) {
            this.textView.toggle(null);
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Default link styling is applied first, then its color and underline are replaced.
        super.updateDrawState(textPaint);
        textPaint.setColor(ExpandableTextView.getExpandColor(this.textView));
        textPaint.setUnderlineText(false);
    }
}
