package com.raldador.templatesdk.ad.impl;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.raldador.templatesdk.ad.api.BaseAdViewHolder;
import com.raldador.templatesdk.ad.api.ViewRenderer;
import com.raldador.templatesdk.re.core.BaseRenderer;
import com.raldador.templatesdk.re.core.ComponentConfig;
import com.raldador.templatesdk.re.core.ComponentViewHolder;
import com.raldador.templatesdk.re.core.ConfigException;
import com.raldador.templatesdk.re.core.Logger;
import com.raldador.templatesdk.re.core.ViewArchive;
import com.raldador.templatesdk.re.layout.Size;
import com.raldador.templatesdk.re.renderer.AreaRenderer;
import com.raldador.templatesdk.re.renderer.ButtonRenderer;
import com.raldador.templatesdk.re.renderer.CtaRenderer;
import com.raldador.templatesdk.re.renderer.ImageRenderer;
import com.raldador.templatesdk.re.renderer.ViewConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks each component's renderer by its "class" (image, shake, defaultLogo; skip, countSkip,
 * f_countSkip, close, f_close, mute, button; cta, ctaDownload; anything else is an area), renders
 * it in the root container ("adContainer") and files it in the archive under its name. A component
 * whose settings do not validate is left out.
 */
public class ViewRendererImpl implements ViewRenderer {
    private static BaseRenderer rendererFor(String clazz) {
        switch (clazz) {
            case "image":
            case "shake":
            case "defaultLogo":
                return new ImageRenderer(clazz);
            case "skip":
            case "countSkip":
            case "f_countSkip":
            case "close":
            case "f_close":
            case "mute":
            case "button":
                return new ButtonRenderer(clazz);
            case "cta":
            case "ctaDownload":
                return new CtaRenderer(clazz);
            default:
                return new AreaRenderer(clazz);
        }
    }

    @Override
    public BaseAdViewHolder render(Context context, String template, int widthPx, int heightPx) throws ConfigException {
        JSONArray components;
        try {
            components = new JSONObject(template).getJSONArray("components");
        } catch (JSONException e) {
            throw new ConfigException("template: " + e.getMessage());
        }
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new FrameLayout.LayoutParams(widthPx, heightPx));
        ViewArchive archive = new ViewArchive();
        ComponentViewHolder rootHolder = new ComponentViewHolder(root, "adContainer", "adContainer");
        archive.rootComponent = rootHolder;
        archive.add(rootHolder);
        Size parent = new Size(widthPx, heightPx, false);
        for (int i = 0; i < components.length(); i++) {
            JSONObject json = components.optJSONObject(i);
            if (json == null) continue;
            ComponentConfig raw = new ComponentConfig(json);
            BaseRenderer renderer = rendererFor(raw.clazz());
            ComponentConfig config;
            try {
                config = renderer.transformConfig(raw, parent);
            } catch (ConfigException e) {
                Logger.info("component left out: " + e.getMessage());
                continue;
            }
            if (config == null) continue;
            ComponentViewHolder holder = renderer.doRender(context, config);
            if (holder == null) continue;
            holder.setSwipe(((ViewConfig) config).swipe());
            View view = holder.view();
            root.addView(view);
            archive.add(holder);
        }
        return new BaseAdViewHolder(archive);
    }
}
