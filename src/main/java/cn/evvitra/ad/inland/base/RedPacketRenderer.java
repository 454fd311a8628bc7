/*
 * Draws a falling red packet rain with a Canvas on a TextureView's surface, from its own thread.
 * The TextureView listener callbacks store the SurfaceTexture and view size under lock and wake
 * the thread. run waits for a surface, then renderLoop lays out the particles once, moves and
 * draws them each frame, and ends the rain when a frame draws nothing. Bitmaps come from
 * loadBitmap, which scales the source bitmap or decodes resources and caches the results weakly.
 * When set, the callback must be a RedPacketRainController: it is asked to start the rain when the
 * thread begins and to stop it when the rain ends.
 */
package cn.evvitra.ad.inland.base;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

import java.lang.ref.WeakReference;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RedPacketRenderer extends Thread implements TextureView.SurfaceTextureListener {

    /**
     * Callback interface
     */
    public interface RainCallback {

    }

    public final Object lock = new Object();        // guards surfaceTexture and finished
    /**
     * Volatile so the frame loop sees a stop without holding the lock. It is set when the rain
     * ends or when there is no source bitmap.
     */
    public volatile boolean finished;
    public SurfaceTexture surfaceTexture;
    /**
     * Base red packet image. Its size drives speed, column layout and the upper visibility bound,
     * and image ids 0 to 4 are this bitmap or scaled copies of it.
     */
    public Bitmap sourceBitmap;
    /**
     * Last size reported by the surface listener, used for layout and as the lower visibility
     * edge.
     */
    public int viewWidth;
    public int viewHeight;

    public Resources resources;
    public Paint paint;
    /**
     * Layout rounds. Each round adds one packet and one effect particle, so 35 gives 70 particles.
     */
    public int particleCount;
    /**
     * Weak values, so cached bitmaps can be reclaimed and are then reloaded by loadBitmap.
     */
    public ConcurrentHashMap<Integer, WeakReference<Bitmap>> bitmapCache = new ConcurrentHashMap<>();
    public CopyOnWriteArrayList<RedPacketParticle> particles = new CopyOnWriteArrayList<>();
    /**
     * Pixels per frame step, recomputed in renderLoop from the source bitmap height. It is static,
     * so every renderer shares it.
     */
    public static int speed = 10;
    public Random random = new Random();
    /**
     * Optional; if set it must be a RedPacketRainController, since run and renderLoop cast it. It
     * must be set before the thread starts for scheduleStartRain to be called.
     */
    public RainCallback callback;

    /**
     * Only stores inputs. Nothing is drawn until the thread is started and the listener callbacks
     * deliver a surface.
     */
    public RedPacketRenderer(Resources resources, Bitmap bitmap) {
        super("TextureViewCanvas Renderer");
        try {
            this.resources = resources;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            sourceBitmap = bitmap;
            particleCount = 35;
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }

    }

    /**
     * Thread entry point.
     * <p>
     * Waits until a SurfaceTexture is available and renders the rain on it until finished.
     */
    @Override
    public final void run() {
        try {
            // Invoked on this renderer thread; the controller posts the actual view change to the
            // UI thread.
            if (callback != null) {
                ((RedPacketRainController) callback).scheduleStartRain();
            }

            finished = false;

            // If renderLoop returns while finished is still false, for example after a failed
            // lockCanvas, this loop waits for a surface again and renderLoop rebuilds the layout
            // from scratch.
            while (!finished) {
                SurfaceTexture surface;
                synchronized (lock) {
                    surface = null;
                    while (!finished) {
                        surface = surfaceTexture;
                        if (surface != null) {
                            break;
                        }
                        try {
                            // Woken by onSurfaceTextureAvailable or by the notify when the rain
                            // ends. An interrupt becomes a RuntimeException that the outer catch
                            // reports, which ends the thread.
                            lock.wait();
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    if (finished) {
                        break;
                    }
                }
                Log.d("xyz RedPacketRender", "Got surfaceTexture=" + surface);
                renderLoop();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        Log.d("xyz RedPacketRender", "Renderer thread exiting");
    }

    /**
     * Lays out the red packets and draws the falling frames until none of them is visible any more.
     */
    public final void renderLoop() {
        try {
            // Without a source bitmap nothing can be drawn, so finished is set and run exits
            // instead of waiting again.
            if (sourceBitmap == null) {
                finished = true;
                return;
            }
            if (particles == null) {
                return;
            }
            Surface surface = null;

            // Latch the SurfaceTexture when we first get here.  We can't fetch it from
            // within the loop because it might go away if the surface is changed or
            // destroyed.  We have to shut down when that happens.  We can't call
            // lockCanvas() after the surface has been abandoned, even if we have a
            // "live" copy of the object; if it's been released, lockCanvas() will
            // throw an exception.
            synchronized (lock) {
                if (surfaceTexture == null) {
                    Log.d("xyz RedPacketRender", "ST null on entry");
                    return;
                }
                surface = new Surface(surfaceTexture);
            }

            // Each entry into renderLoop starts a fresh rain.
            particles.clear();

            // 根据红包图片高度算速度
            speed = (int) (sourceBitmap.getHeight() * 6 / 325.0f);

            // The speed set above scales with bitmap height; for example, 325 px gives 6 and 650
            // px gives 12. width is the horizontal room for a packet's left edge: a 1080 px view
            // with a 200 px wide bitmap leaves 880.
            int width = viewWidth - sourceBitmap.getWidth();

            //屏幕中间
            int middleColumnX = 0;
            // The middle column sits at 16/30 of that room; for example, 880 gives 469 after
            // integer division.
            middleColumnX = width * 16 / 30;

            //屏幕左
            int leftColumnX = 0;
            // The left column sits at 3/30; for example, 880 gives 88.
            leftColumnX = width * 3 / 30;
            //屏幕右
            int rightColumnX = 0;
            // The right column sits at 27/30; for example, 880 gives 792.
            rightColumnX = width * 27 / 30;

            // A particle whose top is at or above this value lies wholly above the view and is not
            // drawn.
            int bottomEnd = -sourceBitmap.getHeight();
            //        红包图片的高度 7/10;
            int topSub = sourceBitmap.getHeight() * 7 / 10;
            // The base starts at 7/10 of the bitmap height. Each round moves it up by another 10
            // to 359 px, so later particles begin progressively higher.
            int startTop = topSub;
            int viewHeightSub = viewHeight;

            // 特效图片横向可用宽度
            int effectWidth = viewWidth - sourceBitmap.getWidth() * 35 / 230;
            // Bound for the random jitter applied from the fourth round on. With width 880 and
            // bitmap width 200 it is (880 - 600) / 6 = 46, so offsets fall in -46..46. A negative
            // result is clamped to 0, which keeps nextInt's bound positive.
            int maxOffset = Math.max(0, (width - sourceBitmap.getWidth() * 3) / 6);
            int drawOffset = 0;

            long prevWhen = 0; // when the previous frame was displayed
            // Each round adds one packet, cycling the middle, right and left columns by i % 3,
            // plus one effect particle at a random x.
            for (int i = 0; i < particleCount; i++) {
                RedPacketParticle particle;
                if (i >= 3) {
                    // 随机化特效位置（限制在温和范围）
                    drawOffset = random.nextInt(maxOffset * 2 + 1) - maxOffset;
                }
                //设置初始左上角位置，偏移量以及所用图片
                startTop -= random.nextInt(350) + 10;
                // i % 3 of 0 picks the middle column, and the left column also starts viewHeight/9
                // lower. Each round's y subtracts another tenth of the view height per round; for
                // example, round 10 on an 1800 px view starts 1800 px above its base.
                switch (i % 3) {
                    default -> particle = new RedPacketParticle(middleColumnX + drawOffset, startTop - viewHeightSub * i / 10 + drawOffset);
                    //                                web 2 右
                    case 1 ->
                            particle = new RedPacketParticle(rightColumnX + drawOffset, startTop - viewHeightSub * i / 10 + drawOffset);
                    //                                web 3 左
                    case 2 ->
                            particle = new RedPacketParticle(leftColumnX + drawOffset, startTop - viewHeightSub * i / 10 + viewHeightSub / 9 + drawOffset);
                }
                // The image id comes from the shared RedPacketImages.random, not from this
                // renderer's random.
                particle.imageId = RedPacketImages.packetImageIds[RedPacketImages.random.nextInt(RedPacketImages.packetImageIds.length)];
                particles.add(particle);
                //                随机图片
                // 生成随机数
                float randomValue = random.nextFloat();
                // Effect particles spread over effectWidth, which is the view width less 35/230 of
                // the bitmap width; for example, 1080 - 30 = 1050. They start up to 99 px above
                // the round's base.
                particle = new RedPacketParticle((int) (effectWidth * randomValue), startTop - viewHeightSub * i / 10 - random.nextInt(100));
                particle.imageId = RedPacketImages.effectImageIds[RedPacketImages.random.nextInt(RedPacketImages.effectImageIds.length)];
                // kind 12 marks the effect particles, which fall faster in the frame loop.
                particle.kind = 12;
                particles.add(particle);
            }
            // One pass per frame until finished. Each pass clears the canvas, advances every
            // particle and draws the ones in view.
            while (!finished) {
                long startWhen = System.nanoTime();
                Canvas canvas;
                try {
                    canvas = surface.lockCanvas(null);
                } catch (Exception e) {
                    // Surface wants us to stop.
                    e.printStackTrace();
                    Log.d("xyz RedPacketRender", "lockCanvas() failed");
                    break;
                }
                if (canvas == null) {
                    Log.d("xyz RedPacketRender", "lockCanvas() failed");
                    break;
                }
                try {
                    if (canvas.getWidth() != viewWidth || canvas.getHeight() != viewHeight) {
                        Log.d("xyz RedPacketRender", "WEIRD: width/height mismatch");
                    }

                    canvas.drawColor(0, PorterDuff.Mode.CLEAR); // 清除画布

                    final long when = System.nanoTime();
                    final float dt;
                    // dt is the number of pixels to move this frame. The first frame moves by
                    // speed, and later ones by speed per 6 ms elapsed; for example, speed 6 with
                    // 16 ms since the last frame gives 16 px.
                    if (prevWhen == 0) {
                        dt = speed;
                    } else {
                        dt = speed * ((when - prevWhen) / 1000000.0f) / (6f);
                    }
                    int dtInt = Math.round(dt);

                    // 临时变量提升到循环外，减少对象创建
                    int currentSpeed = 0;
                    RedPacketParticle activeParticle;
                    Bitmap draw;
                    boolean anyDrawn = false;
                    // This local count shadows the particleCount field; it counts the built
                    // particles, not the rounds.
                    int particleCount = particles.size();
                    for (int i = 0; i < particleCount; i++) {
                        if (finished) {
                            break;
                        }
                        activeParticle = particles.get(i);
                        // Every particle falls by dtInt, and effect particles then add 0.31 of it;
                        // for example, dtInt 16 moves them 16 + 4 = 20 px.
                        currentSpeed = activeParticle.y + dtInt;
                        activeParticle.y = currentSpeed;
                        activeParticle.x += 0;
                        // 获取当前粒子的位置
                        int top = activeParticle.y;
                        int left = activeParticle.x;
                        if (activeParticle.kind == 12) {
                            currentSpeed = (int) (dtInt * 0.31f) + top;
                            activeParticle.y = currentSpeed;
                            top = currentSpeed;
                        }
                        // 如果当前位置超出可见范围，直接跳过绘制
                        if (top <= bottomEnd) {
                            continue;
                        }
                        // Particles past the bottom stay in the list but are skipped each frame,
                        // as are those still above bottomEnd.
                        if (top >= viewHeight) {
                            continue;
                        }
                        // A null bitmap leaves the particle undrawn, so it does not count toward
                        // keeping the rain going.
                        draw = loadBitmap(activeParticle.imageId);
                        // 如果加载的图像为 null，则跳过绘制
                        if (draw == null) {
                            continue;
                        }
                        canvas.drawBitmap(draw, left, top, paint);
                        anyDrawn = true;
                    }
                    // 没有可绘制的红包时结束红包雨
                    if (!anyDrawn) {
                        // A frame with nothing in the visible band ends the rain. finished is set
                        // under lock with a notify, so the loops here and in run stop, and the
                        // controller is asked to tear the view down.
                        particles.clear();
                        try {
                            synchronized (lock) {
                                finished = true;
                                lock.notify();
                            }
                            if (callback != null) {
                                ((RedPacketRainController) callback).stopRain();
                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                        }
                    }

                    prevWhen = when; // save for next pass
                } finally {
                    // Publish the frame.  If we overrun the consumer, frames will be dropped,
                    // so on a sufficiently fast device the animation will run at faster than
                    // the display refresh rate.
                    //
                    // If the SurfaceTexture has been destroyed, this will throw an exception.
                    try {
                        surface.unlockCanvasAndPost(canvas);
                    } catch (IllegalArgumentException e) {
                        Log.d("xyz RedPacketRender", "unlockCanvasAndPost failed: "
                                + e.getMessage());
                        // A destroyed surface ends this render pass.
                        break;
                    }
                }
                // Aims for at least 6 ms per frame; a faster pass sleeps for the rest of that
                // time.
                long timeToSleep = 6 - ((System.nanoTime() - startWhen) / 1000000);
                if (timeToSleep > 0)
                    SystemClock.sleep(timeToSleep);
            }
            // Reached after finishing or after a failed lock. The Surface made on entry is
            // released, and the particles and cache are dropped.
            surface.release();
            particles.clear();
            bitmapCache.clear();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Returns the drawn bitmap from cache or loads it on demand.
     *
     * @param resId 0 to 4 select the source bitmap at decreasing scales, other values are resource IDs.
     * @return the bitmap to draw.
     */
    public final Bitmap loadBitmap(int resId) {
        Bitmap drawBitmap = null;
        try {
            if (bitmapCache == null) {
                return null;
            }
            if (sourceBitmap == null) {
                return null;
            }
            // A cached entry is used only while its weak bitmap is still alive. A cleared or null
            // entry leads to a fresh load that replaces it.
            if (bitmapCache.containsKey(resId) && bitmapCache.get(resId).get() != null) {
                drawBitmap = bitmapCache.get(resId).get();
            } else {
                switch (resId) {
                    // Ids outside 0 to 4 are decoded from resources.
                    default -> drawBitmap = BitmapFactory.decodeResource(resources, resId);
                    // Id 0 is the source bitmap itself, not a copy.
                    case 0 -> drawBitmap = sourceBitmap;
                    case 1 -> {
                        double widthRatio = 0.9;  // 宽度缩放比例
                        double heightRatio = 0.9;  // 高度缩放比例
                        // Each case scales both sides by its ratio and truncates; for example, a
                        // 200x325 source at 0.9 gives 180x292.
                        int newWidth = (int) (sourceBitmap.getWidth() * widthRatio);
                        int newHeight = (int) (sourceBitmap.getHeight() * heightRatio);
                        // 创建缩小后的新Bitmap
                        drawBitmap = Bitmap.createScaledBitmap(sourceBitmap, newWidth, newHeight, true);
                    }
                    case 2 -> {
                        double widthRatio = 0.8;  // 宽度缩放比例
                        double heightRatio = 0.8;  // 高度缩放比例
                        int newWidth = (int) (sourceBitmap.getWidth() * widthRatio);
                        int newHeight = (int) (sourceBitmap.getHeight() * heightRatio);
                        // 创建缩小后的新Bitmap
                        drawBitmap = Bitmap.createScaledBitmap(sourceBitmap, newWidth, newHeight, true);
                    }
                    case 3 -> {
                        double widthRatio = 0.7;  // 宽度缩放比例
                        double heightRatio = 0.7;  // 高度缩放比例
                        int newWidth = (int) (sourceBitmap.getWidth() * widthRatio);
                        int newHeight = (int) (sourceBitmap.getHeight() * heightRatio);
                        // 创建缩小后的新Bitmap
                        drawBitmap = Bitmap.createScaledBitmap(sourceBitmap, newWidth, newHeight, true);
                    }
                    case 4 -> {
                        double widthRatio = 0.6;  // 宽度缩放比例
                        double heightRatio = 0.6;  // 高度缩放比例
                        int newWidth = (int) (sourceBitmap.getWidth() * widthRatio);
                        int newHeight = (int) (sourceBitmap.getHeight() * heightRatio);
                        // 创建缩小后的新Bitmap
                        drawBitmap = Bitmap.createScaledBitmap(sourceBitmap, newWidth, newHeight, true);
                    }
                }
                // 将新的缩小后的 Bitmap 添加到缓存中
                this.bitmapCache.put(resId, new WeakReference<>(drawBitmap));
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return drawBitmap;
    }

    /*
     * SurfaceTextureListener callbacks.
     * They hand the SurfaceTexture off to the renderer thread.
     */

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        try {
            Log.d("xyz RedPacketRender", "onSurfaceTextureAvailable(" + width +
                    "x" + height + ")");
            // The size is stored before the surface is published under lock, so the renderer sees
            // it for layout after waking.
            viewWidth = width;
            viewHeight = height;
            synchronized (lock) {
                surfaceTexture = st;
                // Wakes the run loop that is waiting for a surface.
                lock.notify(); // wake us up
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
        Log.d("xyz RedPacketRender", "onSurfaceTextureSizeChanged(" + width +
                "x" + height + ")");
        // The particle layout is not rebuilt; later frames use the new height for the visibility
        // check.
        viewWidth = width;
        viewHeight = height;
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        try {
            Log.d("xyz RedPacketRender", "onSurfaceTextureDestroyed");
            synchronized (lock) {
                // Cleared so that a later pass of the run loop waits for a new surface. The render
                // loop keeps its own Surface and stops when lockCanvas or unlockCanvasAndPost
                // fails.
                surfaceTexture = null;
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        // Returning true lets the TextureView release the SurfaceTexture itself after this
        // callback.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture st) {
        // This is called whenever a new frame arrives.
    }
}
