package cj.mobile.content.horoscope;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** The twelve signs of the horoscope dial: picture over name. */
public class CJHoroscopeAdapter extends BaseAdapter {
    public CJHoroscopeActivity activity;
    public List<CJHoroscopeBean> data;

    public CJHoroscopeAdapter(CJHoroscopeActivity activity, List<CJHoroscopeBean> data) {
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
        LinearLayout cell = new LinearLayout(activity);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(activity);
        image.setImageResource(data.get(position).getResImg());
        cell.addView(image);
        TextView name = new TextView(activity);
        name.setTextColor(Color.parseColor("#FF222222"));
        name.setGravity(Gravity.CENTER);
        name.setText(data.get(position).getName());
        cell.addView(name);
        return cell;
    }
}
