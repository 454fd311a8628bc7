/*
 * Animates red-packet images falling down a FrameLayout, reusing ImageViews from a static pool.
 * initViewPool tops the pool up to 20 views. startRain reads the screen size and orientation, then
 * posts a self-reposting Runnable on this Handler that adds a packet every spawnInterval ms while
 * fewer than 20 are active. Each packet gets a random X, falls linearly from the top to
 * screenHeight, and on animation end is removed and returned to the pool by recycleView. stopRain
 * cancels the pending spawns and the animations, returns every child to the pool and zeroes the
 * counter. The pool and the counter are static, so all instances share them.
 */
package com.bririvan.sdk.interaction;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;
import com.bririvan.sdk.util.ImageLoader;

import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @desc : 红包雨功能
 * <p>
 * 竖屏：下落时长4秒；生成间隔350ms；
 * 横屏：下落时长2秒；生成间隔200ms；
 * 红包宽度40~50dp随机，高度为宽度*204/120；同时展示的红包少于20个时才新增
 */
public class RedPacketRain extends Handler {

    /**
     * 对象池
     */
    public static LinkedBlockingQueue<View> viewPool = new LinkedBlockingQueue<>(30);
    /**
     * 当前正在展示的红包数量
     */
    public static AtomicInteger activeCount = new AtomicInteger(0);
    /**
     * 随机生成器
     */
    public static Random random = new Random();

    /**
     * 持续时间
     */
    public int fallDuration = 4000;
    /**
     * 生成间隔
     */
    public int spawnInterval = 350;
    /**
     * 屏幕宽度
     */
    public int screenWidth = 0;
    /**
     * 屏幕高度
     */
    public int screenHeight = 0;
    /**
     * 是否停止
     */
    public boolean stopped = false;

    /**
     * 初始化View对象池
     *
     * @param context activity上下文
     */
    public void initViewPool(Context context) {
        // The pool has a capacity of 30. When it is full, offer returns false and the view is
        // silently dropped.
        try {
            if (context != null && viewPool != null) {
                int poolCount = viewPool.size();
                AdLogger.info("红包雨初始化View对象池大小: " + poolCount);
                // 对象池预填充数量
                int threashold = 20;
                if (poolCount < threashold) {
                    // Fills from the current size up to 20. For example, with 12 views already
                    // pooled, 8 new ones are created.
                    for (int i = poolCount; i < threashold; i++) {
                        View redPacket = createRedPacketView(context);
                        // A failed creation is skipped, so the pool can end below 20.
                        if (redPacket != null) viewPool.offer(redPacket);
                    }
                }
            } else {
                AdLogger.error("红包雨初始化失败,对象为空");
            }
        } catch (Throwable e) {
            AdLogger.error("红包雨初始化异常: " + e);
        }
    }

