package com.jalnotra.ad.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Base of the SDK's own ad layouts: sized by init, built by createUiView.
 */
public class BaseAdView2 extends RelativeLayout {

    public BaseAdView2(Context context) {
        super(context);
    }

    /** Screen size, density and background colour of the layout. */
    public void init(int width, int height, float density, String bgColor) {
    }

    public void createUiView() {
    }

    public int getCornerSize() {
        return 0;
    }

    public void addContentView(View view, RelativeLayout.LayoutParams params) {
        addView(view, params);
    }

    public void onDestroy() {
    }

    public void setProgressBarVisiblity(int visibility) {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getViewById(int id) {
        return (T) findViewById(id);
    }
}
