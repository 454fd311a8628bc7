// Stand-in for JD's (com.jd.ad.sdk) banner: loadAd answers on the main thread (an empty slot id
// fails with 400), then renders a plain view; once that view is attached to a window it is
// exposed; a click on it is a click.
package com.jd.ad.sdk.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.jd.ad.sdk.dl.model.JADSlot;

public class JADBanner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;
    private final JADSlot slot;

    public JADBanner(Context context, JADSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void loadAd(JADBannerListener listener) {
        MAIN.post(() -> {
            String id = slot == null ? null : slot.getSlotID();
            if (id == null || id.trim().isEmpty()) {
                listener.onLoadFailure(400, "slot id is empty");
                return;
            }
            listener.onLoadSuccess();
            TextView view = new TextView(context);
            view.setText("JD banner " + id);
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

    public void destroy() {}
}
