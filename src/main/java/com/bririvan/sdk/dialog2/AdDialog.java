/*
 * Base class for ad popups: a title-less, non-cancelable, immersive dialog using the SDK's dialog
 * style and window animation, with display cutout handling. Clicks go through a SafeClickListener
 * to an overridable onViewClicked hook.
 */
package com.bririvan.sdk.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.util.SafeClickListener;
import com.bririvan.sdk.util.WindowUtils;

/**
 * 广告弹窗封装类
 */
public class AdDialog extends Dialog {

    public Context context;

    public AdDialog(Activity activity) {
        super(activity, R.style.dm_ads_dialog_style);
        // Keeps the application context, while the dialog itself is themed and created through the
        // activity passed to super.
        context = activity.getApplicationContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and before any content view is set, as Android requires
        // for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        WindowUtils.setImmersiveMode(getWindow());
        setCanceledOnTouchOutside(false);
        // Neither the back key nor a touch outside closes the dialog; it goes away only when code
        // dismisses it.
        setCancelable(false);
        if (getContext() != null && getWindow() != null) {
            getWindow().setWindowAnimations(R.style.dm_ads_dialog_alpha_anim);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cutout mode is applied once the window is attached, when getWindow is in place.
        WindowUtils.enableCutoutMode(getWindow());
    }

    public void onViewClicked(View view) {

    }

    /**
     * Subclasses attach this listener to their views and override onViewClicked; the base hook
     * does nothing.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onViewClick(View v) {
            onViewClicked(v);
        }
    };
}
