// Stand-in for the ToBid (WindMill) mediation SDK, the host of custom network adapters: the app's renderer of a self-rendered native ad.
package com.windmill.sdk.natives;

import android.content.Context;
import android.view.View;

public interface WMNativeAdRender<T extends WMNativeAdData> {
    View createView(Context context, int adPatternType);

    void renderAdView(View view, T ad);
}
