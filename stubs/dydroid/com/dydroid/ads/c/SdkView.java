/*
 * Stand-in for the dydroid (KD/Dy) ad SDK: the frame a feed ad is bound in.
 */
package com.dydroid.ads.c;

import android.content.Context;
import android.widget.FrameLayout;

public class SdkView extends FrameLayout {
    public SdkView(Context context) {
        super(context);
    }
}
