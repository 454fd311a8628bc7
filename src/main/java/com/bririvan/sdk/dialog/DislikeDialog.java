/*
 * Shows a cancelable list of dislike reasons taken from the ad config, ordered by their integer
 * keys, and passes the chosen position and text to a DislikeAdListener. onCreate runs initData
 * before initEvents, because initEvents uses the listView that initData looks up. A failure in
 * onCreate, initData or initEvents goes to dismissDialog, which reports the first reason as if it
 * had been picked and then closes.
 */
package com.bririvan.sdk.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.config.AdConfig2;
import com.bririvan.sdk.dialog2.AdDialog;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.util.AdLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DislikeDialog extends AdDialog {

    public ListView listView;

    public List<String> items;
    public AdConfig2 adConfig;
    public DMTemplateAd.DislikeAdListener listener;

    public DislikeDialog(Activity context, AdConfig2 adConfig, DMTemplateAd.DislikeAdListener listener) {
        super(context);

        this.adConfig = adConfig;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            initData();
            initEvents();
        } catch (Throwable e) {
            AdLogger.error("DislikeDialog onCreate 异常: " + e);
            dismissDialog();
        }
    }

    public final void initEvents() {
        try {
            listView.requestDisallowInterceptTouchEvent(true);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                // An empty list never calls onItemClick, but the dialog still closes.
                if (listener != null && items.size() > 0) {
                    listener.onItemClick(position, items.get(position));
                }
                DislikeDialog.this.dismiss();
            });

            // Only a cancel, such as back or a touch outside, triggers onClose. The dismiss after
            // an item click does not.
            setOnCancelListener(dialog -> {
                if (listener != null) {
                    listener.onClose();
                }
            });

            setOnShowListener(dialog -> {
                if (listener != null) {
                    listener.onShow();
                }
            });
        } catch (Throwable e) {
            AdLogger.error("DislikeDialog initEvent 异常: " + e);
            dismissDialog();
        }

    }


    public final void initData() {
        try {
            setContentView(R.layout.dm_ads_dislike_dialog);
            listView = findViewById(R.id.dm_ads_dislike_dialog_listview);
            // For example, reasons {3: "a", 1: "b"} give sorted keys [1, 3] and items ["b", "a"],
            // so list position 0 stands for key 1.
            Map<Integer, String> dislikeMap = adConfig.getDislikeReasons();
            ArrayList<Integer> keys = new ArrayList<>(dislikeMap.keySet());
            Collections.sort(keys);

            items = new ArrayList<>();

            for (Integer k : keys) {
                items.add(dislikeMap.get(k));
            }
            listView.setAdapter(new DislikeDialog.DislikeAdapter());
        } catch (Throwable e) {
            AdLogger.error("DislikeDialog initData 异常: " + e);
            dismissDialog();
        }
    }

    /**
     * It can run after initData failed partway, when items may be null or empty, so the callback
     * is skipped then. The finally block closes the dialog even if the listener throws.
     */
    public final void dismissDialog() {
        try {
            if (listener != null && items != null && items.size() > 0) {
                listener.onItemClick(0, items.get(0));
            }
        } catch (Throwable e) {
            AdLogger.error("DislikeDialog dismissDialog 异常: " + e);
        } finally {
            DislikeDialog.this.dismiss();
        }
    }

    public class DislikeAdapter extends BaseAdapter {

        public DislikeAdapter() {
        }

        @Override
        public int getCount() {
            // Returns 0 while items is null, so the list shows no rows instead of failing.
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Each row is inflated once and then reused through the holder kept in its tag, so
            // findViewById runs only for new rows.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.dm_ads_dislike_listview_item, parent, false);
                holder = new ViewHolder();
                holder.textView = convertView.findViewById(R.id.dm_ads_dislike_listview_item_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textView.setText(items.get(position));
            return convertView;
        }

        public class ViewHolder {
            public TextView textView;

            public ViewHolder() {
            }
        }
    }

}
