/*
 * Shows a vertically paged RecyclerView of short videos with ad views inserted among them, and
 * forwards playback events to an outer CJShortVideoListener. Pages of videos are fetched over HTTP
 * by page number, parsed into ShortVideoBean entries and passed to a main-looper handler, which
 * appends them to the shared data list that VideoAdapter holds by reference. Each page selection
 * from VerticalLayoutManager does several things: it updates currentPosition, starts the video,
 * prefetches the next two videos through the proxy cache, loads the next page when within five
 * items of the end, and requests an ad three items ahead. Ad requests use posId.
 */
package cj.mobile.content.shortvideo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cj.ad.ly.R;
import cj.mobile.CJVideoFlow;
import cj.mobile.listener.CJShortVideoListener;
import cj.mobile.listener.CJVideoFlowListener;
import cj.mobile.utils.HttpCallback;
import cj.mobile.utils.HttpCommon;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.videocache.HttpProxyCacheServer;
import cj.mobile.utils.videocache.VideoUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShortVideoFragment extends Fragment {
    /**
     * Receives the pause, resume, start and end events; every forwarding call checks it for null,
     * so it may be left unset.
     */
    public CJShortVideoListener listener;
    public Activity activity;
    public int code;
    public String message;
    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    /**
     * The adapter holds this same list, so each insertion here is followed by a matching notify
     * call on the adapter.
     */
    public List<ShortVideoBean> data = new ArrayList<>();
    public HttpProxyCacheServer proxy;
    /**
     * Page number for the next request; it starts at 1 and is incremented before later loads.
     */
    public int page = 1;
    /**
     * Bridges callbacks from the adapter and from the ad flow to listener; isAd tells ad playback
     * apart from video playback.
     */
    public ShortVideoListener shortVideoListener = new ShortVideoListener() {
        @Override
        public void onPause(int position, boolean isAd) {
            if (listener != null) {
                listener.pauseVideo(position,isAd);
            }
        }

        @Override
        public void onResume(int position, boolean isAd) {
            if (listener != null) {
                listener.resumeVideo(position,isAd);
            }
        }

        @Override
        public void onStart(int position, boolean isAd) {
            if (listener != null) {
                listener.startVideo(position,isAd);
            }
        }

        @Override
        public void onCompletion(int position, boolean isAd) {
            // Only a finished video advances automatically; a finished ad stays on screen.
            if(!isAd) {
                //非广告
                if (data.size() > (position + 1)) {
                    recyclerView.scrollToPosition(position + 1);
                    currentPosition = position + 1;
                    //加载下一页
                    if (currentPosition > data.size() - 5) {
                        page++;
                        getData();
                    }
                }
            }
            // lastAdIndex is where the last ad was inserted; once the viewer reaches it, another
            // ad is requested three entries past the current one.
            if (lastAdIndex <= currentPosition) {
                //加载广告
                getAd(currentPosition + 3);
            }
            if (listener != null) {
                listener.endVideo(position, isAd);
            }
        }

    };
    /**
     * Adapter position of the page on screen, set both by onPageSelected and by auto-advance.
     */
    public int currentPosition;
    public int lastAdIndex;
    /**
     * These two flags keep at most one ad request and one page request in flight.
     */
    public boolean isLoadAdIng;
    public boolean isLoadDataIng;
    public String posId;
    /**
     * List size before the latest append, used to compute the inserted range.
     */
    public int dataSize;

    public ShortVideoFragment setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ShortVideoFragment setPosId(String posId){
        this.posId = posId;
        return this;
    }

    public ShortVideoFragment setListener(CJShortVideoListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.ly_fragment_short_video, null);
        initView(inflate);
        return inflate;
    }

    private void initView(View inflate) {
        recyclerView = inflate.findViewById(R.id.recyclerView);
        VerticalLayoutManager viewPagerManager;
        recyclerView.setLayoutManager(viewPagerManager = new VerticalLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));
        // The same proxy goes to the adapter, so prefetches here and playback there share one
        // cache.
        proxy = VideoUtils.getProxy(getContext().getApplicationContext());//获取Http缓存对象

        adapter = new VideoAdapter(data, proxy,shortVideoListener);
        recyclerView.setAdapter(adapter);
        viewPagerManager.setOnViewPagerListener(new OnViewPagerListener() {

            // Stopping the released page's VideoView means only the selected page plays.
            @Override
            public void onPageRelease(boolean isNext, View itemView) {
                //停止播放
                ((VideoView) (itemView.findViewById(R.id.vv_video))).stopPlayback();
            }

            @Override
            public void onPageSelected(boolean isNext, View itemView) {
                //播放视频
                if (recyclerView.getChildAt(0) == null) return;
                currentPosition = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0)
                        .getLayoutParams()).getViewAdapterPosition();
                if (lastAdIndex <= currentPosition) {
                    //加载广告
                    getAd(currentPosition + 3);
                }
                // page is bumped only when no request is in flight, so repeated selections near
                // the end don't skip a page; getData itself returns early while loading.
                if (currentPosition >= data.size() - 5) {
                    //加载下一页
                    if (!isLoadDataIng) page++;
                    getData();
                } else if (lastAdIndex <= currentPosition) {
                    //加载广告
                    getAd(currentPosition + 3);
                }
                // Ad entries are not started here; the adapter hides the VideoView for them.
                if (data.get(currentPosition).getAd() == null) {
                    //播放视频
                    ((VideoView) (itemView.findViewById(R.id.vv_video))).start();
                }

                // Prefetches the next two entries if they are videos. Example: with 10 entries at
                // position 7, 10 > 9 prefetches entry 8, while 10 > 10 fails, so entry 9 is not
                // prefetched.
                if (data.size() > currentPosition + 2&&data.get(currentPosition + 1).getAd()==null) {
                    //预加载缓存
                    proxy.getProxyUrl(data.get(currentPosition + 1).getVideoUrl());//生成缓存视频地址
                }
                if (data.size() > currentPosition + 3&&data.get(currentPosition + 2).getAd()==null) {
                    //预加载缓存
                    proxy.getProxyUrl(data.get(currentPosition + 2).getVideoUrl());//生成缓存视频地址
                }

            }
        });
        // The first page is requested as soon as the view is built.
        getData();
    }

    private void getData() {
        if (isLoadDataIng) return;
        isLoadDataIng = true;
        // Results reach data and the adapter only through handler, which runs on the main looper.
        HttpUtils.httpGet(HttpCommon.ShortVideo + "?page=" + page, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                isLoadDataIng = false;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    // Any code other than 200 shows the server's message as a toast.
                    if (code == 200) {//成功获取数据
                        // The page is appended to the adapter's list on the main looper (handler).
                        List<ShortVideoBean> pageData = new ArrayList<>();
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        ShortVideoBean shortVideoBean;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String videoUrl = jsonArray.optJSONObject(i).optString("link");
                            String id = jsonArray.optJSONObject(i).optString("id");
                            shortVideoBean = new ShortVideoBean(videoUrl, id);
                            // Only the first three videos of each page are prefetched.
                            if (i < 3) {
                                proxy.getProxyUrl(videoUrl);//生成缓存视频地址、预加载
                            }
                            pageData.add(shortVideoBean);
                        }
                        handler.obtainMessage(1, pageData).sendToTarget();
                    } else {
                        message = jsonObject.optString("message");
                        handler.sendEmptyMessage(2);
                    }
                } catch (Exception e) {
                    // Any parse failure, including a missing data array, ends up as a toast.
                    message = "数据解析失败：" + e.getMessage();
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onError(IOException e) {
                isLoadDataIng = false;
                message = "网络加载失败：" + e.getMessage();
                handler.sendEmptyMessage(2);
            }
        });
    }

    private void getAd(final int index) {
        // An index past the list end can't be inserted, and no new request starts while one is
        // loading.
        if(index>data.size()||isLoadAdIng)return;
        isLoadAdIng = true;
        // The ad is sized to the RecyclerView's current width and height.
        new CJVideoFlow().loadAd(getActivity(), posId, recyclerView.getWidth(), recyclerView.getHeight(), new CJVideoFlowListener() {
            @Override
            public void onShow(View adView) {
                
            }

            @Override
            public void onLoad(View adView) {
                isLoadAdIng=false;
                ShortVideoBean shortVideoBean = new ShortVideoBean(adView);
                // Inserting shifts later entries down by one; notifyItemInserted keeps the adapter
                // in step.
                data.add(index,shortVideoBean);
                adapter.notifyItemInserted(index);
                lastAdIndex=index;
            }

            @Override
            public void onClick(View adView) {
                
            }

            @Override
            public void onError(String code, String message) {
                // Clearing the flag on error lets a later page selection retry.
                isLoadAdIng=false;
            }

            @Override
            public void onVideoStart(View adView) {
                // Ad playback events report the insertion index with isAd true.
                shortVideoListener.onStart(index,true);
            }

            @Override
            public void onVideoPaused(View adView) {
                shortVideoListener.onPause(index,true);
            }

            @Override
            public void onVideoResume(View adView) {
                shortVideoListener.onResume(index,true);
            }

            @Override
            public void onVideoCompleted(View adView) {
                // Ad completion doesn't scroll, but it can still request the next ad.
                shortVideoListener.onCompletion(index,true);
            }
        });
    }

    /**
     * what 1 appends a page (msg.obj) to the list; what 2 means message is shown as a toast.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Example: with 10 entries and a page of 20, this notifies 20 items inserted
                    // from index 10.
                    dataSize = data.size();
                    data.addAll((List<ShortVideoBean>) msg.obj);
                    adapter.notifyItemRangeInserted(dataSize,data.size()-dataSize);
                    break;
                case 2:
                    // The fragment may be detached by the time an error arrives.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

        }
    };

}
