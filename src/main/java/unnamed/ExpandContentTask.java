/*
 * Runnable that clears ExpandableTextView's class-level cache and then resets the view's content
 * from its stored full text.
 */
package unnamed;

import com.teltalor.sdk.videocsj.view.ExpandableTextView;

public final class ExpandContentTask implements Runnable {

    final ExpandableTextView textView;

    public ExpandContentTask(ExpandableTextView expandableTextView) {
        this.textView = expandableTextView;
    }

    @Override
    public final void run() {
        // The cache is cleared before setContent runs, so the new content is not laid out from
        // entries left over from earlier text.
        ExpandableTextView.clearCache();
        this.textView.setContent(ExpandableTextView.getFullText(this.textView).toString());
    }
}
