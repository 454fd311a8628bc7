/*
 * Clickable text span that collapses or toggles an ExpandableTextView when tapped, drawn in that
 * view's collapse color with no underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.teltalor.sdk.videocsj.view.ExpandableTextView;

public final class CollapseToggleSpan extends ClickableSpan {

    final ExpandableTextView textView;

    public CollapseToggleSpan(ExpandableTextView expandableTextView) {
        this.textView = expandableTextView;
    }

    @Override
    public final void onClick(View widget) {
        this.textView.toggle(null);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The super call applies the default link styling first; the two lines after it then
        // replace the color and remove the underline.
        super.updateDrawState(textPaint);
        textPaint.setColor(ExpandableTextView.getCollapseColor(this.textView));
        textPaint.setUnderlineText(false);
    }
}
