package cn.evvitra.ad.inland.base;

import android.graphics.Bitmap;

import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;

/**
 * Puts a downloaded image into its scale image view, unless the view has moved on to another url
 * meanwhile, and tells the view's load listener.
 */
public class ScaleImageDownloadCallback implements HttpRequestUtil.BitmapCallback {
    private final EvvitraScaleImageView view;

    public ScaleImageDownloadCallback(EvvitraScaleImageView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(String url, Bitmap bitmap) {
        if (url == null || !url.equals(view.imageUrl)) return;
        view.setImageBitmap(bitmap);
        if (view.imageLoadListener != null) view.imageLoadListener.onAdRenderSuccess();
    }

    @Override
    public void onFailure(String url, String message) {
        if (url == null || !url.equals(view.imageUrl)) return;
        if (view.imageLoadListener != null) view.imageLoadListener.onAdRenderFailure();
    }
}
