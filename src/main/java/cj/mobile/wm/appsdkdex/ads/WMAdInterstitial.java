package cj.mobile.wm.appsdkdex.ads;

import android.app.Activity;
import android.os.Bundle;

import cj.mobile.wm.appsdkdex.WMDexAdHelper;
import cj.mobile.wm.common.IAdLoader;
import cj.mobile.wm.common.Ilistener.XAdInterstitialListener;
import cj.mobile.wm.common.bean.WMAdSlot;
import cj.mobile.wm.dexa;

import java.util.Map;

/**
 * Interstitial wrapper of the WM SDK. Like the other wrappers it asks dexa for the plug-in's ad
 * loader; the loader (IAdLoader) serves splash, reward, express and native ads only, so an
 * interstitial always ends in onNoAd, with the loader's failure when there is no loader
 * (onAdRequest, the wrapper's "ad received", never comes).
 */
public class WMAdInterstitial {
    public String adslotId;
    public XAdInterstitialListener adListener;
    public Map<String, Object> adInfo;
    public int ecpm;
    public String requestId;

    public WMAdInterstitial(WMAdSlot wmAdSlot, XAdInterstitialListener listener) {
        adslotId = wmAdSlot == null ? null : wmAdSlot.getSlotId();
        adListener = listener;
    }

    public void load() {
        if (adListener == null) {
            return;
        }
        dexa.dexa(WMDexAdHelper.gapc(), adslotId, new dexa.dexb() {
            @Override
            public void onLoaded(IAdLoader adLoader) {
                XAdInterstitialListener listener = adListener;
                if (listener != null) {
                    listener.onNoAd("interstitial is not served by the plug-in");
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                XAdInterstitialListener listener = adListener;
                if (listener != null) {
                    listener.onNoAd(errorMsg);
                }
            }
        });
    }

    public void show(Activity activity) {
    }

    public int getECPM() {
        return ecpm;
    }

    public Map<String, Object> getAdInfo() {
        return adInfo;
    }

    public String getRequestId() {
        return requestId;
    }

    public void sendWinNotificationWithInfo(Bundle info) {
    }

    public void destroy() {
        adListener = null;
    }
}
