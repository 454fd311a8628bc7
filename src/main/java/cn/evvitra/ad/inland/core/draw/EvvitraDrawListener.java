package cn.evvitra.ad.inland.core.draw;

import android.view.View;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;

public interface EvvitraDrawListener {
    void onAdLoadSuccess(double price);

    void onAdLoadFailure(EvvitraAdError error);

    void onAdRenderSuccess(View view);

    void onAdRenderFailure(EvvitraAdError error);

    void onAdExposure();

    void onAdClick();

    void onAdShowFailure(EvvitraAdError error);
}
