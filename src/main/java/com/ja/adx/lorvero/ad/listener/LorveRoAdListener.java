package com.ja.adx.lorvero.ad.listener;

/** The events every loaded ad tells its listener: exposure, click and close. */
public interface LorveRoAdListener<I> {
    void onAdExpose(I info);

    void onAdClick(I info);

    void onAdClose(I info);
}
