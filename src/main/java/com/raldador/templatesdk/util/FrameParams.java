package com.raldador.templatesdk.util;

import android.view.Gravity;
import android.widget.FrameLayout;

/** Layout params the elements share. */
public final class FrameParams {
    private FrameParams() {
    }

    /** An icon centred in its button. */
    public static FrameLayout.LayoutParams iconLayoutParams() {
        return new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER);
    }
}
