// Stand-in helper for the JD (com.jd.ad.sdk) stand-ins: answers a load on the main thread (an empty
// slot id fails with 400) and makes the plain view that shows an ad, exposed once it is attached to
// a window; a click on it is a click.
package com.jd.ad.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.jd.ad.sdk.dl.model.JADSlot;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class StandIn {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {}

    /** Answers a load on the main thread: the failure for an empty slot id, else the slot id. */
    public static void load(JADSlot slot, BiConsumer<Integer, String> failure, Consumer<String> success) {
        MAIN.post(() -> {
            String id = slot == null ? null : slot.getSlotID();
            if (id == null || id.trim().isEmpty()) failure.accept(400, "slot id is empty");
            else success.accept(id);
        });
    }

    public static TextView adView(Context context, String text, Runnable click, Runnable exposure) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0xe1, 0x25, 0x1b));
        view.setOnClickListener(v -> click.run());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) { exposure.run(); }

            @Override
            public void onViewDetachedFromWindow(View v) {}
        });
        return view;
    }
}
