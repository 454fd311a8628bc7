// Stand-in for the ToBid (WindMill) mediation SDK, the host of custom network adapters: the container the app gives for a self-rendered native ad.
package com.windmill.sdk.natives;

import android.content.Context;
import android.widget.FrameLayout;

public class WMNativeAdContainer extends FrameLayout {
    public WMNativeAdContainer(Context context) {
        super(context);
    }
}
