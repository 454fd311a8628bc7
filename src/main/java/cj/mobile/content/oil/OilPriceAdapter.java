/*
 * Binds oil price rows to list item views, reading the same list the activity fills so
 * notifyDataSetChanged shows new rows. Each row view keeps its holder in its tag so a reused view
 * skips the view lookups.
 */
package cj.mobile.content.oil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cj.ad.ly.R;

import java.util.List;

public class OilPriceAdapter extends BaseAdapter {
    public List<OilPriceBean> data;

    public OilPriceAdapter(List<OilPriceBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is exposed; getView reads the list by position directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        // A recycled view already carries its holder in its tag; only a new view is inflated and
        // has its five text views looked up.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ly_item_oil_price, null);
            hodler = new ViewHodler(convertView);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        hodler.tvCity.setText(data.get(position).getCity());
        hodler.tv92.setText(data.get(position).getH92());
        hodler.tv95.setText(data.get(position).getH95());
        hodler.tv98.setText(data.get(position).getH98());
        hodler.tv0.setText(data.get(position).getH0());
        return convertView;
    }

    public class ViewHodler {
        public TextView tvCity;
        public TextView tv92;
        public TextView tv95;
        public TextView tv98;
        public TextView tv0;

        public ViewHodler(View view) {
            tvCity = view.findViewById(R.id.tv_city);
            tv92 = view.findViewById(R.id.tv_92);
            tv95 = view.findViewById(R.id.tv_95);
            tv98 = view.findViewById(R.id.tv_98);
            tv0 = view.findViewById(R.id.tv_0);
        }
    }
}
