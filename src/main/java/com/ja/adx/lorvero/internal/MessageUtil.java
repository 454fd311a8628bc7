package com.ja.adx.lorvero.internal;

import android.widget.Toast;

import com.ja.adx.lorvero.LorveRoADXSDK;

/** Short messages to the user. */
public final class MessageUtil {
    private MessageUtil() {
    }

    public static void show(String message) {
        if (LorveRoADXSDK.getInstance().getApplication() == null) return;
        Toast.makeText(LorveRoADXSDK.getInstance().getApplication(), message, Toast.LENGTH_SHORT).show();
    }
}
