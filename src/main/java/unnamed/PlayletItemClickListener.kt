/*
 * Runs the item view's showDetail callback on each debounced click and skips it when the callback
 * is null.
 */
package unnamed

import android.view.View

class PlayletItemClickListener(
    private val itemView: PlayletBottomView,
) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        itemView._showDetail?.invoke()
    }
}
