/*
 * Periodically takes a frame from an AdVideoView's TextureView, blurs and darkens it off the main
 * thread, and cross-fades the result into an ImageView. captureAndBlur runs on the main thread,
 * allows at most one sample every 1500 ms, and passes a frame scaled down to a 160 px long side to
 * blurFrame on a background thread. blurFrame posts onBlurDone back to the main thread, which
 * drops results whose requestId is stale. The caller must set context, targetView, videoView and
 * visible, because captureAndBlur does nothing while any reference is null.
 */
package com.welbetia.sdk.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.TextureView;
import android.widget.ImageView;

import com.welbetia.sdk.image.BlurUtils;
import com.welbetia.sdk.util.AdLogger;
import com.welbetia.sdk.util.ThreadDispatcher;
import com.welbetia.sdk.video.AdVideoView;

/**
 * AdVideoView 动态模糊背景。
 *
 * 从当前播放的 TextureView 取帧并在后台生成模糊图，只通过 ImageView 绘制结果。
 */
public final class DynamicBlurBackground {

    public Context context;
    public ImageView targetView;
    public AdVideoView videoView;
    public boolean enabled = true;
    public boolean visible;
    public boolean sampling;
    /**
     * onBlurDone compares against this value. Changing it discards the result of any blur still in
     * flight.
     */
    public int requestId;
    /**
     * Sampling stops once three consecutive failures accumulate. Only a successfully shown result
     * resets the count to 0.
     */
    public int failCount;
    public long lastSampleMillis;
    /**
     * This is the bitmap currently shown. When it is replaced, crossFadeTo recycles the old one
     * after the fade ends.
     */
    public Bitmap currentBitmap;

    public final void captureAndBlur() {
        // 只在主线程取帧
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            // TextureView.getBitmap must be called on the UI thread, so calls from other threads
            // re-post themselves there.
            ThreadDispatcher.Holder.INSTANCE.runOnMain(this::captureAndBlur);
            return;
        }
        // The sampling flag keeps a second blur from starting while one is still pending.
        if (sampling || failCount >= 3) {
            return;
        }
        Context ctx = context;
        ImageView view = targetView;
        AdVideoView video = videoView;
        if (ctx == null || view == null || video == null || video.textureView == null || view.getParent() == null || !video.isAttachedToWindow()) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (now - lastSampleMillis < 1500) {
            return;
        }
        // The timestamp is updated before the availability check, so even a failed attempt waits
        // another 1500 ms.
        lastSampleMillis = now;

        TextureView textureView = video.textureView;
        if (!textureView.isAvailable() || textureView.getWidth() <= 0 || textureView.getHeight() <= 0) {
            // An unready texture counts as a failure. Three such attempts, each at least 1500 ms
            // apart, disable sampling.
            failCount++;
            return;
        }
        int sourceWidth = Math.max(1, textureView.getWidth());
        int sourceHeight = Math.max(1, textureView.getHeight());
        int targetLong = 160;
        int outWidth;
        int outHeight;
        // The long side is scaled to at most 160 px and the aspect ratio is kept. For example,
        // 1920x1080 gives 160 x round(90.0) = 90, and 720x1280 gives 90x160. A 100x50 source stays
        // 100x50 because it is never enlarged.
        if (sourceWidth >= sourceHeight) {
            outWidth = Math.min(targetLong, sourceWidth);
            outHeight = Math.max(1, Math.round((float) sourceHeight / sourceWidth * outWidth));
        } else {
            outHeight = Math.min(targetLong, sourceHeight);
            outWidth = Math.max(1, Math.round((float) sourceWidth / sourceHeight * outHeight));
        }

        Bitmap frame;
        try {
            frame = textureView.getBitmap(outWidth, outHeight);
        } catch (Throwable throwable) {
            failCount++;
            AdLogger.error("DynamicVideoBlurBg", "sample dynamic blur frame failed", throwable);
            return;
        }
        if (frame == null || frame.isRecycled()) {
            failCount++;
            return;
        }

        // The request id is captured now, so the callback can tell whether it was superseded while
        // blurring.
        int currentRequest = requestId;
        sampling = true;
        Context appContext = ctx.getApplicationContext();
        ThreadDispatcher.Holder.INSTANCE.runOnBackground(() -> blurFrame(appContext, frame, currentRequest));
    }

    private void blurFrame(Context ctx, Bitmap frame, int currentRequest) {
        Bitmap blurred = null;
        try {
            blurred = BlurUtils.blur(ctx, frame, 1.0f);
            if (blurred != null && !blurred.isRecycled()) {
                Canvas canvas = new Canvas(blurred);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // Alpha 58 of 255 (about 23%) black is drawn over the blurred image to darken it.
                paint.setColor(Color.argb(58, 0, 0, 0));
                canvas.drawRect(0, 0, blurred.getWidth(), blurred.getHeight(), paint);
            }
        } catch (Throwable throwable) {
            AdLogger.error("DynamicVideoBlurBg", "dynamic blur failed", throwable);
        } finally {
            // blurFrame owns the sampled frame and recycles it whether the blur succeeded or
            // threw.
            recycleQuietly(frame);
        }

        Bitmap result = blurred;
        // blurred is null if the blur threw. onBlurDone counts that as a failure.
        ThreadDispatcher.Holder.INSTANCE.runOnMain(() -> onBlurDone(currentRequest, result));
    }

    private void onBlurDone(int callbackRequestId, Bitmap result) {
        // The flag is cleared before any early return, so every callback path allows the next
        // capture.
        sampling = false;
        if (result == null || result.isRecycled()) {
            failCount++;
            return;
        }
        ImageView view = targetView;
        // A hidden, superseded or detached target gets nothing. The unused result is recycled
        // because nothing else references it.
        if (!visible || callbackRequestId != requestId || view == null || view.getParent() == null) {
            recycleQuietly(result);
            return;
        }
        failCount = 0;
        Bitmap old = currentBitmap;
        currentBitmap = result;
        crossFadeTo(view, old, result);
    }

    public final void crossFadeTo(ImageView view, Bitmap oldBitmap, Bitmap newBitmap) {
        Drawable current = view.getDrawable();
        // The fade starts from whatever the view already shows. If the view is empty, it starts
        // from the old bitmap, or from the new one when there is no old bitmap.
        Drawable oldDrawable = current != null ? current : new BitmapDrawable(view.getResources(), oldBitmap != null ? oldBitmap : newBitmap);
        Drawable newDrawable = new BitmapDrawable(view.getResources(), newBitmap);
        // With cross-fade enabled, the first layer fades out while the second fades in, instead of
        // the second being drawn over the first.
        TransitionDrawable transition = new TransitionDrawable(new Drawable[]{oldDrawable, newDrawable});
        transition.setCrossFadeEnabled(true);
        view.setImageDrawable(transition);
        transition.startTransition(520);
        // After 600 ms, which is past the 520 ms transition, a plain bitmap replaces the
        // TransitionDrawable, but only if this bitmap is still current. The old bitmap is recycled
        // either way.
        if (oldBitmap != newBitmap) {
            view.postDelayed(() -> {
                if (targetView == view && currentBitmap == newBitmap && !newBitmap.isRecycled()) {
                    view.setImageBitmap(newBitmap);
                }
                recycleQuietly(oldBitmap);
            }, 600);
        }
    }

    /**
     * Null or already-recycled bitmaps are ignored, and any exception from recycle is swallowed.
     */
    public static void recycleQuietly(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        try {
            bitmap.recycle();
        } catch (Throwable ignore) {
        }
    }
}
