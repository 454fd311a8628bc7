package cn.evvitra.ad.inland.base.bid;

import android.view.View;

/** What an adapter's ad reports once it won: render, show, click, close. */
public interface EvvitraBiddingActionListener {
    void onAdRenderSuccess(View view);

    void onAdRenderFailure(int code, String message);

    void onAdShowFailure(int code, String message);

    void onAdExposure();

    void onAdClick();

    void onAdClose();
}
