// Stand-in for the Meishu SDK's (com.meishu.sdk) draw video load listener.
package com.meishu.sdk.core.ad.draw;

import com.meishu.sdk.core.utils.AdError;

public interface DrawAdLoadListener {
    void onLoadSuccess(IDrawAd ad);

    void onLoadFail(AdError error);

    void onRenderSuccess(IDrawAd ad);

    void onAdFail(IDrawAd ad, AdError error, int code);
}
