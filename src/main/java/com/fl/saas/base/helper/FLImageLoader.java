package com.fl.saas.base.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads an ad image into a view, through Glide. */
public final class FLImageLoader {
    private final Context context;

    private FLImageLoader(Context context) {
        this.context = context;
    }

    public static FLImageLoader getInstance(Context context) {
        return new FLImageLoader(context);
    }

    public void loadImage(ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }
}
