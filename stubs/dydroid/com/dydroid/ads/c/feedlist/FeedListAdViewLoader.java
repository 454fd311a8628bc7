/*
 * Stand-in for the dydroid (KD/Dy) ad SDK: answers the count of express feed ads (or the error of an empty slot id).
 */
package com.dydroid.ads.c.feedlist;

import android.content.Context;

import com.dydroid.ads.c.ADError;

import java.util.ArrayList;
import java.util.List;

public class FeedListAdViewLoader {
    private final Context context;
    private final String posId;
    private final int count;
    private final FeedListADListener listener;

    public FeedListAdViewLoader(Context context, String posId, int count, ADSize size, FeedListADListener listener, boolean preload) {
        this.context = context;
        this.posId = posId;
        this.count = count;
        this.listener = listener;
    }

    public void load() {
        if (posId == null || posId.isEmpty()) {
            listener.onADError(new ADError(40001, "slot id is empty"));
            return;
        }
        List<ADView> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, count); i++)
            ads.add(new ADView(context, posId, i, listener));
        listener.onAdLoaded(ads);
    }
}
