package com.qy.sdk.core.adapter;

import android.app.Activity;

import com.qy.sdk.core.model.AdEvent;
import com.qy.sdk.core.model.AdEventListener;

/**
 * An interstitial that loads and shows itself. Its events go to the root listener (the loader that
 * drives it), then to the sub event listener once one is set.
 */
public abstract class InterstitialAdapter {
    protected AdEventListener rootEventListener;
    protected AdEventListener subEventListener;
    protected AdEventListener downloadConfirmListener;
    protected SubListener subListener;
    protected ApkInfoListener apkInfoListener;

    public void setRootEventListener(AdEventListener listener) {
        this.rootEventListener = listener;
    }

    public void setSubEventListener(AdEventListener listener) {
        this.subEventListener = listener;
    }

    public void setDownloadConfirmListener(AdEventListener listener) {
        this.downloadConfirmListener = listener;
    }

    public void setSubListener(SubListener subListener) {
        this.subListener = subListener;
    }

    public void setApkInfoListener(ApkInfoListener apkInfoListener) {
        this.apkInfoListener = apkInfoListener;
    }

    protected void emit(AdEvent event) {
        if (rootEventListener != null) {
            rootEventListener.onEvent(event);
        }
        if (subEventListener != null) {
            subEventListener.onEvent(event);
        }
    }

    public abstract void load();

    public abstract void show(Activity activity);

    public abstract void present();

    public abstract void close();

    public abstract void cancel();

    public abstract void destroy();
}
