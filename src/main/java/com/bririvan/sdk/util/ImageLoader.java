/*
 * Wraps Glide to fill ImageViews from URLs, local paths, drawable resources and video frames, and
 * also preloads images and clears the memory cache. Requests are built from the application
 * context, so they follow the application lifecycle rather than a screen's. Where an ImageCallback
 * is given, an inline RequestListener passes success or failure to it. The callback's boolean
 * result goes back to Glide, so returning true stops Glide from putting the image or error into
 * the view. Bad arguments and synchronous exceptions go to the same onError, or to AdLogger where
 * there is no callback.
 */
package com.bririvan.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.platform.utils.OpenUtils;

/**
 * 图片工具类, 使用Glide框架加载
 */
public class ImageLoader {

    /**
     * 图片加载回调
     */
    public interface ImageCallback {
        /**
         * 加载图片成功
         */
        boolean onSuccess();

        /**
         * 加载图片失败
         *
         * @param errorMsg 错误信息
         */
        boolean onError(String errorMsg);
    }

    /**
     * 预加载资源图片
     *
     * @param context   上下文
     * @param imageUrl 图片资源URL
     */
    public static void preloadImage(Context context, String imageUrl) {
        try {
            // A null context or empty URL returns quietly without logging, unlike the
            // callback-based loaders.
            if (context == null || TextUtils.isEmpty(imageUrl)) {
                return;
            }
            // ALL keeps both the downloaded source and the decoded result on disk, so a later load
            // of the same URL can be served from cache instead of the network.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // preload() decodes into Glide's caches without a target view, so nothing is
            // displayed.
            Glide.with(context.getApplicationContext())
                    .load(imageUrl)
                    .apply(requestOptions).preload();
        } catch (Throwable ex) {
            AdLogger.error("图片预加载异常 : " + ex + " , ImageUrl : " + imageUrl);
        }
    }

