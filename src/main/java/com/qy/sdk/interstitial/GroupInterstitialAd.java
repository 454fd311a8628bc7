package com.qy.sdk.interstitial;

import android.app.Activity;

import com.qy.sdk.core.adapter.InterstitialAdapter;
import com.qy.sdk.core.adapter.PricedAd;
import com.qy.sdk.core.model.AdError;
import com.qy.sdk.core.model.AdEvent;
import com.qy.sdk.core.model.UnitGroup;
import com.qy.sdk.core.model.event.AdEventBuilder;

/**
 * The units of a group as one interstitial: they are loaded one after another until one loads,
 * and that one serves. A 102 comes only when all have failed, with the last error.
 */
public class GroupInterstitialAd extends InterstitialAdapter implements PricedAd {
    private final Activity activity;
    private final UnitGroup group;
    private int next;
    private boolean loaded;
    private boolean cancelled;
    private AdError lastError;
    private UnitInterstitialAd current;

    public GroupInterstitialAd(Activity activity, UnitGroup group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void load() {
        next = 0;
        loaded = false;
        cancelled = false;
        lastError = null;
        loadNext();
    }

    private void loadNext() {
        if (cancelled) {
            return;
        }
        if (current != null) {
            current.destroy();
        }
        if (next >= group.units.size()) {
            current = null;
            emit(new AdEventBuilder(102).setError(lastError == null ? new AdError() : lastError).build());
            return;
        }
        current = new UnitInterstitialAd(activity, group.units.get(next++));
        current.setSubListener(subListener);
        current.setDownloadConfirmListener(downloadConfirmListener);
        current.setApkInfoListener(apkInfoListener);
        current.setRootEventListener(this::onUnitEvent);
        current.load();
    }

    private void onUnitEvent(AdEvent event) {
        if (event.getType() == 102 && !loaded) {
            lastError = event.getError();
            loadNext();
            return;
        }
        if (event.getType() == 101) {
            loaded = true;
        }
        emit(event);
    }

    @Override
    public int getECPM() {
        return current == null ? 0 : current.getECPM();
    }

    @Override
    public void show(Activity activity) {
        if (current != null) {
            current.show(activity);
        }
    }

    @Override
    public void present() {
        if (current != null) {
            current.present();
        }
    }

    @Override
    public void close() {
        if (current != null) {
            current.close();
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
        if (current != null) {
            current.cancel();
        }
    }

    @Override
    public void destroy() {
        cancelled = true;
        if (current != null) {
            current.destroy();
            current = null;
        }
    }
}
