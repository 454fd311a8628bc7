package com.raldador.templatesdk.re.element;

import android.content.Context;
import android.widget.TextView;

/**
 * Shows the app's six elements (name, developer, version, privacy, permissions, functions).
 */
public class SixElementsView extends TextView {
    public SixElementsView(Context context) {
        super(context);
    }
}
