// Stand-in for Huawei's splash view: a plain view with the ad's text; a click on it is the ad's
// click, and the splash reports it displayed when shown.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SplashView extends FrameLayout {
    private final TextView text;
    private SplashAdDisplayListener listener;

    public SplashView(Context context) {
        super(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0xcf, 0x0a, 0x2c));
        addView(text, new LayoutParams(-1, -1));
        text.setOnClickListener(v -> { if (listener != null) listener.onAdClick(); });
    }

    void setText(String s) { text.setText(s); }

    void shown() { if (listener != null) listener.onAdShowed(); }

    public void setAdDisplayListener(SplashAdDisplayListener listener) { this.listener = listener; }
}
