package com.raldador.templatesdk.re.element;

import android.content.Context;
import android.widget.ImageView;

import com.raldador.templatesdk.re.video.style.ViewRoundRectOutlineProvider;

/** An image clipped to rounded corners. */
public class RoundedImageView extends ImageView {
    private int radius;

    public RoundedImageView(Context context) {
        super(context);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        setOutlineProvider(new ViewRoundRectOutlineProvider(radius));
        setClipToOutline(radius > 0);
    }

    public int getRadius() {
        return radius;
    }
}
