// Stand-in for the UBiX mediation host (com.ubimax): the container that holds the app's layout of a native ad.
package com.ubimax.feed.api;

import android.content.Context;
import android.widget.FrameLayout;

public class UMTFeedAdView extends FrameLayout {
    public UMTFeedAdView(Context context) {
        super(context);
    }
}
