/*
 * Base screen for SDK activities: onCreate removes the title bar and applies immersive mode,
 * onAttachedToWindow enables cutout mode on the now-attached window, and finish runs a fade
 * transition helper afterwards.
 */
package com.bririvan.sdk.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.bririvan.sdk.util.CommonUtils;
import com.bririvan.sdk.util.SafeClickListener;
import com.bririvan.sdk.util.WindowUtils;

public class BaseActivity extends FragmentActivity {

    public Activity mActivity;
    public Context mContext;

    /**
     * Forwards clicks from views using this listener to onClick, which subclasses override.
     */
    public SafeClickListener customClick = new SafeClickListener() {
        @Override
        public void onViewClick(View v) {
            BaseActivity.this.onClick(v);
        }
    };

    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, since window features cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = getApplicationContext();
        WindowUtils.setImmersiveMode(getWindow());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        WindowUtils.enableCutoutMode(getWindow());
    }

    @Override
    public void finish() {
        super.finish();
        CommonUtils.fadeActivityTransition(this);
    }
}
