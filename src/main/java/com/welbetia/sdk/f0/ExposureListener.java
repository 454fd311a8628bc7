package com.welbetia.sdk.f0;

import android.view.View;

/** What exposure tracking reports. */
public interface ExposureListener {
    void onViewVisible(View view);

    void onMoveInHotZone();

    void onMoveOutHotZone();
}
