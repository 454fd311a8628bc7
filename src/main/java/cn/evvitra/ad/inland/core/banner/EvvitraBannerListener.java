package cn.evvitra.ad.inland.core.banner;

import cn.evvitra.ad.inland.core.EvvitraAdListener;

public interface EvvitraBannerListener extends EvvitraAdListener {
    void onAdRenderSuccess();

    void onAdClose();
}
