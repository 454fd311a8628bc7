// Stand-in for the ad-serving side of the ZF SDK bundled as cj.mobile.zf: creating the splash puts
// a plain view into the container the caller gives (the SDK reports nothing back to its caller).
package cj.mobile.zf.ad.impl;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ZFCJSplashAd {
    public ZFCJSplashAd(Activity activity, FrameLayout container) {
        TextView v = new TextView(activity);
        v.setText("ZF splash");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.rgb(0x45, 0x5a, 0x64));
        container.addView(v, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
