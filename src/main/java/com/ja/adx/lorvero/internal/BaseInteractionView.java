package com.ja.adx.lorvero.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The interaction prompt of a splash ad: a tip ("点击跳转详情页", "摇一摇"...) over an optional action
 * bar; a click on it reports the interaction type it was made for.
 */
public class BaseInteractionView extends LinearLayout {
    /** Told when the prompt is used: the container it sits in and the interaction type. */
    public interface InteractionListener {
        void onClick(ViewGroup viewGroup, int type);
    }

    private final TextView tips;
    private final TextView actionBar;
    private final int type;
    private int bottomMargin;
    private Object configRaft;
    private InteractionListener listener;

    public BaseInteractionView(Context context, String tip, int type) {
        super(context);
        this.type = type;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        tips = new TextView(context);
        tips.setText(tip);
        tips.setTextColor(Color.WHITE);
        addView(tips);
        actionBar = new TextView(context);
        actionBar.setText("点击查看详情");
        actionBar.setTextColor(Color.WHITE);
        actionBar.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        actionBar.setPadding(24, 12, 24, 12);
        addView(actionBar);
        setOnClickListener(v -> fire());
    }

    /** Reports the interaction, as a click or a sensed gesture would. */
    public void fire() {
        if (listener != null) listener.onClick((ViewGroup) getParent(), type);
    }

    public int getType() {
        return type;
    }

    public String getTipsText() {
        return tips.getText().toString();
    }

    public void setShowActionBarUi(boolean show) {
        actionBar.setVisibility(show ? VISIBLE : GONE);
    }

    /** The server's raft (floating prompt) settings, kept as given. */
    public void setConfigRaft(Object configRaft) {
        this.configRaft = configRaft;
    }

    public Object getConfigRaft() {
        return configRaft;
    }

    public void setTipsConfig(int size, int color, boolean shadow, int margin, int style) {
        tips.setTextSize(size);
        tips.setTextColor(color);
        if (shadow) tips.setShadowLayer(4f, 0f, 2f, Color.BLACK);
        tips.setPadding(0, 0, 0, margin);
        tips.setTypeface(null, style == 1 ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setBottomMargin(int dp) {
        this.bottomMargin = dp;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    /** The compact prompt: smaller tip, no action bar. */
    public void useSmallUiStyle() {
        tips.setTextSize(12);
        actionBar.setVisibility(GONE);
    }

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }
}
