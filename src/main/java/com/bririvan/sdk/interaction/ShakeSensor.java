/*
 * Base for accelerometer shake detectors. attach stores the SensorManager and the ShakeListener,
 * startSensor registers this object for accelerometer events at UI rate, and a subclass implements
 * onSensorChanged to advance shakeState. pauseSensor only unregisters, so startSensor can resume,
 * while stopSensor also drops the SensorManager and clears shakeState and shakeHandled, so
 * listening again needs attach first.
 */
package com.bririvan.sdk.interaction;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.View;

import com.bririvan.sdk.util.AdLogger;

/**
 * 摇一摇父类
 *
 * @Note 完整功能：通过加速度传感器检测设备摇晃，触发操作
 */
public abstract class ShakeSensor extends Handler implements SensorEventListener {
    // 默认最大灵敏度
    public static int maxSensitivity = 100;
    // 摇一摇回调
    public ShakeListener shakeListener;
    // 第一次摇动后的状态值
    public static int stateFirstShake = 1;
    // 摇动状态
    public int shakeState = 0;
    // 重力感应器 - 获取系统服务
    public SensorManager sensorManager;
    // 视图 - 用于检测view是否曝光
    public View view;
    // 日志tag
    public String logTag = "";
    // 为true时不检查view是否可见
    public boolean shakeHandled;


    // 绑定传感器服务和摇一摇回调
    public void attach(Context context, ShakeListener shakeListener) {
        // 获取系统服务
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Subclasses call this listener when a shake completes; it may be null, so callers check
        // it before use.
        this.shakeListener = shakeListener;
    }

    /**
     * 开始监听传感器
     */
    public void startSensor() {
        try {
            if (sensorManager != null) {
                // On a device without an accelerometer this is null and registration is skipped
                // silently, so no shake is ever reported.
                Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (sensor != null) {
                    // SENSOR_DELAY_UI sets the delivery rate; subclasses may throttle further, as
                    // DoubleShakeSensor does with its 100 ms check.
                    sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
                }
            }
        } catch (Throwable th) {
            AdLogger.error(logTag + "陀螺仪start()异常: " + th);
        }
    }

    /**
     * 暂停监听传感器
     */
    public void pauseSensor() {
        try {
            if (sensorManager != null) {
                // shakeState and shakeHandled are kept, so a half-finished shake survives a pause
                // and resume.
                sensorManager.unregisterListener(this);
            }
        } catch (Throwable th) {
            AdLogger.error(logTag + "陀螺仪pause()异常: " + th);
        }
    }

    /**
     * 停止并释放传感器资源
     */
    public void stopSensor() {
        try {
            // 在调用 unregisterListener 之前
            // 检查 sensorManager 是否不为 null（避免 NPE）
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
            // 注销后将 sensorManager 置为 null
            if (sensorManager != null) {
                // Once nulled, startSensor and pauseSensor do nothing until attach is called
                // again.
                sensorManager = null;
            }
            // 重置状态
            shakeHandled = false;
            // This resets the shake progress of this instance only.
            shakeState = 0;
        } catch (Throwable th) {
            AdLogger.error(logTag + "陀螺仪stop()异常: " + th);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        //不需检测
    }

    // 摇一摇回调接口
    public interface ShakeListener {
        // 参数为各轴加速度值放大100倍后的整数
        void onShake(int x, int y, int z);
    }
}
