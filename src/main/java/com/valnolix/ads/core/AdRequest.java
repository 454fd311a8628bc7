package com.valnolix.ads.core;

import android.content.Context;

/** One load's context and slot. */
public class AdRequest {
    public final Context context;
    public final ValnoLixAdSlot adSlot;

    public AdRequest(Context context, ValnoLixAdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }
}
