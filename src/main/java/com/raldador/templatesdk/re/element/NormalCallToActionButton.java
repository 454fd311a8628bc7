package com.raldador.templatesdk.re.element;

import android.content.Context;

import com.raldador.templatesdk.re.renderer.CtaRenderer;

/** The splash call-to-action: the config's text on its colour, pill-shaped. */
public class NormalCallToActionButton extends DownloadCallToActionButton {
    public NormalCallToActionButton(Context context, CtaRenderer.CtaConfig config) {
        super(context, config.getContent(), config.getCtaBgColor());
        if (config.getTextSize() != null) setTextSize(config.getTextSize());
        if (config.getTextColor() != null) setTextColor(config.getTextColor().getColor());
    }
}
