/*
 * Switches an ad's window to full-screen display. enableCutoutMode lets content extend into the
 * display cutout on Android P and later. setImmersiveMode hides the status and navigation bars and
 * re-hides them whenever they return. The cutout mode is written by reflection, and failures are
 * logged and swallowed.
 */
package com.bririvan.sdk.util;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * 窗口工具类, 对异形屏、沉浸式等进行开关开启
 */
public class WindowUtils {

    /**
     * 开启异形屏的适配
     *
     * @param window 广告所处的窗口
     */
    public static void enableCutoutMode(Window window) {
        // Below API 28, or with a null window, nothing happens.
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            try {
                // Both the field and the SHORT_EDGES constant are looked up by name at run time;
                // getInt(null) works because the constant is static.
                Field layoutInDisplayCutoutModeField = lp.getClass().getField("layoutInDisplayCutoutMode");
                if (layoutInDisplayCutoutModeField != null) {
                    Field temp = lp.getClass().getDeclaredField("LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES");
                    int value = temp.getInt(null);
                    layoutInDisplayCutoutModeField.setInt(lp, value);
                    // The modified LayoutParams take effect only once handed back through
                    // setAttributes.
                    window.setAttributes(lp);
                }
            } catch (Throwable e) {
                AdLogger.errorWithTag("异形屏工具类->", "设置全屏显示出现异常：" + e);
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置沉浸式全屏模式
     *
     * @param window 广告所处的窗口
     */
    public static void setImmersiveMode(Window window) {
        if (window == null) {
            return;
        }

        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }

        // 1.首次调用隐藏
        hideSystemUi(decorView);

        // 2.监听状态改变, 再次调用隐藏
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
            // 当前的Flag中是否包含 View.SYSTEM_UI_FLAG_FULLSCREEN
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                // The listener fires on every system UI visibility change; when the fullscreen bit
                // has been cleared, the flags are applied again to hide the bars.
                hideSystemUi(decorView);
            }
        });
    }

    /**
     * 隐藏底部栏与顶部栏
     */
    public static void hideSystemUi(View decorView) {
        if (decorView == null) {
            return;
        }
        // The LAYOUT_* flags lay content out as if the bars were absent, so it does not jump when
        // they show. The HIDE_* flags hide the bars, and IMMERSIVE_STICKY keeps bars revealed by a
        // swipe transient.
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(flag);
    }

}
