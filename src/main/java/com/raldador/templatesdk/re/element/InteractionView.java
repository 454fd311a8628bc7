package com.raldador.templatesdk.re.element;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The container of a template's interaction area.
 */
public class InteractionView extends FrameLayout {
    public InteractionView(Context context) {
        super(context);
    }
}
