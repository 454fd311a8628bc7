/*
 * Sets item offsets for a grid of spanCount columns, so that neighbouring cells share a fixed
 * spacing and the outer edges get none.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final float spacing;

    public SpaceItemDecoration(int spanCount, float spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    // Splits the spacing evenly between columns; every row after the first gets a top gap.
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int count = this.spanCount;
        // The column comes from the adapter position, so items are taken to fill columns left to
        // right; a spanCount of 0 throws ArithmeticException.
        int column = childAdapterPosition % count;
        float space = this.spacing;
        float columns = count;
        // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right of 0/20, 10/10 and
        // 20/0, so each inner gap totals 30.
        rect.left = (int) (column * space / columns);
        rect.right = (int) (space - ((column + 1.0f) * space / columns));
        // Positions 0 to spanCount-1 form the first row and get no top offset.
        if (childAdapterPosition >= count) {
            rect.top = (int) space;
        }
    }
}
