package com.jalnotra.open.interfaces;

import android.view.View;

public interface AdNativeInteractionListener {
    void onAdClosed(View view);

    void onNativeViewClicked(View view);

    void onNativeViewDetached(View view);

    void onNativeViewDisplayed(View view);

    void onNativeViewRenderFailed(String error);

    void onNativeViewRendered(View view);
}
