/*
 * Binds NewsBean items into a list where each row shows either a story card or an ad view. Each
 * row holds two FrameLayouts; binding clears both, then either fills flNews with one of three
 * layouts chosen by image count or moves the bean's ad view into flAd. Taps on the story container
 * go to NewsRecycleItemListener.itemClick, and the container's inner width is reported once per
 * bind through callBack after layout.
 */
package cj.mobile.content.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cj.ad.ly.R;
import cj.mobile.ad.supply.SupplyUtil;

import java.util.List;

public class NewsRecycerAdapter extends RecyclerView.Adapter<NewsRecycerAdapter.ViewHolder> {


    public Context context;
    public List<NewsBean> data;
    public NewsRecycleItemListener listener;

    public NewsRecycerAdapter(Context context, List<NewsBean> data, NewsRecycleItemListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ly_item_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Rows are recycled, so both containers are emptied and hidden before refilling; otherwise
        // a previous story or ad would stay in them.
        viewHolder.flAd.setVisibility(View.GONE);
        viewHolder.flAd.removeAllViews();
        viewHolder.flNews.setVisibility(View.GONE);
        viewHolder.flNews.removeAllViews();
        if (data.get(position).isAd() == false) {
            viewHolder.flNews.setVisibility(View.VISIBLE);
            View newsView = getNewsView(position);
            viewHolder.flNews.addView(newsView);
            // The listener removes itself after the first layout and reports the width without
            // horizontal padding, for example 720 − 16 − 16 = 688.
            viewHolder.flNews.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    listener.callBack(viewHolder.flNews.getWidth() - viewHolder.flNews.getPaddingLeft() - viewHolder.flNews.getPaddingRight());
                    viewHolder.flNews.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            TextView tvTitle = (TextView) newsView.findViewById(R.id.tv_title);
            TextView tvAuthor = (TextView) newsView.findViewById(R.id.tv_author);
            TextView tvTime = (TextView) newsView.findViewById(R.id.tv_time);
            ImageView ivOne = (ImageView) newsView.findViewById(R.id.iv_one);
            ImageView ivTwo = (ImageView) newsView.findViewById(R.id.iv_two);
            ImageView ivThree = (ImageView) newsView.findViewById(R.id.iv_three);
            tvTitle.setText(data.get(position).getTitle());
            tvAuthor.setText(data.get(position).getAuthor_name());
            tvTime.setText(data.get(position).getDate());
            // Each slot is turned on only when there are that many images, so two images fill
            // ivOne and ivTwo, and any beyond three are not shown.
            if (data.get(position).getImages() != null && data.get(position).getImages().size() > 0) {
                ivOne.setVisibility(View.VISIBLE);
                SupplyUtil.setImage(context, ivOne, data.get(position).getImages().get(0));
            }
            if (data.get(position).getImages() != null && data.get(position).getImages().size() > 1) {
                ivTwo.setVisibility(View.VISIBLE);
                SupplyUtil.setImage(context, ivTwo, data.get(position).getImages().get(1));
            }
            if (data.get(position).getImages() != null && data.get(position).getImages().size() > 2) {
                ivThree.setVisibility(View.VISIBLE);
                SupplyUtil.setImage(context, ivThree, data.get(position).getImages().get(2));
            }
        } else {
            // A view can have only one parent, so if the ad view is still attached elsewhere, such
            // as in an earlier row, that parent is cleared before it is added here.
            if (data.get(position).getAd().getParent() != null) {
                ((ViewGroup) (data.get(position).getAd().getParent())).removeAllViews();
            }
            viewHolder.flAd.setVisibility(View.VISIBLE);
            viewHolder.flAd.addView(data.get(position).getAd());
        }

        // Set on flNews only, which is hidden for ad rows, so ad rows do not report story clicks.
        viewHolder.flNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemClick(data.get(position));
            }
        });

    }

    private View getNewsView(int position) {
        View newsView = null;
        // Zero images or a null list gives the text layout, exactly one gives the single-image
        // layout, and two or more give the multi-image layout.
        if (data.get(position).getImages() == null || data.get(position).getImages().size() == 0) {
            newsView = LayoutInflater.from(context).inflate(R.layout.ly_item_news_content_text, null);
        } else if (data.get(position).getImages().size() == 1) {
            newsView = LayoutInflater.from(context).inflate(R.layout.ly_item_news_content_image_one, null);
        } else {
            newsView = LayoutInflater.from(context).inflate(R.layout.ly_item_news_content_image_more, null);
        }
        return newsView;
    }


    /**
     * Holds the story and ad containers from ly_item_news, one of which is shown per bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout flNews, flAd;

        public ViewHolder(View itemView) {
            super(itemView);
            flNews = itemView.findViewById(R.id.fl_news);
            flAd = itemView.findViewById(R.id.fl_ad);
        }
    }
}
