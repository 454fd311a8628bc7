/*
 * Stand-in for the CSJ ad SDK's splash: a plain view; once attached to a window it is shown, a
 * click on it is a click, and then the splash closes.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public class CSJSplashAd {
    private final TextView view;
    private SplashAdListener listener;
    private final MediationSplashManager mediationManager = new MediationSplashManager();

    CSJSplashAd(Context context, String codeId) {
        view = new TextView(context);
        view.setText("CSJ splash " + codeId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x16, 0x6f, 0xf0));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
                listener.onSplashAdClose(this, 1);
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {}
        });
    }

    public void setSplashAdListener(SplashAdListener listener) { this.listener = listener; }

    public View getSplashView() { return view; }

    public MediationSplashManager getMediationManager() { return mediationManager; }

    /** 4: a landing page ad (3 would be a download). */
    public int getInteractionType() { return 4; }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    // members the CJ library calls
    public java.util.Map<String,Object> getMediaExtraInfo() { return null; }
}
