// Stand-in for the qy SDK's interstitial of one unit, whose creative comes from its ad service.
// A unit with an id loads (101), else fails (102); show puts up a plain dialog and fires shown
// (104), clicked (105, only when the ad is clicked) and closed (106).
package com.qy.sdk.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qy.sdk.core.adapter.InterstitialAdapter;
import com.qy.sdk.core.adapter.PricedAd;
import com.qy.sdk.core.model.AdError;
import com.qy.sdk.core.model.UnitInfo;
import com.qy.sdk.core.model.event.AdEventBuilder;

public class UnitInterstitialAd extends InterstitialAdapter implements PricedAd {
    private final Activity activity;
    private final UnitInfo unit;
    private boolean loaded;
    private boolean cancelled;
    private Dialog dialog;

    public UnitInterstitialAd(Activity activity, UnitInfo unit) {
        this.activity = activity;
        this.unit = unit;
    }

    @Override
    public void load() {
        cancelled = false;
        if (unit.unitId == null || unit.unitId.isEmpty()) {
            emit(new AdEventBuilder(102).setError(new AdError(-1, "empty unit id")).build());
        } else {
            loaded = true;
            emit(new AdEventBuilder(101).build());
        }
    }

    @Override
    public int getECPM() {
        return unit.ecpm;
    }

    @Override
    public void show(Activity activity) {
        if (!loaded || cancelled || activity == null || dialog != null) {
            return;
        }
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.rgb(40, 90, 160));
        TextView ad = new TextView(activity);
        ad.setText("AD " + unit.unitId);
        ad.setTextColor(Color.WHITE);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> emit(new AdEventBuilder(105).build()));
        root.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        Button closeButton = new Button(activity);
        closeButton.setText("关闭");
        closeButton.setOnClickListener(v -> close());
        root.addView(closeButton, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        dialog = new Dialog(activity);
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            dialog = null;
            if (!cancelled) {
                emit(new AdEventBuilder(106).build());
            }
        });
        dialog.show();
        emit(new AdEventBuilder(104).build());
    }

    @Override
    public void present() {
        show(activity);
    }

    @Override
    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void destroy() {
        cancelled = true;
        close();
    }
}
