/*
 * Detects a back-and-forth shake from accelerometer readings and reports it once through the
 * ShakeListener stored by attach. setSensitivity maps a 1–100 level onto two static axis windows.
 * After startSensor registers this object, onSensorChanged samples at most every 100 ms, picks a
 * dominant axis and its sign, and moves the inherited shakeState from 0 (idle) to 1 (first
 * direction stored) to 2 (done). A second reading in the opposite direction within 2000 ms of the
 * first fires onShake, provided the view is exposed or shakeHandled is set. After that every
 * reading is ignored until stopSensor resets the state.
 */
package com.bririvan.sdk.interaction;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.View;

import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;

/**
 * 双向摇一摇
 * <p>
 * 检测方式 - 向一个方向摇动后，再向相反方向摇动即触发
 *
 * @Note 核心逻辑： 初始化数据&传感器-》检测摇动逻辑
 **/
public class DoubleShakeSensor extends ShakeSensor implements SensorEventListener {
    /* 摇晃检测阈值 */
    public static float threshold_x0 = 8.5f;
    /**
     * Both thresholds are static, so every instance reads whatever the latest setSensitivity call
     * wrote. A reading qualifies on X when its absolute value lies in [threshold_x0, 8.5], and on
     * Y when it lies in [1.0, threshold_y0].
     */
    public static float threshold_y0 = 1.0f;
    /**
     * Time of the last processed reading, used only by the 100 ms throttle in onSensorChanged.
     */
    public long lastUpdate = 0;
    // 第一次摇晃的方向，左为-1，右为1
    // 双向判断的方向判断
    public int shakeDirection = 0;
    // 摇动间隔（毫秒）
    private static final long SHAKE_INTERVAL = 2000;
    // 第一次摇动的时间
    public long lastShakeTime = 0;

    /**
     * 默认调用初始化 根据配置灵敏度 来 设置摇动X，Y轴的阈值
     */
    public DoubleShakeSensor(Context context, View view, int sensitivity, String logTag, ShakeListener shakeListener) {
        this.view = view;
        this.shakeHandled = false;
        // logTag is assigned before setSensitivity runs, so the threshold log lines carry the
        // suffix.
        this.logTag = logTag + "双向摇动->";
        // 注册设备传感器，获取传感器SensorManager
        attach(context, shakeListener);
        // 配置固定的摇动阈值
        setSensitivity(sensitivity);
    }

    /**
     * 设置灵敏度
     *
     * @param sensitivity 灵敏度 1-100
     */
    public final void setSensitivity(int sensitivity) {
        // 规范灵敏度的值
        if (sensitivity < 1) {
            // Out-of-range levels are clamped rather than rejected, so 0 behaves like 1 and 150
            // behaves like 100.
            sensitivity = 1;
        }
        if (sensitivity > 100) {
            sensitivity = 100;
        }
        try {
            AdLogger.error(logTag + "设置的陀螺仪灵敏度 = " + sensitivity);
            // 设置摇晃检测阈值: 灵敏度 1 ~ 100 映射到 X 阈值 8.5 ~ 1.0, Y 阈值 1.0 ~ 8.5
            final float range = 7.5f;
            // 灵敏度越高，X 阈值越小
            final float factor = (float) (100 - sensitivity) / 99;
            // Worked example: sensitivity 1 gives factor 1, X 8.5 and Y 1.0. Sensitivity 100 gives
            // factor 0, X 1.0 and Y 8.5. Sensitivity 50 gives factor 50/99 ≈ 0.505, X ≈ 4.79 and Y
            // ≈ 4.71. The two thresholds always sum to 9.5.
            threshold_x0 = factor * range + 1.0f;
            threshold_y0 = 8.5f - factor * range;
            AdLogger.error(logTag + "设置的摇晃阈值 = " + threshold_x0 + " , " + threshold_y0);
        } catch (Throwable th) {
            AdLogger.error(logTag + "陀螺仪setSensitivity()异常: " + th);
        }
    }

