package com.valnolix.ads.core.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnolix.ads.common.utils.ImageLoadCallback;
import com.valnolix.ads.common.utils.ImageLoader;
import com.valnolix.ads.core.controller.AdController;
import com.valnolix.ads.core.modle.AdData;

/**
 * The plain layout of an ad: its image, title and text, a "查看详情" button (the hot region) and a
 * close button. With a controller, a click on the ad or the button opens it and close closes it.
 */
public class AbsExpressContainer {
    public final Context context;
    public final AdData adData;
    public final FrameLayout root;
    public final ImageView imageView;
    public final TextView hotRegionView;
    public final TextView closeView;

    public AbsExpressContainer(Context context, AdData adData, AdController controller) {
        this.context = context;
        this.adData = adData;
        root = new FrameLayout(context);
        root.setBackgroundColor(Color.rgb(250, 250, 250));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.rgb(178, 223, 219));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        column.addView(imageView, new LinearLayout.LayoutParams(-1, 0, 1));
        TextView title = new TextView(context);
        title.setText(adData.title);
        title.setTextColor(Color.BLACK);
        column.addView(title);
        TextView desc = new TextView(context);
        desc.setText(adData.desc);
        desc.setTextColor(Color.DKGRAY);
        column.addView(desc);
        hotRegionView = new TextView(context);
        hotRegionView.setText("查看详情");
        hotRegionView.setTextColor(Color.WHITE);
        hotRegionView.setBackgroundColor(Color.rgb(0, 137, 123));
        hotRegionView.setGravity(Gravity.CENTER);
        column.addView(hotRegionView, new LinearLayout.LayoutParams(-1, -2));
        root.addView(column, new FrameLayout.LayoutParams(-1, -1));
        closeView = new TextView(context);
        closeView.setText("×");
        closeView.setTextColor(Color.WHITE);
        closeView.setBackgroundColor(Color.rgb(90, 90, 90));
        closeView.setPadding(16, 8, 16, 8);
        root.addView(closeView, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        if (controller != null) {
            View.OnClickListener click = v -> controller.onAdClick();
            imageView.setOnClickListener(click);
            hotRegionView.setOnClickListener(click);
            closeView.setOnClickListener(v -> controller.onAdClose());
        }
        if (adData.imgUrl != null && !adData.imgUrl.isEmpty()) {
            ImageLoader.getInstance().loadImageIntoView(adData.imgUrl, imageView, new ImageLoadCallback() {
                public void onSuccess(Bitmap bitmap) { imageView.setImageBitmap(bitmap); }
                public void onGifLoaded(byte[] bytes) { }
                public void onError(Exception e) { }
            });
        }
    }

    public View getRoot() {
        return root;
    }

    public View getAdView() {
        return imageView;
    }

    public View getHotRegionView() {
        return hotRegionView;
    }

    /** Starts what the layout plays; the plain layout plays nothing. */
    public void start() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void release() {
    }
}
