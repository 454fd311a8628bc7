package com.jalnotra.ad.view.spread.rainview.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import com.jalnotra.ad.view.spread.rainview.model.GifRainImage;
import com.jalnotra.ad.view.spread.rainview.widget.RainItemView;
import com.jalnotra.ad.view.spread.rainview.widget.RainLayout;

import java.util.Random;

/**
 * Red-packet rain: loads the image (a still image or a GIF) and lets a number of drops of it fall
 * through the layout, from above the top at random places and speeds.
 */
public class RainManager {

    public interface RainCallback {
        void onRaining();

        void onRainEnd();
    }

    private final Random random = new Random();

    public void startRain(final Context context, final RainLayout layout, String imageUrl, final int count,
                          RainCallback callback) {
        layout.setRainCallback(callback);
        final GifRainImage image = new GifRainImage(context, imageUrl);
        final Handler main = new Handler(Looper.getMainLooper());
        image.setCallBack(new ImageDownloader.ImageDownloadListener() {
            @Override
            public void onImageDownloadEnd() {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        addDrops(context, layout, image, count);
                    }
                });
            }
        });
        image.load();
    }

    void addDrops(Context context, RainLayout layout, GifRainImage image, int count) {
        if (image.getFrames() == null || image.getFrames().length == 0 || image.getFrames()[0] == null)
            return;
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int dropWidth = Math.max(1, width / 6);
        int dropHeight = Math.max(1, (int) (dropWidth * image.getImageScale()));
        for (int i = 0; i < count; i++) {
            RainModel drop = new RainModel(random.nextInt(Math.max(1, width - dropWidth)),
                    -dropHeight * (1 + random.nextInt(3)) - i * dropHeight / 2, 8 + random.nextInt(8),
                    new Size(dropWidth, dropHeight));
            layout.addView(new RainItemView(context, drop, image.getFrames()));
        }
        layout.invalidate();
    }
}
