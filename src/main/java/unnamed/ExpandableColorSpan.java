/*
 * Clickable span used only for styling: it draws its range in the color-span color read from the
 * owning ExpandableTextView and turns off the underline ClickableSpan draws by default.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.teltalor.sdk.videocsj.view.ExpandableTextView;

public final class ExpandableColorSpan extends ClickableSpan {
    final PositionSegment segment;
    final ExpandableTextView textView;

    public ExpandableColorSpan(ExpandableTextView expandableTextView, PositionSegment positionSegment) {
        this.textView = expandableTextView;
        this.segment = positionSegment;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        // Clicking this span triggers no action
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        // The color is read from the view at each draw, so changing it on the view takes effect on
        // the next redraw.
        textPaint.setColor(ExpandableTextView.getColorSpanColor(this.textView));
        textPaint.setUnderlineText(false);
    }
}
