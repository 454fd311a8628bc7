/*
 * Binds each ShortVideoBean to an item that either plays its URL through the proxy cache in a
 * VideoView or hosts its ad view in a FrameLayout. The list is the one the fragment passes in, so
 * insertions there and removals here change the same entries. Player callbacks look up the
 * holder's adapter position when they fire and report start and completion to the
 * ShortVideoListener. A playback error reports the entry's id through HttpUtils and removes the
 * entry.
 */
package cj.mobile.content.shortvideo;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import cj.ad.ly.R;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;
import cj.mobile.utils.videocache.HttpProxyCacheServer;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {

    /**
     * The same list object the fragment passes in.
     */
    public List<ShortVideoBean> data;
    public HttpProxyCacheServer proxy;
    public ShortVideoListener listener;

    public VideoAdapter(List<ShortVideoBean> data, HttpProxyCacheServer proxy,
                        ShortVideoListener listener) {
        this.data = data;
        this.proxy = proxy;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ly_item_video,
                viewGroup, false));
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so a holder that showed an ad can be rebound to a video
        // and the reverse.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // All four children are hidden first because recycled holders may have shown the other
        // kind of entry.
        holder.vvVideo.setVisibility(View.GONE);
        holder.flAd.setVisibility(View.GONE);
        holder.ivVideo.setVisibility(View.GONE);
        holder.ivStart.setVisibility(View.GONE);
        if(data.get(position).getAd() == null){
            holder.vvVideo.setVisibility(View.VISIBLE);
            // Playback starts at bind time, from the proxy's cache-backed URL.
            holder.vvVideo.setVideoPath(proxy.getProxyUrl(data.get(position).getVideoUrl()));//生成缓存视频地址
            holder.vvVideo.start();

            holder.vvVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // OnInfoListener fires for every info event, so onStart is reported only when
                    // video rendering starts.
                    mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                            // The position is read when the event fires rather than at bind time,
                            // because ad insertions and removals shift entries; NO_POSITION means
                            // the holder is no longer bound.
                            int current = holder.getAdapterPosition();
                            // Only the rendering-start event is reported as onStart.
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && current != RecyclerView.NO_POSITION) {
                                LogUtils.logV("videoPath","当前地址:"+data.get(current).getVideoUrl());
                                listener.onStart(current, false);
                            }
                            return false;
                        }
                    });
                }
            });

            holder.vvVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    int current = holder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) {
                        listener.onCompletion(current,false);
                    }
                }
            });

            holder.vvVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    int current = holder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) {
                        LogUtils.logV("videoPath","加载失败:"+data.get(current).getVideoUrl());
                        // The failing entry's id is sent through httpDelVideoUrl, then the entry
                        // is removed from the shared list.
                        HttpUtils.httpDelVideoUrl(data.get(current).getId());
                        data.remove(current);
                        notifyItemRemoved(current);
                    }
                    return false;
                }
            });

            // Tapping the video pauses it and shows the start button; tapping that button resumes
            // playback and hides it.
            holder.vvVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.vvVideo.pause();
                    holder.ivStart.setVisibility(View.VISIBLE);
                }
            });

            holder.ivStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.vvVideo.start();
                    holder.ivStart.setVisibility(View.GONE);
                }
            });

        }else{
            holder.flAd.setVisibility(View.VISIBLE);
            // Clears whatever ad this holder showed before.
            holder.flAd.removeAllViews();
            // A View can have only one parent, so the ad view is detached from its previous
            // container before being added here.
            if(data.get(position).getAd().getParent()!=null){
                ((ViewGroup) data.get(position).getAd().getParent()).removeAllViews();
            }
            holder.flAd.addView(data.get(position).getAd());
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when data is null.
        return data == null ? 0 : data.size();
    }

    /**
     * Holds the views of ly_item_video; ivVideo is only ever hidden.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public VideoView vvVideo;
        public FrameLayout flAd;
        public ImageView ivVideo;
        public ImageView ivStart;

        public Holder(View itemView) {
            super(itemView);
            vvVideo = itemView.findViewById(R.id.vv_video);
            flAd = itemView.findViewById(R.id.fl_ad);
            ivVideo = itemView.findViewById(R.id.iv_video);
            ivStart = itemView.findViewById(R.id.iv_start);
        }
    }

}
