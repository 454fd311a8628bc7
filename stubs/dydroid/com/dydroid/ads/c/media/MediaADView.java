/*
 * Stand-in for the dydroid (KD/Dy) ad SDK: the frame a feed video plays in.
 */
package com.dydroid.ads.c.media;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaADView extends FrameLayout {
    public MediaADView(Context context) {
        super(context);
    }
}
