// Stand-in helper for the iQIYI ad SDK's ads: the plain view that a shown ad puts up.
package com.mcto.sspsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

final class StandInView {
    private StandInView() {
    }

    static TextView create(Context context, String text, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x00, 0x96, 0x3c));
        view.setOnClickListener(v -> onClick.run());
        return view;
    }
}
