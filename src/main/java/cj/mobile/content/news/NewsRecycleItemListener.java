package cj.mobile.content.news;

public interface NewsRecycleItemListener {
    void itemClick(NewsBean bean);

    void callBack(int position);

    void onScroll();
}
