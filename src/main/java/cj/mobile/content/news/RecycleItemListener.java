package cj.mobile.content.news;

public interface RecycleItemListener {
    void onItemClick(int position);
}
