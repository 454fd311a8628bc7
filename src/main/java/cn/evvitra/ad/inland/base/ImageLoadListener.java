package cn.evvitra.ad.inland.base;

/** Told whether an image view's image loaded. */
public interface ImageLoadListener {
    void onAdRenderSuccess();

    void onAdRenderFailure();
}
