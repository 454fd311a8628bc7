/*
 * Flags a call as repeated when it has the same id as the last accepted call and comes within a
 * window, 500 ms by default. The state is static and shared by all callers.
 */
package com.bririvan.sdk.util;

public class ClickGuard {
    public static volatile long lastClickTime = 0;
    public static volatile int lastButtonId = -1;

    public static boolean isRepeatedClick(int id) {
        return isRepeatedClick(id, 500L);
    }

    public static boolean isRepeatedClick(int id, long diffMs) {
        long curTime = System.currentTimeMillis();
        long timeD = curTime - lastClickTime;
        // Rejected calls leave lastClickTime alone. If id 7 is accepted at t=1000, a call at 1300
        // is rejected, but one at 1600 is accepted because 600 ≥ 500.
        if (lastButtonId == id && lastClickTime > 0L && timeD < diffMs) {
            AdLogger.info("短时间内按钮或接口多次执行无效");
            return true;
        } else {
            lastClickTime = curTime;
            lastButtonId = id;
            return false;
        }
    }
}
