package cj.mobile.content.history;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** Rows of "history of today": one row a year, its date over the titles of its events. */
public class HistoryAdapter extends BaseAdapter {
    public Activity activity;
    public List<HistoryBean> data;

    public HistoryAdapter(Activity activity, List<HistoryBean> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        HistoryBean bean = data.get(position);
        TextView date = new TextView(activity);
        date.setTextColor(Color.parseColor("#FFE53935"));
        date.setText(bean.getDate());
        row.addView(date);
        List<HistoryBean> events = bean.getList();
        if (events != null) {
            for (HistoryBean event : events) {
                TextView title = new TextView(activity);
                title.setTextColor(Color.parseColor("#FF222222"));
                title.setText(event.getTitle());
                row.addView(title);
            }
        }
        return row;
    }
}
