package com.milavex.sdk.api;

import android.view.View;

public interface NativeAdAllEventListener {
    void onAdExposed();

    void onAdClicked();

    void onAdClose(View view);

    void onAdRenderFail(AdError error);
}
