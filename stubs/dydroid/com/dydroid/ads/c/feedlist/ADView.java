/*
 * Stand-in for the dydroid (KD/Dy) ad SDK: one express feed ad: a plain view; render reports rendered and exposed, a click on the view reports the click.
 */
package com.dydroid.ads.c.feedlist;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class ADView {
    private final TextView view;
    private final FeedListADListener listener;

    ADView(Context context, String posId, int index, FeedListADListener listener) {
        this.listener = listener;
        view = new TextView(context);
        view.setText("DY feed " + posId + " #" + index);
        view.setBackgroundColor(0xFFDDDDDD);
        view.setTextColor(0xFF000000);
        view.setOnClickListener(v -> listener.onAdClicked(this));
    }

    public View getView() {
        return view;
    }

    public void render(Activity activity) {
        listener.onAdRenderSuccess(this);
        listener.onADExposed(this);
    }
}