    /**
     * 传感器数据变化回调 - 监听加速度数据变化
     *
     * @Note 简单检测摇动动作：通过阈值比较判断加速度是否在预设范围内
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        try {
            // 1.限制检测频率（至少间隔100ms）
            long currentTime = System.currentTimeMillis();
            // Readings arriving within 100 ms of the last processed one are dropped before any
            // state changes, so a burst of events counts at most once per 100 ms.
            if (currentTime - lastUpdate < 100) {
                return;
            }
            lastUpdate = currentTime;
            // 2.检测摇动动作（通过阈值比较）
            float x = event.values[0];
            float y = event.values[1];
            float absx = Math.abs(x);
            float absy = Math.abs(y);
            // 判断是否在X或Y轴的阈值范围内
            boolean inX0Range = (absx >= threshold_x0 && absx <= 8.5f);
            // With sensitivity 50, x = 6.0 qualifies on X (4.79 ≤ 6.0 ≤ 8.5). y = 6.0 fails on Y
            // (above 4.71), and x = 9.0 fails on X (above 8.5).
            boolean inY0Range = (absy <= threshold_y0 && absy >= 1f);
            // 已完成两次摇动时忽略
            if (shakeState >= 2) {
                // State 2 is only cleared by stopSensor, so a detector fires at most once per
                // start/stop cycle.
                return;
            }
            // 检测当前是否在阈值范围内
            if (inX0Range || inY0Range) {
                // 确定当前摇动方向
                int currentDirection = -1;
                // 主要方向是X轴还是Y轴
                if (inX0Range && (!inY0Range || absx > absy)) {
                    // 以X轴为主 - 向右或向左
                    currentDirection = x > 0 ? 1 : -1;
                } else {
                    // 以Y轴为主
                    currentDirection = y > 0 ? 1 : -1;
                }
                // X wins when only X qualifies or when |x| > |y|; otherwise the sign of y decides.
                // A value of exactly 0 on the chosen axis counts as direction -1.
                if (shakeState == 0) {
                    // 第一次摇动
                    shakeState = 1;
                    shakeDirection = currentDirection;
                    lastShakeTime = currentTime;
                    AdLogger.error(logTag + "第一次摇动方向: " + currentDirection + " ,X阈值: " + absx + " ,Y阈值: " + absy);
                } else if (shakeState == 1) {
                    // 检查时间间隔 - 在摇动间隔内
                    if (currentTime - lastShakeTime > SHAKE_INTERVAL) {
                        // 超过间隔，重置状态
                        shakeState = 0;
                        shakeDirection = 0;
                        // This reading is not kept as a new first shake; the next qualifying
                        // reading starts the sequence again from state 0.
                        return;
                    }
                    // 第二次摇动 - 需要与第一次方向相反才算有效
                    if (currentDirection == shakeDirection) {
                        // A repeat in the same direction leaves lastShakeTime unchanged, so the
                        // 2000 ms window is always measured from the first shake.
                        return;
                    }
                    // 未跳过可见性检查时，广告view不可见则不触发
                    if (!shakeHandled && !CommonUtils.isViewExposed(view, logTag)) {
                        // State stays 1 here, so a later opposite reading can still trigger once
                        // the view becomes exposed, as long as it arrives within the window.
                        AdLogger.error(logTag + "达到预设灵敏度,但广告view不可见,不触发功能 ");
                        return;
                    }
                    AdLogger.error(logTag + "第二次摇动方向: " + currentDirection + " ,X阈值: " + absx + " ,Y阈值: " + absy);
                    // 完成双向摇动
                    shakeState = 2;
                    shakeDirection = 0;
                    // 加速度值放大100倍后取整
                    int shakeRange = (int) (x * 100);
                    int otherValue = (int) (y * 100);
                    int otherValue2 = (int) (event.values[2] * 100);
                    if (shakeListener != null) {
                        shakeListener.onShake(shakeRange, otherValue, otherValue2);
                    }
                }
            }
        } catch (Throwable th) {
            AdLogger.error(logTag + "陀螺仪监听发生异常 : " + th);
        }
    }
}
