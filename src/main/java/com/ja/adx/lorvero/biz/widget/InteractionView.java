package com.ja.adx.lorvero.biz.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.ViewGroup;

import com.ja.adx.lorvero.internal.BaseInteractionView;

/**
 * Puts a splash ad's interaction prompt into its container, by interactStyle (1 shake, 2 click,
 * 3 slide, 5 turn the phone, 6 mixed); shake and turn prompts listen to the accelerometer and
 * gyroscope unless sensorEnable hands sensing to the caller.
 */
public abstract class InteractionView {
    public static final float SHAKE_THRESHOLD = 15f;
    public static final float TURN_THRESHOLD = 3f;

    public int interactStyle = 2;
    public boolean sensorEnable;
    public boolean isShowActionBar = true;
    public Object configRaft;
    public int interactionViewBottom = 60;
    public boolean isUseSmallUiStyle;
    public BaseInteractionView.InteractionListener interactClickListener;
    protected BaseInteractionView baseInteractionView;
    protected ViewGroup.LayoutParams baseInteractionViewLayoutParams;
    protected ViewGroup viewGroup;
    private int tipsSize = 16;
    private String tipsColor = "#FFFFFF";
    private boolean tipsShadow = true;
    private int tipsMargin = 8;
    private int tipsStyle;
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;

    /** Adds the prompt to the container. */
    public void show(ViewGroup container) {
        this.viewGroup = container;
        if (baseInteractionView == null) baseInteractionView = new BaseInteractionView(container.getContext(), "点击跳转详情页", 2);
        addInteractView();
    }

    protected abstract void addInteractView();

    protected void addShakeView() {
        baseInteractionView = new BaseInteractionView(viewGroup.getContext(), "摇一摇", 1);
        if (!sensorEnable) listen(Sensor.TYPE_ACCELEROMETER, SHAKE_THRESHOLD);
    }

    protected void addTurnPhone() {
        baseInteractionView = new BaseInteractionView(viewGroup.getContext(), "扭动手机", 5);
        if (!sensorEnable) listen(Sensor.TYPE_GYROSCOPE, TURN_THRESHOLD);
    }

    protected void addMix() {
        baseInteractionView = new BaseInteractionView(viewGroup.getContext(), "摇一摇或点击", 6);
        if (!sensorEnable) listen(Sensor.TYPE_ACCELEROMETER, SHAKE_THRESHOLD);
    }

    /** Fires the prompt once a reading's magnitude passes the threshold. */
    private void listen(int sensorType, float threshold) {
        sensorManager = (SensorManager) viewGroup.getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(sensorType);
        if (sensor == null) return;
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                float x = event.values[0], y = event.values[1], z = event.values[2];
                float g = sensorType == Sensor.TYPE_ACCELEROMETER ? SensorManager.GRAVITY_EARTH : 0f;
                if (Math.abs((float) Math.sqrt(x * x + y * y + z * z) - g) > threshold) {
                    stopSensing();
                    if (baseInteractionView != null) baseInteractionView.fire();
                }
            }

            @Override
            public void onAccuracyChanged(Sensor s, int accuracy) {
            }
        };
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stopSensing() {
        if (sensorManager != null && sensorListener != null) sensorManager.unregisterListener(sensorListener);
        sensorListener = null;
    }

    public void setTipsConfig(int size, String color, boolean shadow, int margin, int style) {
        tipsSize = size;
        tipsColor = color;
        tipsShadow = shadow;
        tipsMargin = margin;
        tipsStyle = style;
    }

    public int getTipsSize() {
        return tipsSize;
    }

    public String getTipsColor() {
        return tipsColor;
    }

    public boolean isTipsShadow() {
        return tipsShadow;
    }

    public int getTipsMargin() {
        return tipsMargin;
    }

    public int getTipsStyle() {
        return tipsStyle;
    }

    public BaseInteractionView getBaseInteractionView() {
        return baseInteractionView;
    }
}
