// Stand-in part shared by the JY ads SDK's (cn.jy) ads: answers on the main thread, keeps the code
// id, bids the system property "jy.ecpm" (default 0), logs the bid reports, and makes the plain
// view that shows an ad (a click on it is the ad's click; once on screen it is shown).
package cn.jy.ad.sdk.jyapi;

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
import java.util.HashMap;
import java.util.Map;

public abstract class JyAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    final String codeId;
    View view;

    JyAd(String codeId) { this.codeId = codeId; }

    public int getEcpm() { return Integer.getInteger("jy.ecpm", 0); }
    public Map getExtraInfo() { return new HashMap<>(Map.of("request_id", codeId + "-" + System.currentTimeMillis())); }
    public void reportBiddingSuccess(Map<String, Object> info) { Log.i("JY", "win " + codeId + " " + info); }
    public void reportBiddingFail(Map<String, Object> info) { Log.i("JY", "loss " + codeId + " " + info); }

    public void destroy() { remove(); }

    /** The plain view of this ad; onShown runs when it comes on screen (null: the caller reports it). */
    View make(Context context, String text, Runnable onClick, Runnable onShown) {
        TextView v = new TextView(context);
        v.setText(text + " " + codeId);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.rgb(0x00, 0x79, 0x6b));
        v.setOnClickListener(x -> onClick.run());
        if (onShown != null) v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View x) { onShown.run(); }
            @Override public void onViewDetachedFromWindow(View x) {}
        });
        view = v;
        return v;
    }

    /** Puts the view into the container, or over the activity when there is none. */
    boolean put(Activity activity, ViewGroup container) {
        ViewGroup parent = container != null ? container : activity == null ? null : activity.findViewById(android.R.id.content);
        if (parent == null) return false;
        parent.addView(view, new FrameLayout.LayoutParams(-1, -1));
        return true;
    }

    void remove() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
