package com.zenvero.advista.mob.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvero.advista.mob.ad.AdDataProxy;
import com.zenvero.advista.mob.ad.TemplateAd;

/**
 * The plain template view of one ad: a card with its title and text, which clicks through, and a
 * close button that shows the countdown. It puts itself into the container it is given.
 */
public class TemplateAdView extends FrameLayout {
    public final TemplateAd ad;
    public final LinearLayout card;
    public final TextView titleView;
    public final TextView descView;
    public final TextView closeButton;

    public TemplateAdView(Activity activity, ViewGroup container, AdDataProxy adData, TemplateAd ad) {
        super(activity);
        this.ad = ad;
        card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.rgb(255, 244, 214));
        card.setPadding(24, 24, 24, 24);
        titleView = new TextView(activity);
        titleView.setText(adData.getTitle());
        titleView.setTextColor(Color.BLACK);
        descView = new TextView(activity);
        descView.setText(adData.getDesc());
        descView.setTextColor(Color.DKGRAY);
        card.addView(titleView);
        card.addView(descView);
        card.setOnClickListener(v -> ad.onAdClick());
        closeButton = new TextView(activity);
        closeButton.setText("×");
        closeButton.setTextColor(Color.WHITE);
        closeButton.setBackgroundColor(Color.rgb(90, 90, 90));
        closeButton.setPadding(16, 8, 16, 8);
        closeButton.setOnClickListener(v -> ad.onCloseClick());
    }

    /** Adds the card and the close button, then puts this view into the container. */
    protected void attach(ViewGroup container, int width, int height, int cardGravity) {
        addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, cardGravity));
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        container.addView(this, new ViewGroup.LayoutParams(width, height));
    }

    public void setCountDown(int seconds) {
        closeButton.setText(seconds > 0 ? seconds + "s" : "×");
    }

    /** Hooks for media that a template plays while its host pauses; the plain templates play none. */
    public void onHostPause() {
    }

    public void onHostResume() {
    }

    public void remove() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
