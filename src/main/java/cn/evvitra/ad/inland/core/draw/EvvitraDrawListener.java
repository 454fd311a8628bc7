package cn.evvitra.ad.inland.core.draw;

import android.view.View;

import cn.evvitra.ad.inland.core.EvvitraAdListener;

public interface EvvitraDrawListener extends EvvitraAdListener {
    void onAdRenderSuccess(View view);
}
