package com.jalnotra;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnotra.server.AdViewBidServer;

import java.util.function.BooleanSupplier;

/** Waits for the SDK's background requests while the main looper runs their answers. */
final class JalnotraTestSupport {
    static final String APP_ID = "adview-app-1";

    private JalnotraTestSupport() {
    }

    static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return true;
            Thread.sleep(20);
        }
        return false;
    }

    static boolean hit(String part) throws InterruptedException {
        return await(() -> AdViewBidServer.hits.stream().anyMatch(h -> h.contains(part)));
    }
}