    /**
     * 开始下落
     *
     * @param context 上下文
     * @param layout  动效层佈局
     */
    public void startRain(final Context context, final FrameLayout layout) {
        try {
            if (context != null && layout != null && activeCount != null) {
                // Cleared so that end actions recycle finished packets again after an earlier
                // stopRain.
                stopped = false;
                // The counter restarts at zero, so packets still on screen from a previous run are
                // not counted.
                activeCount.set(0);
                screenWidth = OpenUtils.getScreenWidth(context);
                screenHeight = OpenUtils.getScreenHeight(context);
                if (OpenUtils.isVertical(context)) {
                    // 竖屏 ：持续时长4秒；生成间隔350ms；
                    fallDuration = 4000;
                    spawnInterval = 350;
                } else {
                    // 横屏：持续时长2秒；生成间隔200ms；
                    fallDuration = 2000;
                    spawnInterval = 200;
                }
                // The first packet is added after 200 ms. Each startRain call posts its own
                // independent loop, and the loop only ends through removeCallbacksAndMessages in
                // stopRain, so calling startRain twice without stopRain doubles the spawn rate.
                this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // 同时展示的红包少于20个时才新增
                            if (getActiveCount().get() < 20) addRedPacket(layout);
                            // The interval is read on every tick, so a new spawnInterval takes
                            // effect on the next repost.
                            postDelayed(this, getSpawnInterval(RedPacketRain.this));
                        } catch (Throwable e) {
                            AdLogger.error("红包雨定时新增异常: " + e);
                        }
                    }
                }, 200);
                // The layout is shown right away; the first packet appears 200 ms later.
                CommonUtils.showView(layout);
            } else {
                AdLogger.error("红包雨对象为空,无法开启");
            }
        } catch (Throwable e) {
            AdLogger.error("红包雨启动异常: " + e);
        }
    }

    /**
     * 添加一个红包并开始下落动画
     *
     * @param layout 父容器
     */
    public final void addRedPacket(FrameLayout layout) {
        try {
            // With an empty pool nothing is added this tick and the counter is unchanged.
            // On-screen packets are therefore bounded by the pool size as well as by the limit of
            // 20.
            final View redPacket = obtainView();
            if (redPacket != null && layout != null) {
                // This is the pixel width fixed in createRedPacketView.
                int viewWidth = redPacket.getLayoutParams().width;
                // 随机X轴位置，不超出屏幕范围
                int randomX = random.nextInt(screenWidth - viewWidth);
                redPacket.setTranslationX(randomX);
                redPacket.setTranslationY(0f);
                // The view must have no parent here; both recycleView and stopRain detach a view
                // before pooling it.
                layout.addView(redPacket);
                activeCount.incrementAndGet();
                // Moves the packet linearly from y 0 to screenHeight over fallDuration, for
                // example 4000 ms in portrait. The end action skips recycling once stopped is set,
                // because stopRain returns the views itself.
                redPacket.animate().translationY(screenHeight).setDuration(fallDuration).setInterpolator(new LinearInterpolator())
                        .withEndAction(
                                () -> {
                                    // 中途红包雨已经停止了
                                    if (!stopped) recycleView(layout, redPacket);
                                }).start();
            }
        } catch (Throwable e) {
            AdLogger.error("红包雨页面追加view并开启动画异常: " + e);
        }
    }

    /**
     * 从对象池获取View
     *
     * @return View
     */
    public final View obtainView() {
        // poll may still return null if the pool empties between the two calls; callers treat null
        // as nothing to add.
        if (viewPool != null && !viewPool.isEmpty()) return viewPool.poll();
        return null;
    }

    /**
     * 回收View
     *
     * @param layout   容器
     * @param redPacket View对象
     */
    public final void recycleView(FrameLayout layout, View redPacket) {
        try {
            if (redPacket != null) {
                // Clears any listener and stops the animator so that a pooled view does not keep
                // moving.
                redPacket.animate().setListener(null).cancel();
                if (layout != null) {
                    // Without a layout, the view is detached from whatever parent it has.
                    layout.removeView(redPacket);
                } else {
                    CommonUtils.removeFromParent(redPacket);
                }
                // A full pool of 30 drops the view.
                if (viewPool != null) viewPool.offer(redPacket);
            }
            // The guard keeps the count from going negative, for example after startRain or
            // stopRain has already reset it to zero.
            if (activeCount.get() > 0) activeCount.decrementAndGet();
        } catch (Throwable e) {
            AdLogger.error("红包雨回收View异常: " + e);
        }
    }

    /**
     * 创建ImageView红包
     *
     * @param context 上下文
     * @return View
     */
    public final View createRedPacketView(Context context) {
        try {
            // 使用Application上下文，避免静态对象池持有Activity
            Context appContext = context.getApplicationContext();
            View redPacket = new ImageView(appContext);
            // 宽度40-50dp之间随机生成,高度按204/120比例
            int viewWidth = OpenUtils.dp2px(context, random.nextInt(10) + 40);
            // Height is width × 1.7. For example, if dp2px gives 135 px, the height is (int) 229.5
            // = 229 px.
            int viewHeight = (int) (viewWidth * 204f / 120f);
            ImageLoader.loadRedPacketImage(appContext, (ImageView) redPacket, viewWidth, viewHeight);
            // These params carry the size that addRedPacket later reads back for the X range.
            redPacket.setLayoutParams(new FrameLayout.LayoutParams(viewWidth, viewHeight));
            return redPacket;
        } catch (Throwable e) {
            AdLogger.error("红包雨ImageView创建异常: " + e);
            return null;
        }
    }

    /**
     * 外部调用停止下落
     *
     * @param layoutRedBackGround 动效层
     */
    public void stopRain(FrameLayout layoutRedBackGround) {
        try {
            // Set before cancelling, so an end action that still runs skips recycleView.
            stopped = true;
            // 取消延迟的create
            removeCallbacksAndMessages(null);
            if (layoutRedBackGround != null) {
                // Iterates backwards because each removeView shifts the indices of the later
                // children.
                for (int i = layoutRedBackGround.getChildCount() - 1; i >= 0; i--) {
                    final View redPacket = layoutRedBackGround.getChildAt(i);
                    if (redPacket != null) {
                        redPacket.animate().setListener(null).cancel();
                        layoutRedBackGround.removeView(redPacket);
                        if (viewPool != null) viewPool.offer(redPacket);
                    }
                }
                // Clears any children the loop left behind.
                layoutRedBackGround.removeAllViews();
            }
            CommonUtils.hideView(layoutRedBackGround);
            // Reset explicitly, since the removals above do not decrement the counter.
            activeCount.set(0);
        } catch (Throwable e) {
            AdLogger.error("销毁红包雨时发生异常: " + e);
        }
    }

    /**
     * 拿到生成间隔
     *
     * @param rain 红包雨
     * @return 间隔
     */
    public static int getSpawnInterval(RedPacketRain rain) {
        return rain.spawnInterval;
    }

    /**
     * 拿到正在展示的View个数
     *
     * @return 正在展示的View个数
     */
    public static AtomicInteger getActiveCount() {
        // This static counter is shared by every instance.
        return activeCount;
    }

    /**
     * 添加一个红包View
     *
     * @param rain   红包雨
     * @param layout 动效层佈局
     */
    public static void addRedPacket(RedPacketRain rain, FrameLayout layout) {
        rain.addRedPacket(layout);
    }

    /**
     * The holder class is initialised on the first call, so the instance is created then.
     */
    public static RedPacketRain getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Handler's no-arg constructor binds to the creating thread's Looper and throws if that thread
     * has none. The first getInstance call must therefore come from a Looper thread, such as the
     * main thread.
     */
    public RedPacketRain() {
    }

    public static class InstanceHolder {
        public static final RedPacketRain INSTANCE = new RedPacketRain();

        public static RedPacketRain getInstance() {
            return INSTANCE;
        }
    }

}
