/*
 * Stand-in for the dydroid (KD/Dy) ad SDK: self-rendered feed events.
 */
package com.dydroid.ads.c.feedlist;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.NativeADData;

import java.util.List;

public interface FeedListNativeADListener {
    void onAdLoaded(List<NativeADData> list);

    void onADError(ADError adError);
}
