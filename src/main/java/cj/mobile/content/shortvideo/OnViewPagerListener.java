package cj.mobile.content.shortvideo;

import android.view.View;

/** Paging of VerticalLayoutManager: the page that left and the page that came. */
public interface OnViewPagerListener {
    void onPageRelease(boolean isNext, View itemView);

    void onPageSelected(boolean isNext, View itemView);
}
