package com.jalnotra.ad.view.Banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotra.collector.bean.AdsBean2;
import com.jalnotra.interfaces.AppCache;
import com.jalnotra.interfaces.VideoEventListener;
import com.jalnotra.net.report.AdClickHelper;
import com.jalnotra.utils.AdUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * The SDK's own banner: the ad's image (its title until the image is there), and the "广告" mark.
 * It reports when it is received, shown and clicked as the SDK's own ad, with no network slot
 * (null); a click runs the ad's action through AdClickHelper.
 */
public class BannerView extends FrameLayout implements View.OnTouchListener, View.OnClickListener {
    private final AdsBean2 adsBean;
    private final AppCache appCache;
    private final ImageView imageView;
    private boolean displayed;

    public BannerView(Context context, Bundle bundle, AppCache appCache) {
        super(context);
        this.appCache = appCache;
        this.adsBean = appCache.getAdsBean();
        setBackgroundColor(Color.parseColor("#FFF5E1"));
        TextView title = new TextView(context);
        title.setText(adsBean.getAdTitle() != null ? adsBean.getAdTitle() : adsBean.getAdText());
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView mark = new TextView(context);
        mark.setText("广告");
        mark.setTextSize(10);
        mark.setTextColor(Color.WHITE);
        mark.setBackgroundColor(Color.parseColor("#80000000"));
        addView(mark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setOnTouchListener(this);
        setOnClickListener(this);
        loadImage();
        final VideoEventListener events = events();
        if (events != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    events.onReceived(null, true);
                    events.onReady(null, true);
                }
            });
        }
    }

    private VideoEventListener events() {
        return appCache instanceof VideoEventListener ? (VideoEventListener) appCache : null;
    }

    private void loadImage() {
        final String url = adsBean.getAdImage();
        if (url == null || url.isEmpty())
            return;
        final Handler main = new Handler(Looper.getMainLooper());
        AdUtils.repScheduler.execute(new Runnable() {
            @Override
            public void run() {
                Object in = AdUtils.getInputStreamOrPath(getContext(), url, 2);
                final Bitmap bitmap;
                try {
                    bitmap = in instanceof InputStream ? BitmapFactory.decodeStream((InputStream) in) : null;
                } finally {
                    if (in instanceof InputStream) {
                        try {
                            ((InputStream) in).close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                if (bitmap != null)
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
            }
        });
    }

    /** Shows the banner in grey. */
    public void needGray(boolean gray) {
        if (!gray)
            return;
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        setLayerType(LAYER_TYPE_HARDWARE, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!displayed && events() != null) {
            displayed = true;
            adsBean.setRealAdWidth(getWidth() > 0 ? getWidth() : -1);
            adsBean.setRealAdHeight(getHeight() > 0 ? getHeight() : -1);
            events().onDisplay(null, true);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            adsBean.setAction_down_x((int) event.getX());
            adsBean.setAction_down_y((int) event.getY());
            adsBean.setActionDownTime(System.currentTimeMillis());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            adsBean.setAction_up_x((int) event.getX());
            adsBean.setAction_up_y((int) event.getY());
            adsBean.setActionUpTime(System.currentTimeMillis());
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (events() != null)
            events().onVideoClicked(null);
        AdClickHelper.clickEvent(getContext(), adsBean, adsBean.getAdLink(), null, null);
    }
}
