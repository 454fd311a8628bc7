/*
 * Shows one news category as a scrolling list, fetching pages from the news endpoint and placing
 * native ads between the rows. setData(Activity, ...) must run before the view is created, because
 * initView uses the activity and type to restore the saved page index, build the loading dialog
 * and fetch the first page. Each page is appended to the shared data list on the main thread and
 * followed by message 3, which redraws the new rows and then starts a chain of ad loads that puts
 * one ad after every interval news rows of that page. Scrolling to the end fetches the next page,
 * and the refresh icon clears the list and fetches page 0.
 */
package cj.mobile.content.news;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cj.ad.ly.R;
import cj.mobile.CJNativeExpress;
import cj.mobile.dialog.LoadingDialog;
import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.utils.HttpCallback;
import cj.mobile.utils.HttpCommon;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.SPUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsTypeFragment extends Fragment {
    public RecyclerView rvNews;
    public NewsRecycerAdapter adapter;
    public NewsRecycleItemListener newItemListener;
    public Activity activity;
    public String type;
    public String nativeExpressId;
    /**
     * The page to request next; it starts from the index stored for this type and is replaced by
     * each response's newBatch value.
     */
    public int page = 0;
    /**
     * Holds news rows and ad rows together; the adapter reads this same list, so each change is
     * followed by a notify call.
     */
    public List<NewsBean> data = new ArrayList<>();
    public ImageView ivRefresh;
    public int interval = 3;
    /**
     * Position where the latest page begins; getAd moves it forward past each ad it inserts.
     */
    public int start;
    public LoadingDialog dialog;
    public CJNativeExpress cjNativeExpress = new CJNativeExpress();
    public int width;
    /**
     * Message codes: 1 closes the loading dialog, 2 redraws the whole list, 3 redraws the rows
     * added from start and then posts 4, and 4 starts loading ads for those rows.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    dialog.dismiss();
                    break;
                case 2:
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    adapter.notifyItemRangeChanged(start, data.size() - start);
                    handler.sendEmptyMessage(4);
                    break;
                case 4:
                    getAd();
                    break;
            }
        }
    };

    /**
     * 循环获取广告
     */
    private void getAd() {
        // Ads are loaded at the width the adapter reports, so until that callback arrives the
        // chain stops here and the page gets no ads.
        if (width == 0) {
            return;
        }
        cjNativeExpress.loadAd(activity, width, 0, nativeExpressId, new CJNativeExpressListener() {
            @Override
            public void loadSuccess(View ad) {
                // With no more than interval rows left after start, the ad goes at the end and the
                // chain stops. Otherwise it goes at start + interval, and another ad is loaded
                // only if more than interval rows follow it. Example: start 0, interval 3, ten
                // rows: ads land at 3, 7 and 11, and at 11 the check 15 < 13 fails.
                if (start + interval > data.size()) {
                    data.add(new NewsBean(ad));
                    adapter.notifyItemInserted(data.size() - 1);
                } else {
                    int i = start + interval;
                    data.add(i, new NewsBean(ad));
                    adapter.notifyItemInserted(i);
                    if (i + interval + 1 < data.size()) {
                        start = i + 1;
                        getAd();
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onShow(@NonNull View ad) {

            }

            @Override
            public void onClick(@NonNull View ad) {

            }

            @Override
            public void onClose(@NonNull View ad) {
                // Finds the row holding the closed ad view by reference and removes it from both
                // the list and the adapter.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getAd() == ad) {
                        data.remove(i);
                        adapter.notifyItemRemoved(i);
                    }
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View childView = inflater.inflate(R.layout.ly_fragment_news, null);
        initView(childView);
        return childView;
    }

    /**
     * Supplies the host activity, news type, ad slot id and item listener, and returns this so the
     * call can be chained.
     */
    public NewsTypeFragment setData(Activity activity, String type, String nativeExpressId, NewsRecycleItemListener newItemListener) {
        this.activity = activity;
        this.type = type;
        this.nativeExpressId = nativeExpressId;
        this.newItemListener = newItemListener;
        return this;
    }

    /**
     * Shows the loading dialog and requests the given page for this type; both outcomes send
     * message 1 to close it.
     */
    public void getData(int page) {
        dialog.show();
        HttpUtils.httpGet(HttpCommon.News + "?page=" + page + "&type=" + type, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                handler.sendEmptyMessage(1);
                // The page is read and added on the main thread, where the adapter reads the list.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A parse failure leaves page and the saved index unchanged; otherwise
                            // newBatch becomes the next page to request and is stored under this
                            // type for initView to read.
                            JSONObject jo = new JSONObject(data);
                            JSONArray ja = jo.optJSONArray("data");
                            setData(ja);
                            NewsTypeFragment.this.page = jo.optInt("newBatch");
                            SPUtils.putIndex(activity, type, NewsTypeFragment.this.page);
                        } catch (Exception e) {

                        }
                    }
                });
            }

            @Override
            public void onError(IOException e) {
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * 设置recyclerView的初始化
     */
    private void initRecyclerView(RecyclerView rvNews) {
        rvNews.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 首次初始化
     */
    public void initView(View childView) {
        rvNews = childView.findViewById(R.id.rv_news);
        ivRefresh = childView.findViewById(R.id.iv_refresh);
        // Reads the page index that getData saved for this type.
        page = SPUtils.getIndex(activity, type);
        dialog = new LoadingDialog(activity);
        initRecyclerView(rvNews);
        adapter = new NewsRecycerAdapter(activity, data, new NewsRecycleItemListener() {
            @Override
            public void onScroll() {

            }

            @Override
            public void itemClick(NewsBean data) {
                newItemListener.itemClick(data);
            }

            @Override
            public void callBack(int width) {
                // Keeps the first width reported; later callbacks do not change it.
                if (NewsTypeFragment.this.width == 0) {
                    NewsTypeFragment.this.width = width;
                }
            }
        });
        rvNews.setAdapter(adapter);
        rvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int count = recyclerView.getAdapter().getItemCount();
                int lastPos = manager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                // The next page is requested only when scrolling has stopped with the last row on
                // screen; the childCount check skips an empty list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPos == count - 1 && childCount > 0) {
                    getData(page);
                }
                newItemListener.onScroll();
            }
        });

        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the list before page 0 arrives makes start 0 for the new page, so its
                // ads are placed from the top.
                data.clear();
                handler.sendEmptyMessage(2);
                getData(0);
            }
        });
        getData(page);
    }


    /**
     * 向列表添加数据
     */
    private void setData(JSONArray ja) {
        if (ja == null || ja.length() == 0) {
            return;
        }
        // An empty or missing array returns before start changes, so no redraw or ad load follows.
        start = data.size();
        List<NewsBean> addData = new ArrayList<>();
        for (int i = 0; i < ja.length(); i++) {
            JSONObject jo = ja.optJSONObject(i);
            NewsBean nd = new NewsBean();
            nd.setAuthor_name(jo.optString("author_name"));
            nd.setDate(jo.optString("date"));
            nd.setUniquekey(jo.optString("uniquekey"));
            // Thumbnail URLs are kept in key order with empty ones skipped, so the list holds zero
            // to three entries.
            List<String> images = new ArrayList<>();
            String image01 = jo.optString("thumbnail_pic_s");
            String image02 = jo.optString("thumbnail_pic_s02");
            String image03 = jo.optString("thumbnail_pic_s03");
            if (isNotEmpty(image01))
                images.add(image01);
            if (isNotEmpty(image02))
                images.add(image02);
            if (isNotEmpty(image03))
                images.add(image03);
            nd.setImages(images);
            nd.setTitle(jo.optString("title"));
            nd.setUrl(jo.optString("url"));
            nd.setHtml_data(jo.optString("html_data"));
            addData.add(nd);
        }
        data.addAll(addData);
        handler.sendEmptyMessage(3);
    }

    /**
     * Only null and the empty string count as empty; whitespace counts as content.
     */
    private boolean isNotEmpty(String str) {
        if (str != null && !str.equals("")) {
            return true;
        }
        return false;
    }

}
