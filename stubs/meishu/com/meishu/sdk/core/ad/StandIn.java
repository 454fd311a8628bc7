// Stand-in part shared by the Meishu SDK's (com.meishu.sdk) own interstitial, banner, feed and draw
// loaders: a load answers on the main thread from its slot (an empty pid is error 40001), an ad's
// price is the system property "meishu.ecpm" (default 0), and an ad shows as a plain view whose
// click is the ad's click.
package com.meishu.sdk.core.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.meishu.sdk.core.utils.AdError;

public final class StandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    public interface Answer {
        void loaded(String pid, int price);

        void failed(AdError error);
    }

    public static void load(MsAdSlot slot, Answer answer) {
        MAIN.post(() -> {
            String pid = slot == null ? null : slot.getPid();
            if (pid == null || pid.isEmpty()) answer.failed(new AdError(40001, "pid is empty"));
            else answer.loaded(pid, Integer.getInteger("meishu.ecpm", 0));
        });
    }

    public static View view(Context context, String text, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0xc6, 0x28, 0x28));
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }
}
