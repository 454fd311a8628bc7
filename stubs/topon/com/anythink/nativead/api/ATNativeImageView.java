// Stand-in for the TopOn (AnyThink) SDK: an image of a native ad; it keeps its url and shows a plain grey placeholder (nothing is fetched).
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    private String url;

    public ATNativeImageView(Context context) { super(context); }

    public ATNativeImageView(Context context, android.util.AttributeSet attrs) { super(context, attrs); }

    public void setImage(String url) {
        this.url = url;
        setBackgroundColor(Color.LTGRAY);
    }

    public String getImageUrl() { return url; }
}
