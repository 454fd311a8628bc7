// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) ad view of a browser page: a plain content view
// (the landing page; a click on it is the ad's action) and a button (the ad's click), both passed
// to the page's callback.
package com.tapsdk.tapad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.tapsdk.tapad.model.entities.AdInfo;

public class AdContainerView extends FrameLayout {
    public interface AdActionCallback {
        void hideLoadingView();

        void onPause();

        void onResume();

        void onAdAction(AdInfo adInfo);

        void onAdClick(AdInfo adInfo);
    }

    public final View contentView;
    public final Button actionButton;

    public AdContainerView(Context context, AdInfo adInfo, AdActionCallback callback) {
        super(context);
        TextView page = new TextView(context);
        page.setText(adInfo.landingUrl);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.rgb(0xe0, 0xf2, 0xf1));
        page.setTextColor(Color.BLACK);
        page.setOnClickListener(v -> callback.onAdAction(adInfo));
        contentView = page;
        addView(page);
        actionButton = new Button(context);
        actionButton.setText("Open");
        actionButton.setOnClickListener(v -> callback.onAdClick(adInfo));
        addView(actionButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }
}
