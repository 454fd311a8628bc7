/*
 * Watches the accelerometer while an ad is shown and, on a shake, notifies a shake callback, sends
 * a click event and performs the ad's click. One shared instance from getInstance is used. start
 * registers the sensor listener, setup then adds the callback and threshold, and reset unregisters
 * and restores the defaults so that start can run again. A shake is judged from the change in
 * acceleration between accepted samples; samples less than 70 ms apart are skipped, and shakes
 * must be more than 3 s apart.
 */
package com.qy.sdk.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.qy.sdk.core.model.AdEventListener;
import com.qy.sdk.core.model.UnitInfo;
import com.qy.sdk.core.model.event.AdEventBuilder;
import com.qy.sdk.core.shake.ShakeCallback;
import com.qy.sdk.nativead.data.AdItem;

public class ShakeDetector implements SensorEventListener {
    // true while no sensor listener is registered
    public boolean idle = true;
    public UnitInfo adData;
    public ShakeCallback shakeCallback;
    public AdItem adCallback;
    public AdEventListener adLoadListener;
    public Context context;
    /**
     * Time of the last accepted sample; reset does not clear it.
     */
    public long lastUpdateTime;
    public float lastX;
    public float lastY;
    public float lastZ;
    public SensorManager sensorManager;
    /**
     * The default of 2000 comes back on every reset; setup may replace it from the ad data.
     */
    public int shakeThreshold = 2000;
    public long lastShakeTime = 0L;

    public static ShakeDetector getInstance() {
        return ShakeDetector.InstanceHolder.getInstance();
    }

    /**
     * Ignored while already registered; if the system has no SensorManager, the detector goes back
     * to idle and nothing is registered.
     */
    public void start(Context context, AdItem adCallback, AdEventListener adLoadListener) {
        if (!this.idle) {
            return;
        }
        this.idle = false;
        this.context = context;
        this.adCallback = adCallback;
        this.adLoadListener = adLoadListener;
        // "sensor" is the value of Context.SENSOR_SERVICE.
        this.sensorManager = (SensorManager)context.getSystemService("sensor");
        if (this.sensorManager == null) {
            this.idle = true;
            return;
        }
        Sensor sensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        long now = System.currentTimeMillis();
        long interval = now - this.lastUpdateTime;
        // Skipped samples leave the baseline unchanged, so the interval always counts from the
        // last accepted sample.
        if (interval < 70L) {
            return;
        }
        this.lastUpdateTime = now;
        float[] values = sensorEvent.values;
        float x = values[0];
        float y = values[1];
        float z = values[2];
        float deltaX = x - this.lastX;
        float deltaY = y - this.lastY;
        float deltaZ = z - this.lastZ;
        this.lastX = x;
        this.lastY = y;
        this.lastZ = z;
        // Change of acceleration per elapsed time, scaled to compare with the threshold
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / interval * 10000.0;
        long checkTime = System.currentTimeMillis();
        // For example, deltas of 0.3, 0.4 and 0 over 100 ms give a magnitude of 0.5, then 0.5 /
        // 100 × 10000 = 50, far below 2000. Reaching 2000 in 100 ms needs a magnitude of 20.
        if (speed >= this.shakeThreshold && checkTime - this.lastShakeTime > 3000L) {
            if (this.shakeCallback != null) {
                this.shakeCallback.onShake();
            }
            if (this.adCallback != null) {
                // The click event is sent only when both the ad and the load listener are set, and
                // it carries the ad's extra data.
                if (this.adLoadListener != null) {
                    this.adLoadListener.onEvent(new AdEventBuilder(105).setAd(this.adCallback).setExtra(this.adCallback.extra).build());
                }
            }
            if (this.adCallback != null) {
                if (this.context != null) {
                    this.adCallback.performClick(this.context);
                }
            }
            this.lastShakeTime = System.currentTimeMillis();
        }
    }


    /**
     * Takes effect only after a successful start, while the context is set. The threshold comes
     * from the ad data only when its shakeType is 1.
     */
    public void setup(ShakeCallback shakeCallback, UnitInfo adData) {
        if (!this.idle) {
            if (this.context != null) {
                this.shakeCallback = shakeCallback;
                this.adData = adData;
                if (this.adData != null && this.adData.shakeType == 1) {
                    this.shakeThreshold = this.adData.shakeThreshold;
                }

            }
        }
    }


    /**
     * Unregisters from the sensor and restores the defaults, so the next start begins from zero
     * baselines and a fresh cooldown.
     */
    public void reset() {
        if (this.sensorManager != null) {
            this.sensorManager.unregisterListener(this);
        }

        this.sensorManager = null;
        this.adCallback = null;
        this.shakeCallback = null;
        this.idle = true;
        this.adLoadListener = null;
        this.context = null;
        this.lastX = 0.0F;
        this.lastY = 0.0F;
        this.lastZ = 0.0F;
        this.shakeThreshold = 2000;
        this.lastShakeTime = 0L;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * INSTANCE is created when this holder class is first initialized, and the same object is
     * returned on every call.
     */
    public static class InstanceHolder {
        public static final ShakeDetector INSTANCE = new ShakeDetector();

        public static ShakeDetector getInstance() {
            return INSTANCE;
        }
    }
}
