// Stand-in part shared by the Octopus SDK's (cj.mobile.zy.ad, plat "zy") ads, whose ad serving is
// not in the tree: a load answers on the main thread from the slot id (an empty id is error 40001),
// the price is the system property "octopus.price" (default 0), bid notices are logged, and a show
// puts a plain view into the container given or over the activity (a click on it is a click).
package cj.mobile.zy.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.function.IntConsumer;

public abstract class OctopusAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    final String posId;
    View view;

    OctopusAd(String posId) { this.posId = posId; }

    void answer(Runnable loaded, IntConsumer failed) {
        MAIN.post(() -> {
            if (posId == null || posId.trim().isEmpty()) failed.accept(40001);
            else loaded.run();
        });
    }

    public int getPrice() { return Integer.getInteger("octopus.price", 0); }
    public String getRequestId() { return posId + "-request"; }
    public void sendWinNotice(int price) { Log.i("Octopus", "win " + posId + " " + price); }
    public void sendLossNotice(int price, String reason, String winner) { Log.i("Octopus", "loss " + posId + " " + price + " " + reason + " " + winner); }
    public void openAdInNativeBrowser(boolean open) {  }
    public void destroy() { remove(); }

    static View make(Context context, String text, Runnable onClick) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.rgb(0x2e, 0x7d, 0x32));
        v.setOnClickListener(x -> onClick.run());
        return v;
    }

    boolean put(Activity activity, ViewGroup container, String text, Runnable onClick) {
        ViewGroup parent = container != null ? container : activity == null ? null : activity.findViewById(android.R.id.content);
        if (parent == null) return false;
        view = make(parent.getContext(), text + " " + posId, onClick);
        parent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return true;
    }

    void remove() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
