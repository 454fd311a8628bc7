/*
 * Clickable link span: a tap opens the segment's URL with a view intent started from the text
 * view's host context, and drawing uses the view's link color without underline.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.teltalor.sdk.videocsj.view.ExpandableTextView;

public final class ExpandableUrlSpan extends ClickableSpan {
    final PositionSegment segment;
    final ExpandableTextView textView;

    public ExpandableUrlSpan(ExpandableTextView expandableTextView, PositionSegment positionSegment) {
        this.textView = expandableTextView;
        this.segment = positionSegment;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK is needed when the host context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(this.segment.getUrl()));
        // If no installed app can handle the parsed URI, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        ExpandableTextView.getHostContext(this.textView).startActivity(intent);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        // The color comes from the view on every draw, and the underline is off so links look like
        // plain colored text.
        textPaint.setColor(ExpandableTextView.getLinkSpanColor(this.textView));
        textPaint.setUnderlineText(false);
    }
}
