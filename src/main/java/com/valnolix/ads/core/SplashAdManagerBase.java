package com.valnolix.ads.core;

import android.content.Context;

/** A splash manager: the ad behind it (provider), and whether it was set up or released. */
public abstract class SplashAdManagerBase {
    public SplashAdBase provider;
    public volatile boolean initialized;
    public volatile boolean released;

    public abstract void init(Context context, ValnoLixAdSlot adSlot);
}
