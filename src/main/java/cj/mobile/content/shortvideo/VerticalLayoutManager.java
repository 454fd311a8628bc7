package cj.mobile.content.shortvideo;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Full-screen vertical paging of the short videos: each settled page is told to the listener. */
public class VerticalLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private int lastPosition = -1;

    public VerticalLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
            return;
        }
        View view = snapHelper.findSnapView(this);
        if (view == null) {
            return;
        }
        int position = getPosition(view);
        if (position != lastPosition) {
            boolean isNext = position > lastPosition;
            View old = lastPosition >= 0 ? findViewByPosition(lastPosition) : null;
            if (old != null) {
                listener.onPageRelease(isNext, old);
            }
            lastPosition = position;
            listener.onPageSelected(isNext, view);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (lastPosition < 0 && getChildCount() > 0 && listener != null) {
            lastPosition = 0;
            listener.onPageSelected(true, getChildAt(0));
        }
    }
}
