package com.seldenix.ssp.ad.api.draw;

import android.view.View;

public interface SADrawAdInteractionListener {
    void onAdShow();

    void onAdClick();

    void onRenderSuccess(View view);

    void onRenderFail(int code, String msg);
}
