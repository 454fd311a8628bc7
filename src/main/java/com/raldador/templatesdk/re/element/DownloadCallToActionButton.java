package com.raldador.templatesdk.re.element;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;

/** A call-to-action button filled with a colour, with rounded corners. */
public class DownloadCallToActionButton extends Button {
    protected final GradientDrawable background = new GradientDrawable();

    public DownloadCallToActionButton(Context context, String text, String bgColor) {
        super(context);
        setText(text);
        setTextColor(Color.WHITE);
        try {
            background.setColor(Color.parseColor(bgColor));
        } catch (IllegalArgumentException | NullPointerException e) {
            background.setColor(Color.rgb(0x25, 0x5A, 0xE1));
        }
        setBackground(background);
    }

    public void setCornerRadius(float radius) {
        background.setCornerRadius(radius);
        setBackground(background);
    }
}
