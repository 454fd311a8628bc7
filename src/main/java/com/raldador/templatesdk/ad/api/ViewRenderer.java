package com.raldador.templatesdk.ad.api;

import android.content.Context;

import com.raldador.templatesdk.re.core.ConfigException;

/**
 * Renders a template: its JSON {"components": [...]} laid out in a width × height px container,
 * as a BaseAdViewHolder whose components are found by their names.
 */
public interface ViewRenderer {
    BaseAdViewHolder render(Context context, String template, int widthPx, int heightPx) throws ConfigException;
}
