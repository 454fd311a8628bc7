/*
 * Holds one loaded template ad view with its eCPM and exposes them to AMPS. The listener AMPS sets
 * here gets render events directly, and LYNativeExpressAdapter forwards show, click and close
 * events to it.
 */
package cj.mobile.help.beizi;

import android.view.View;

import xyz.adscope.amps.ad.nativead.adapter.AMPSNativeAdExpressListener;
import xyz.adscope.amps.ad.nativead.inter.AMPSNativeAdExpressInfo;

public class LYNativeExpressInfo implements AMPSNativeAdExpressInfo {

    public View adView;
    public int price;

    public AMPSNativeAdExpressListener listener;

    public LYNativeExpressInfo(View adView,int price) {
        this.adView = adView;
        this.price = price;
    }

    public AMPSNativeAdExpressListener getListener() {
        return listener;
    }

    @Override
    public void destroy() {
        // Only clears the view reference; the price and the listener stay.
        adView = null;
    }

    @Override
    public View getNativeExpressAdView() {
        return adView;
    }

    @Override
    public void setAMPSNativeAdExpressListener(AMPSNativeAdExpressListener ampsNativeAdExpressListener) {
        this.listener = ampsNativeAdExpressListener;
    }

    @Override
    public void render() {
        // The view arrives already rendered, so render reports success at once with 0 and 0. A
        // listener must have been set before this is called.
        listener.onRenderSuccess(adView,0,0);
    }

    @Override
    public int getECPM() {
        return price;
    }
}
