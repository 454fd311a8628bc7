package com.valnolix.ads.common.utils;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler. */
public class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
