/*
 * Passes clicks to onViewClick only when ClickGuard does not flag them as a repeat of the same
 * view id within 500 ms.
 */
package com.bririvan.sdk.util;

import android.view.View;

public abstract class SafeClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (!ClickGuard.isRepeatedClick(v.getId())) {
            onViewClick(v);
        }
    }

    public abstract void onViewClick(View view);
}
