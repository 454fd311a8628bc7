// Stand-in helper for the Moxiu (ZY) SDK's ads: the plain view that a shown ad puts up.
package com.zy.advsdk.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class StandInView {
    private StandInView() {
    }

    public static TextView create(Context context, String text, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x8e, 0x24, 0xaa));
        view.setOnClickListener(v -> onClick.run());
        return view;
    }
}
