package com.raldador.templatesdk.re.element;

import android.content.Context;
import android.widget.ImageView;

/**
 * The "ad" mark of a template.
 */
public class AdLogoView extends ImageView {
    public AdLogoView(Context context) {
        super(context);
    }
}
