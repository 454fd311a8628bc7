package cn.evvitra.ad.inland.core.interstitial;

import cn.evvitra.ad.inland.core.EvvitraAdListener;

public interface EvvitraInterstitialListener extends EvvitraAdListener {
    void onAdRenderSuccess();

    void onAdClose();
}
