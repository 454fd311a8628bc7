/*
 * Renders the horizontal category tabs. Each row shows a label from data, and the row at index is
 * drawn in the selected colour with fake bold text. Taps pass the row position to
 * RecycleItemListener. setIndex records the selection and posts a message, so notifyDataSetChanged
 * runs from the handler and redraws every tab's highlight.
 */
package cj.mobile.content.news;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cj.ad.ly.R;

import java.util.List;

public class NewsTypeAdapter extends RecyclerView.Adapter<NewsTypeAdapter.ViewHolder> {


    public Context context;
    public List<String> data;
    public RecycleItemListener itemClick;
    /**
     * Defaults to 0, matching CJNewsActivity showing fragment 0 first.
     */
    public int index;

    public NewsTypeAdapter(Context context, List<String> data, RecycleItemListener itemClick) {
        this.context = context;
        this.data = data;
        this.itemClick = itemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ly_news_type_item, null);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list gives no tabs rather than an exception.
        return data == null ? 0 : data.size();
    }

    public void setData() {
        // The refresh is posted as a message and runs later on the handler's thread, not inside
        // this call.
        handler.sendEmptyMessage(1);
    }

    public void setIndex(int index) {
        this.index = index;
        setData();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.tvName.setText(data.get(position));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.onItemClick(position);
            }
        });
        // For example, after a tap on tab 2, index is 2 and only position 2 gets the selected
        // colour on redraw.
        if (position == index) {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.cj_content_text_select));
            viewHolder.tvName.getPaint().setFakeBoldText(true);
        } else {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.cj_content_text_unselect));
            viewHolder.tvName.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Created without an explicit Looper, so it uses the looper of the thread that builds the
     * adapter, which is the main thread in CJNewsActivity.onCreate.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            notifyDataSetChanged();
        }
    };

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
