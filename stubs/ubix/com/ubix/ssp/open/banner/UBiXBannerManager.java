// Stand-in for the UBiX ad SDK's banner: its view reports it exposed when put on screen; a click on
// it is a click.
package com.ubix.ssp.open.banner;

import android.app.Activity;
import android.view.View;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.AdSize;
import com.ubix.ssp.open.StandInManager;

public class UBiXBannerManager extends StandInManager {
    private UBiXBannerAdListener listener;
    private Activity activity;

    public void loadBannerAd(Activity activity, String slotId, AdSize size, UBiXBannerAdListener listener) {
        this.activity = activity;
        this.slotId = slotId;
        this.listener = listener;
    }

    @Override protected void onLoaded() { listener.onAdLoadSucceed(); }

    @Override protected void onFailed(AdError error) { listener.onAdLoadFailed(error); }

    public View getBannerView() {
        if (view != null || !isValid()) return view;
        View v = makeView(activity, "UBiX banner", listener::onAdClicked);
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View view) { listener.onAdExposed(); }

            @Override public void onViewDetachedFromWindow(View view) {}
        });
        return v;
    }
}
