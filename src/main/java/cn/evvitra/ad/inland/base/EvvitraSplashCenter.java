/*
 * Builds the image view for a splash ad. downImg picks an ImageView scale type from the ad
 * config's image scale value, creates an EvvitraScaleImageView with it and hands the view to the
 * listener as rendered, then starts downloading the first image URL into that view. Rendering is
 * reported before any bitmap arrives; image success comes later through an ImageLoadListener
 * stored on the view, which forwards to onImageLoadSuccess. Once the weakly held context is gone
 * nothing happens, and any throwable is reported to the SDK manager instead of escaping.
 */
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.widget.ImageView;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;
import cn.evvitra.ad.inland.base.view.EvvitraViewMangerCenter;

import java.util.List;

/**
 * open 开屏
 */
public final class EvvitraSplashCenter extends EvvitraViewMangerCenter {

    public EvvitraScaleImageView scaleImageView;
    public AdInteractionListener adListener;

    public EvvitraSplashCenter(Context context, AdViewListener adViewListener) {
        super(context, adViewListener);
        // The same listener object is also kept as adListener, typed as AdInteractionListener, so
        // downImg can report render and image-load events on it.
        this.adListener = adViewListener;
    }

    @Override
    public final void downImg(ImageView.ScaleType scale, List<String> imgUrlList) {
        try {
            // Works only while the context is still held. With a null config the view uses
            // FIT_CENTER and gets no raw scale value. With a null or empty URL list the view is
            // still created and reported, but nothing is downloaded.
            if (weakReferenceContext != null && weakReferenceContext.get() != null) {
                // FIT_CENTER is the fallback for a missing config and for any scale value outside
                // 1 to 5.
                ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
//        设置缩放比例
                if (mvlionAdapterADConfig != null) {
                    // Maps the config value to a platform scale type; for example, 2 gives FIT_XY
                    // and 5 gives FIT_START.
                    switch (mvlionAdapterADConfig.getImageScale()) {
                        case 1 -> {
                            scaleType = ImageView.ScaleType.CENTER_CROP;
                            if (LogEvvitra.isSdkOpenLog)
                                LogEvvitra.e("EvvitraSplashMangerCenter scale=CENTER_CROP");
                        }
                        case 2 -> {
                            scaleType = ImageView.ScaleType.FIT_XY;
                            if (LogEvvitra.isSdkOpenLog)
                                LogEvvitra.e("EvvitraSplashMangerCenter scale=FIT_XY");
                        }
                        case 3 -> {
                            scaleType = ImageView.ScaleType.FIT_CENTER;
                            if (LogEvvitra.isSdkOpenLog)
                                LogEvvitra.e("EvvitraSplashMangerCenter scale=FIT_CENTER");
                        }
                        // Value 4 renders with FIT_CENTER here. The raw value is also passed to
                        // the view below through setEvvitraImageScale.
                        case 4 -> {
                            scaleType = ImageView.ScaleType.FIT_CENTER;
                            if (LogEvvitra.isSdkOpenLog)
                                LogEvvitra.e("EvvitraSplashMangerCenter scale=AD_IMAGE_SCALING_HEIGHT_CENTER_CROP");
                        }
                        case 5 -> {
                            scaleType = ImageView.ScaleType.FIT_START;
                            if (LogEvvitra.isSdkOpenLog)
                                LogEvvitra.e("EvvitraSplashMangerCenter scale=AD_IMAGE_SCALING_FITSTART");
                        }
                        default -> {
                        }
                    }
                }
                // A new view is built on every call, and the field keeps only the latest one.
                scaleImageView = new EvvitraScaleImageView(weakReferenceContext.get());
                scaleImageView.setScaleType(scaleType);
                if (mvlionAdapterADConfig != null) {
                    scaleImageView.setEvvitraImageScale(mvlionAdapterADConfig.getImageScale());
                    if (LogEvvitra.isSdkOpenLog) {
                        LogEvvitra.e("EvvitraSplashMangerCenter mvlionAdapterADConfig.getImageScale() " +
                                "scale=" + mvlionAdapterADConfig.getImageScale());
                    }
                }
                if (adListener != null) {
                    // Fired as soon as the view exists, before any image has been downloaded.
                    adListener.onAdRenderSuccess(scaleImageView);
                }
                if (imgUrlList != null && imgUrlList.size() > 0) {
                    // Only the first URL is used; any further entries are ignored.
                    String url = imgUrlList.get(0);
                    ImageLoadListener loadListener = new ImageLoadListener() {
                        @Override
                        public void onAdRenderSuccess() {
                            if (adListener != null) {
                                adListener.onImageLoadSuccess();
                            }
                        }

                        @Override
                        public void onAdRenderFailure() {

                        }
                    };
                    // 下载第一张图片并显示到图片控件上
                    try {
                        // Listener and URL are stored on the view before the download starts, so
                        // they are already set when the download is given this view.
                        scaleImageView.imageLoadListener = loadListener;
                        scaleImageView.imageUrl = url;
                        HttpRequestUtil.downloadBitmapNeedCache(scaleImageView, url,
                                new ScaleImageDownloadCallback(scaleImageView));
                    } catch (Throwable e) {
                        // A failure while starting the download is reported here and does not undo
                        // the render success already sent.
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public final void initVideoData(EvvitraCustomParseAdData evvitraCustomParseAdData, int screenVideoWidth) {
        super.initVideoData(evvitraCustomParseAdData, screenVideoWidth);
    }
}
