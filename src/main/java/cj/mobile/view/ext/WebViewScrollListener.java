package cj.mobile.view.ext;

public interface WebViewScrollListener {
    void onScroll(int scrollX, int scrollY, int oldX, int oldY);
}
