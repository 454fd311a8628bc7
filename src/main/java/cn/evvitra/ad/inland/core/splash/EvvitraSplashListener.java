package cn.evvitra.ad.inland.core.splash;

import cn.evvitra.ad.inland.core.EvvitraAdListener;

public interface EvvitraSplashListener extends EvvitraAdListener {
    void onAdRenderSuccess();

    void onAdSkip();

    void onAdClose();
}
