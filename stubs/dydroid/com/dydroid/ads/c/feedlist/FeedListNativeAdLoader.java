/*
 * Stand-in for the dydroid (KD/Dy) ad SDK: answers the count of self-rendered feed ads (or the
 * error of an empty slot id).
 */
package com.dydroid.ads.c.feedlist;

import android.app.Activity;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.NativeADData;
import com.dydroid.ads.c.VideoConfig;

import java.util.ArrayList;
import java.util.List;

public class FeedListNativeAdLoader {
    private final String posId;
    private final int count;
    private final FeedListNativeADListener listener;

    public FeedListNativeAdLoader(Activity activity, String posId, int count, VideoConfig config,
                                  FeedListNativeADListener listener, boolean preload) {
        this.posId = posId;
        this.count = count;
        this.listener = listener;
    }

    public void load() {
        if (posId == null || posId.isEmpty()) {
            listener.onADError(new ADError(40001, "slot id is empty"));
            return;
        }
        List<NativeADData> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, count); i++)
            ads.add(new NativeADData("DY " + posId + " #" + i));
        listener.onAdLoaded(ads);
    }
}
