/*
 * Dialog that shows a caller-supplied view and stretches its window to fill the screen each time
 * it starts.
 */
package com.bririvan.sdk.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.bririvan.sdk.dialog2.AdDialog;
import com.bririvan.sdk.util.AdLogger;

/**
 * 全屏弹窗
 */
public class FullScreenDialog extends AdDialog {

    public FullScreenDialog(Activity context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置自定义全屏view
     */
    public void setCustomView(View customView) {
        setContentView(customView);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (getWindow() != null) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                // -1 equals MATCH_PARENT, so the window fills its parent in both directions.
                // setAttributes applies the changed params.
                params.width = -1;
                params.height = -1;
                getWindow().setAttributes(params);
            }
        } catch (Throwable e) {
            AdLogger.error(e + "");
        }
    }
}
