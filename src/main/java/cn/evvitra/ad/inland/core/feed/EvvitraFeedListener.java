package cn.evvitra.ad.inland.core.feed;

import android.view.View;

import cn.evvitra.ad.inland.core.EvvitraAdListener;

public interface EvvitraFeedListener extends EvvitraAdListener {
    void onAdRenderSuccess(View view);

    void onAdClose();
}
