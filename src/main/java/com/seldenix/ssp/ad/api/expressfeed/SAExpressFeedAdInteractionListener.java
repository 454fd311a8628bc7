package com.seldenix.ssp.ad.api.expressfeed;

import android.view.View;

public interface SAExpressFeedAdInteractionListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onRenderSuccess(View expressFeedView);

    void onRenderFail(int errCode, String errMsg);
}
