/*
 * Turns accelerometer readings into shake events. Each update's acceleration is converted to g
 * units and its magnitude is compared with an upper and a lower threshold derived from a 1–100
 * sensitivity. Crossing either threshold while shakeState is 0 calls the listener, and shakeState
 * returns to 0 three seconds later, so updates in between trigger nothing. The listener,
 * shakeState and postDelayed come from ShakeSensor through attach. With a view, the listener is
 * only called while isViewExposed reports the view visible; without one, shakeHandled is true and
 * the check is skipped.
 */
package com.bririvan.sdk.interaction;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;

import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;

/**
 * @功能描述 : 摇一摇功能
 */
public class ShakeDetector extends ShakeSensor {

    /**
     * These defaults equal the thresholds for sensitivity 1, and they apply until setSensitivity
     * runs after attach.
     */
    public float upperThreshold = 5.0f;
    public float lowerThreshold = 0.1f;

    // view不为空, 校验广告可见
    public ShakeDetector(Context cnt, View v, int shakeSense, String tag, ShakeListener shakeListener) {
        logTag = tag + "摇一摇->";
        this.view = v;
        // false means every shake must pass the visibility check on this view.
        shakeHandled = false;
        attach(cnt, shakeListener); // 初始化陀螺仪方法, 启动监听
        setSensitivity(shakeSense);
    }

    // view为空, 不依赖视图, 新增监听
    public ShakeDetector(Context cnt, int shakeSense, String tag, ShakeListener shakeListener) {
        logTag = tag + "摇一摇->";
        // true skips the visibility check; view stays unset.
        shakeHandled = true;
        attach(cnt, shakeListener); // 初始化陀螺仪方法, 启动监听
        setSensitivity(shakeSense);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            if (shakeListener != null) {
                float ax = event.values[0]; // x轴加速度
                float ay = event.values[1]; // y轴加速度
                float az = event.values[2]; // z轴加速度
                float gx = ax / SensorManager.GRAVITY_EARTH;
                float gy = ay / SensorManager.GRAVITY_EARTH;
                float gz = az / SensorManager.GRAVITY_EARTH;
                // 根据三个方向的重力加速度值得到总体上的g值
                float vector = (float) Math.sqrt(gx * gx + gy * gy + gz * gz);
                if (shakeState == 0) {
                    if (vector >= upperThreshold || vector <= lowerThreshold) {
                        // The state is raised even when the view is not visible, so the
                        // three-second lockout applies in both branches.
                        shakeState += 1;
                        if (shakeHandled || CommonUtils.isViewExposed(view, logTag)) {
                            AdLogger.error(logTag + "达到预设灵敏度 : " + ax + "/" + ay + "/" + az);
                            // Raw m/s² values are multiplied by 100 and truncated, for example
                            // 12.345 becomes 1234.
                            int x = (int) (ax * 100);
                            int y = (int) (ay * 100);
                            int z = (int) (az * 100);
                            if (shakeListener != null) shakeListener.onShake(x, y, z);
                        } else {
                            AdLogger.error(logTag + "达到预设灵敏度,但广告view不可见,不触发功能 ");
                        }
                        // 三秒后重置shakeState的状态,期间不再触发
                        postDelayed(() -> shakeState = 0, 3000);
                    }
                }
            } else {
                AdLogger.error(logTag + "陀螺仪回调为空,不处理陀螺仪摇动事件");
            }
        } catch (Throwable e) {
            AdLogger.error(logTag + "陀螺仪监听发生异常 : " + e);
        }
    }

    /**
     * 设置灵敏度
     *
     * @param sensitivity 灵敏度 1~100
     */
    public final void setSensitivity(int sensitivity) {
        // 限制灵敏度取值范围
        if (sensitivity < 1) sensitivity = 1;
        // Out-of-range values are clamped, for example 0 becomes 1 and 150 becomes 100.
        if (sensitivity > 100) sensitivity = 100;
        try {
            // Sensitivity 1 gives thresholds 5.0 / 0.1 and sensitivity 100 gives 1.05 / 0.95; 50
            // gives about 3.045 / 0.521. A higher sensitivity narrows the band around 1 g, so
            // gentler shakes trigger.
            AdLogger.info(logTag + "设置的陀螺仪灵敏度 = " + sensitivity);
            // 范围 1.05~5
            upperThreshold = 1.05f + (99 - (sensitivity - 1)) * (5.0f - 1.05f) / 99;
            // 范围 0.95~0.1
            lowerThreshold = 0.95f + (99 - (sensitivity - 1)) * (0.1f - 0.95f) / 99;
            AdLogger.error(logTag + "设置的摇晃阈值 = " + upperThreshold + " , " + lowerThreshold);
        } catch (Throwable e) {
            AdLogger.error(logTag + "陀螺仪setSensitivity()异常: " + e);
        }
    }

}
