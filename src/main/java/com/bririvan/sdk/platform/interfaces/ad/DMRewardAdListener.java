package com.bririvan.sdk.platform.interfaces.ad;

/** Result of a reward video load and of its render. */
public interface DMRewardAdListener {
    void onLoadSuccess(DMTemplateAd ad);

    void onLoadFail(int code, String message);

    void onRenderSuccess(DMTemplateAd ad);

    void onRenderFail(int code, String message);
}
