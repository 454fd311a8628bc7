// Stand-in for JD's (com.jd.ad.sdk) feed: loadAd answers on the main thread (an empty slot id fails
// with 400), then renders a plain view; once that view is attached to a window it is exposed; a
// click on it is a click. Its price is the splash stand-in's (JADExtra).
package com.jd.ad.sdk.feed;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.splash.JADExtra;

public class JADFeed {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;
    private final JADSlot slot;
    private final JADExtra extra = new JADExtra();

    public JADFeed(Context context, JADSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void loadAd(JADFeedListener listener) {
        MAIN.post(() -> {
            String id = slot == null ? null : slot.getSlotID();
            if (id == null || id.trim().isEmpty()) {
                listener.onLoadFailure(400, "slot id is empty");
                return;
            }
            listener.onLoadSuccess();
            TextView view = new TextView(context);
            view.setText("JD feed " + id);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.rgb(0xe1, 0x25, 0x1b));
            view.setOnClickListener(v -> listener.onClick());
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) { listener.onExposure(); }

                @Override
                public void onViewDetachedFromWindow(View v) {}
            });
            listener.onRenderSuccess(view);
        });
    }

    public JADExtra getExtra() { return extra; }

    public void destroy() {}

    // members the CJ library calls
    public com.jd.ad.sdk.feed.JADMaterialData getJADMaterialData() { return null; }
}
