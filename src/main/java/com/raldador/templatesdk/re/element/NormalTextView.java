package com.raldador.templatesdk.re.element;

import android.content.Context;
import android.widget.TextView;

/** A template text. */
public class NormalTextView extends TextView {
    public NormalTextView(Context context) {
        super(context);
    }
}
