package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;

/** The events every ad format's listener has: load, render failure, exposure, click, show failure. */
public interface EvvitraAdListener {
    void onAdLoadSuccess(double price);

    void onAdLoadFailure(EvvitraAdError error);

    void onAdRenderFailure(EvvitraAdError error);

    void onAdExposure();

    void onAdClick();

    void onAdShowFailure(EvvitraAdError error);
}