    /**
     * There is no listener, so asynchronous load failures go unreported; only exceptions thrown
     * while building the request reach the log below.
     */
    public static void loadResourceImage(Context context, int imageResourceId, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        try {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context.getApplicationContext())
                    .load(imageResourceId)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Throwable ex) {
            AdLogger.error("图片加载异常 : " + ex + " , ImageResourceId : " + imageResourceId);
        }
    }

    /**
     * 加载网络图片
     *
     * @param context   上下文
     * @param imageUrl 网络图片URL
     * @param imageView  图片控件
     * @param callback  图片加载回调
     */
    public static void loadImage(Context context, String imageUrl, ImageView imageView, ImageCallback callback) {
        try {
            // Any missing argument is reported through onError before a request is made, so
            // rejected input still produces a callback.
            if (context == null || TextUtils.isEmpty(imageUrl) || imageView == null) {
                if (callback != null) {
                    callback.onError("对象为空");
                }
                return;
            }
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context.getApplicationContext())
                    .load(imageUrl)
                    .apply(requestOptions)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The callback's onSuccess result decides display: false, or no
                            // callback, lets Glide set the drawable into imageView. True tells
                            // Glide the caller handled it, and the view is left unchanged.
                            return notifySuccess();
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Same contract on failure: with no callback this yields false, and
                            // Glide goes on with its normal failure handling on the target.
                            return callback != null && callback.onError(e.toString());
                        }

                        // A plain helper on the anonymous listener, not part of RequestListener,
                        // reached only from onResourceReady.
                        public boolean notifySuccess() {
                            return callback != null && callback.onSuccess();
                        }

                    })
                    .into(imageView);
        } catch (Throwable ex) {
            // Only exceptions thrown synchronously while building or starting the request land
            // here; asynchronous failures arrive through onLoadFailed.
            if (callback != null) {
                callback.onError("图片加载异常 : " + ex + " , ImageUrl : " + imageUrl);
            }
        }
    }

    /**
     * 加载本地文件图片. 默认圆角边框
     *
     * @param context   上下文
     * @param imagePath 图片的本地路径
     * @param imageView 图片控件
     * @param callback  图片加载回调
     */
    public static void loadDefaultRoundedImage(Context context, String imagePath, ImageView imageView, ImageCallback callback) {
        // A fixed 6 dp corner radius; everything else is passed unchanged to loadRoundedImage.
        loadRoundedImage(context, imagePath, imageView, 6, callback);
    }

    /**
     * 加载本地文件图片. 圆角边框
     *
     * @param context            上下文
     * @param imagePath          图片的本地路径
     * @param imageView          图片控件
     * @param callback           图片加载回调
     * @param roundedRadiusSizeDp 设置的圆角半径 单位dp
     */
    public static void loadRoundedImage(Context context, String imagePath, ImageView imageView, int roundedRadiusSizeDp, ImageCallback callback) {
        try {
            if (context == null || TextUtils.isEmpty(imagePath) || imageView == null) {
                if (callback != null) {
                    callback.onError("对象为空");
                }
                return;
            }
            // The same application context serves both the dp-to-px conversion and Glide.with.
            Context applicationContext = context.getApplicationContext();
            // CenterCrop runs before RoundedCorners, so the corners are rounded on the already
            // cropped bitmap. The radius in dp is turned into pixels by OpenUtils.dp2px. HIGH
            // priority lets this request be scheduled ahead of normal-priority loads.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .transform(new CenterCrop(), new RoundedCorners(OpenUtils.dp2px(applicationContext, roundedRadiusSizeDp)));
            Glide.with(applicationContext)
                    .load(imagePath)
                    .apply(requestOptions)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The listener contract matches loadImage: a true result from the
                            // callback keeps Glide from touching the view.
                            return notifySuccess();
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return callback != null && callback.onError(e.toString());
                        }

                        public boolean notifySuccess() {
                            return callback != null && callback.onSuccess();
                        }
                    })
                    .into(imageView);
        } catch (Throwable ex) {
            if (callback != null) {
                callback.onError("加载圆角图片异常 : " + ex + " , ImagePath : " + imagePath);
            }
        }
    }

    /**
     * 加载本地文件图片. 圆形边框
     *
     * @param context   上下文
     * @param imagePath 图片的本地路径
     * @param imageView 图片控件
     * @param callback  图片加载回调
     */
    public static void loadCircleImage(Context context, String imagePath, ImageView imageView, ImageCallback callback) {
        try {
            if (context == null || TextUtils.isEmpty(imagePath) || imageView == null) {
                if (callback != null) {
                    callback.onError("对象为空");
                }
                return;
            }
            // circleCrop produces a circular bitmap cut from the centre of the source image.
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .circleCrop();

            Glide.with(context.getApplicationContext())
                    .load(imagePath)
                    .apply(requestOptions)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return notifySuccess();
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return callback != null && callback.onError(e.toString());
                        }

                        public boolean notifySuccess() {
                            return callback != null && callback.onSuccess();
                        }
                    })
                    .into(imageView);
        } catch (Throwable ex) {
            if (callback != null) {
                callback.onError("加载圆形图片异常 : " + ex + " , ImagePath : " + imagePath);
            }
        }
    }

    /**
     * 加载摇一摇动图
     *
     * @param context  上下文
     * @param imageView 加载动图的控件
     */
    public static void loadGifAnimation(Context context, ImageView imageView, int shakeLocationType) {
        // A type of 0 exits before any validation or logging, which makes it the silent way to
        // show no animation.
        if (shakeLocationType == 0) {
            return;
        }
        try {
            if (context == null || imageView == null) {
                AdLogger.error("加载摇一摇动图失败,ImageView为空");
                return;
            }
            // Types map to bundled GIF resources: 1 to the shake animation, 2 to the swipe
            // animation, and 3 or 4 both to the twist animation.
            Integer shakeId = 0;
            if (shakeLocationType == 1) {
                shakeId = R.drawable.dm_ads_gif_shake;
            } else if (shakeLocationType == 2) {
                shakeId = R.drawable.dm_ads_gif_swipe;
            } else if (shakeLocationType == 3 || shakeLocationType == 4) {
                shakeId = R.drawable.dm_ads_gif_twist;
            }

            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // asGif requires the resource to decode as an animated GIF; a non-GIF resource fails
            // rather than falling back to a still image.
            Glide.with(context.getApplicationContext())
                    .asGif()
                    .load(shakeId)
                    .apply(requestOptions)
                    .into(imageView);

        } catch (Throwable ex) {
            AdLogger.error("加载摇一摇动图异常 : " + ex);
        }
    }

    /**
     * 红包雨图片加载
     * @param context     上下文
     * @param imageView   图片控件
     * @param imageWidth  图片宽
     * @param imageHeight 图片高
     */
    public static void loadRedPacketImage(Context context, ImageView imageView, int imageWidth, int imageHeight) {
        // There is no callback; success and failure are handled entirely inside the listener.
        if (context == null || imageView == null) {
            return;
        }
        try {
            // override decodes at the requested width and height rather than waiting for the
            // view's measured size.
            Glide.with(context.getApplicationContext())
                    .load(R.mipmap.dm_ads_img_red_packet)
                    .override(imageWidth, imageHeight)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return notifySuccess();
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            try {
                                if (imageView != null) {
                                    // On failure the same mipmap is set directly on the view,
                                    // bypassing Glide, so the packet still appears.
                                    imageView.setImageResource(R.mipmap.dm_ads_img_red_packet);
                                }
                            } catch (Throwable ex) {
                                AdLogger.error("红包雨加载失败后使用默认方式加载异常: " + ex);
                            }
                            // Returning true marks the failure as handled, so Glide's own error
                            // handling does not overwrite the fallback image.
                            return true;
                        }

                        public boolean notifySuccess() {
                            // Returning false lets Glide put the decoded drawable into imageView
                            // as usual.
                            return false;
                        }
                    })
                    .into(imageView);
        } catch (Throwable ex) {
            AdLogger.error("红包雨图片加载异常 : " + ex);
        }
    }

    /**
     * 获取视频的第一帧图
     *
     * @param context   上下文
     * @param videoUrl  视频的URL
     * @param imageView 图片控件
     * @param callback  回调
     */
    public static void loadVideoFrame(Context context, String videoUrl, ImageView imageView, ImageLoader.ImageCallback callback) {
        try {
            // Only a null URL is rejected here; unlike the other loaders, an empty string is
            // passed on to Glide.
            if (context == null || videoUrl == null || imageView == null) {
                if (callback != null) {
                    callback.onError("对象为空");
                }
                return;
            }
            // frame(0) asks for the frame at time 0 microseconds. asBitmap keeps the result a
            // Bitmap, which is why the listener is typed on Bitmap.
            RequestOptions requestOptions = new RequestOptions()
                    .frame(0)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);
            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(videoUrl)
                    .apply(requestOptions)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            return notifySuccess();
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return callback != null && callback.onError(e.toString());
                        }

                        public boolean notifySuccess() {
                            return callback != null && callback.onSuccess();
                        }
                    })
                    .into(imageView);
        } catch (Exception ex) {
            // This catch takes Exception, not Throwable, so an Error thrown while building the
            // request propagates to the caller.
            if (callback != null) {
                callback.onError("视频第一帧图片加载异常: " + ex);
            }
        }
    }

    /**
     * 清理缓存
     */
    public static void clearMemoryCache(final Context context) {
        if (context == null) {
            return;
        }
        try {
            // Glide's clearMemory must run on the main thread, so the work is wrapped in a
            // Runnable and dispatched rather than called directly.
            Runnable runnable = () -> {
                try {
                    // Errors are caught inside the Runnable because it may run after this method
                    // has returned, when the outer catch no longer applies.
                    Glide.get(context.getApplicationContext()).clearMemory();
                } catch (Throwable ex) {
                    AdLogger.error("Glide清理内存缓存出现异常: " + ex);
                }
            };
            // An Activity runs the work through runOnUiThread, which executes at once if already
            // on the UI thread. Any other context posts it to the handler from SdkEnvironment, so
            // it runs later.
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(runnable);
            } else {
                SdkEnvironment.getHandler().post(runnable);
            }
        } catch (Throwable ex) {
            AdLogger.error("Glide清理内存缓存异常: " + ex);
        }
    }

}
