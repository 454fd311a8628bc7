/*
 * Shake-trigger settings: acceleration and angle are fixed at construction with no setters, and
 * time is always 3 because neither the constructor nor any setter changes it.
 */
package com.bririvan.sdk.platform.bean;

public class ShakeInfo {

    /**
     * 摇一摇加速度值
     */
    private float acceleratedSpeed = 0f;

    /**
     * 摇一摇手机的角度
     */
    private int angle = 0;

    /**
     * 时间间隔
     */
    private int time = 3;

    public ShakeInfo(float acceleratedSpeed, int angle) {
        this.acceleratedSpeed = acceleratedSpeed;
        this.angle = angle;
    }

    public float getAcceleratedSpeed() {
        return acceleratedSpeed;
    }

    public int getAngle() {
        return angle;
    }

    public int getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "ShakeInfo{" +
                "加速度值=" + acceleratedSpeed +
                ", 角度=" + angle +
                ", 时间间隔=" + time +
                '}';
    }
}
