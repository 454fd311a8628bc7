/*
 * Counts down on the main looper. start ticks the full remaining time at once and schedules a
 * message every interval. Each message adds interval to elapsedTime, then either ticks the
 * remainder or, once millisInFuture is reached, calls onFinish and stops. pause and stop keep
 * elapsedTime, so resume or a later start continues from there.
 */
package com.bririvan.sdk.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class CountDownTimer2 {
    public long millisInFuture;
    /**
     * Fixed at one second unless the field is changed.
     */
    public long interval = 1000L;
    public long elapsedTime = 0L;
    public boolean isRunning;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            try {
                // With millisInFuture 3000, start ticks 3000; the messages then tick 2000 and
                // 1000, and the third calls onFinish, so there is never a tick of 0.
                CountDownTimer2.this.elapsedTime += CountDownTimer2.this.interval;
                if (CountDownTimer2.this.elapsedTime >= CountDownTimer2.this.millisInFuture) {
                    CountDownTimer2.this.onFinish();
                    CountDownTimer2.this.stop();
                } else {
                    CountDownTimer2.this.onTick(CountDownTimer2.this.millisInFuture - CountDownTimer2.this.elapsedTime);
                    // The next delay is counted from now, so handling time adds to each period.
                    this.sendEmptyMessageDelayed(0, CountDownTimer2.this.interval);
                }
            } catch (Throwable e) {
                AdLogger.error("" + e);
                CountDownTimer2.this.stop(); // 异常时停止定时器
            }
        }
    };

    public CountDownTimer2(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        this.isRunning = false;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public void start() {
        if (!this.isRunning) {
            this.handler.sendEmptyMessageDelayed(0, this.interval);
            // 首次 onTick 回调
            this.handler.post(() -> {
                try {
                    CountDownTimer2.this.onTick(CountDownTimer2.this.millisInFuture - CountDownTimer2.this.elapsedTime);
                } catch (Throwable e) {
                    AdLogger.error("定时器 首次 onTick 异常: " + e);
                }
            });
            this.isRunning = true;
            AdLogger.debug("定时器已开始");
        }
    }

    public void pause() {
        if (this.isRunning) {
            // Removes both the pending message and an unrun first-tick post. Elapsed time only
            // grows by whole intervals, so the part of an interval before a pause is lost, and
            // resume adds no immediate tick.
            this.handler.removeCallbacksAndMessages(null);
            this.isRunning = false;
            AdLogger.debug("定时器已暂停");
        }
    }

    public void resume() {
        if (!this.isRunning) {
            this.handler.sendEmptyMessageDelayed(0, this.interval);
            this.isRunning = true;
            AdLogger.debug("定时器已恢复");
        }
    }

    public void stop() {
        if (this.isRunning) {
            this.handler.removeCallbacksAndMessages(null);
            this.isRunning = false;
            AdLogger.debug("定时器已停止");
        }
    }
}
