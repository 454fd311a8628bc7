/*
 * Turns call-to-action components into buttons. For type cta the style picks a download button
 * (fillBackground or progressBackground), a rounded splash button (splash_0) or a plain Button;
 * type ctaDownload gets a progress button whose radius and colors come from the config; any other
 * type falls back to a plain Button. A shared block then applies layout params, initial
 * visibility, background and safe-area guide. CtaConfig reads texts, colors, radius and text sizes
 * from the JSON, with fixed defaults when keys are missing or unreadable.
 */
package com.raldador.templatesdk.re.renderer;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.raldador.templatesdk.re.core.BaseRenderer;
import com.raldador.templatesdk.re.core.ComponentConfig;
import com.raldador.templatesdk.re.core.ComponentViewHolder;
import com.raldador.templatesdk.re.core.ComponentViewHolder.ViewFlags;
import com.raldador.templatesdk.re.core.ConfigException;
import com.raldador.templatesdk.re.core.Logger;
import com.raldador.templatesdk.re.element.DownloadCallToActionButton;
import com.raldador.templatesdk.re.element.DownloadProgressCallToActionButton;
import com.raldador.templatesdk.re.element.NormalCallToActionButton;
import com.raldador.templatesdk.re.layout.Size;
import com.raldador.templatesdk.util.ColorValue;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;

public class CtaRenderer extends BaseRenderer {
    public CtaRenderer(String clazz) {
        super(clazz);
    }

    @Override
    public final ComponentViewHolder doRender(Context context, ComponentConfig componentConfig) {

        // Only a config built by transformConfig passes this cast; any other config type throws
        // ClassCastException.
        CtaConfig config = (CtaConfig) componentConfig;
        Logger.info("start do render");
        ComponentViewHolder vh = null;
        View renderTarget = null;
        // 点击flag
        int buttonFlags = config.isClickable() ? ViewFlags.ClickAction.value : ViewFlags.OnlyShow.value;
        if (Objects.equals(interested(), "cta")) {
            // getStyle must not be null here, since a switch on a null String throws
            // NullPointerException.
            switch (config.getStyle()) {
                case "fillBackground":
                case "progressBackground": {
                    DownloadCallToActionButton fillBackgroundCtaButton = new DownloadCallToActionButton(
                            context,
                            config.getContent(),
                            config.getCtaBgColor()
                    );
                    renderTarget = fillBackgroundCtaButton;
                    // The radius is a fixed 20 for these styles, not read from ctaRadius.
                    fillBackgroundCtaButton.setCornerRadius(20);
                    // getTextSize falls back to 18 and never returns null, so this always applies
                    // a size.
                    if (config.getTextSize() != null) {
                        fillBackgroundCtaButton.setTextSize(config.getTextSize());
                    }
                    if (config.getTextColor() != null) {
                        fillBackgroundCtaButton.setTextColor(config.getTextColor().getColor());
                    }
                    vh = new ComponentViewHolder(
                            renderTarget,
                            interested(),
                            config.name(),
                            buttonFlags,
                            config.anchor
                    );
                    break;
                }
                case "splash_0": {
                    // 闪屏样式
                    NormalCallToActionButton ctaButton = new NormalCallToActionButton(
                            context,
                            config
                    );
                    renderTarget = ctaButton;
                    // The radius is half the configured height, rounding the ends fully: height 80
                    // gives 40.
                    ctaButton.setCornerRadius(config.height(context) / 2);
                    vh = new ComponentViewHolder(
                            renderTarget,
                            interested(),
                            config.name(),
                            buttonFlags,
                            config.anchor
                    );
                    break;
                }
                default: {
                    Button button = new Button(context);
                    renderTarget = button;
                    button.setText(config.getContent());
                    vh = new ComponentViewHolder(
                            button,
                            interested(),
                            config.name(),
                            buttonFlags,
                            config.anchor
                    );
                    break;
                }
            }
        } else if (Objects.equals(interested(), "ctaDownload")) {
            DownloadProgressCallToActionButton dpCtaButton = new DownloadProgressCallToActionButton(
                    context,
                    config.getContent(),
                    config.getCtaBgColor()
            );
            renderTarget = dpCtaButton;
            // ctaRadius defaults to 0, giving square corners; the same radius shapes the progress
            // bar.
            dpCtaButton.setCornerRadius(config.getCtaRadius());
            // Progress track and fill colors fall back to fixed hex strings when proBgColor or
            // proColor is missing.
            dpCtaButton.setProgressBarBg(config.getProBgColor(), config.getProColor(), config.getCtaRadius());
            vh = new ComponentViewHolder(
                    renderTarget,
                    interested(),
                    config.name(),
                    buttonFlags,
                    config.anchor
            );
        }

        // Reached for types other than cta and ctaDownload, so vh is set on every path before it
        // is used below.
        if (renderTarget == null) {
            Button button = new Button(context);
            renderTarget = button;
            button.setText(config.getContent());
            vh = new ComponentViewHolder(
                    button,
                    interested(),
                    config.name(),
                    buttonFlags,
                    config.anchor
            );
        }

        final FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(config.width(context), config.height(context));
        config.applyParams(context, frameParams);
        if (config.gravity() > 0) {
            frameParams.gravity = config.gravity();
        }
        renderTarget.setLayoutParams(frameParams);
        // 实现首次隐藏
        if (config.isHidden()) {
            renderTarget.setVisibility(View.INVISIBLE);
        }
        // 背景颜色
        ColorValue holderBackColor = config.backgroundColor();
        if (holderBackColor != null) {
            // Replaced by the corner drawable below when a corner style is set, so the plain color
            // shows only without one.
            renderTarget.setBackgroundColor(holderBackColor.getColor());
        }
        // 设置圆角
        if (config.cornerStyle() != null) {
            // 自定义drawable 背景
            renderTarget.setBackground(config.backgroundDrawable(context));
        }
        // 设置保留的区域类型
        vh.setSafeAreaGuide(config.safeAreaGuide());
        return vh;
    }

    @Override
    public final ComponentConfig transformConfig(ComponentConfig componentConfig, Size parent) throws ConfigException {
        final CtaConfig config = new CtaConfig(componentConfig, parent);
        // A config that fails validation yields null rather than an exception.
        if (config.validate()) {
            return config;
        }
        return null;
    }

    public static final class CtaConfig extends ViewConfig {
        public CtaConfig(ComponentConfig config, Size parent) throws ConfigException {
            super(config, parent);
        }

        @Override
        public final List<Object> getFields() {
            // Appends point, anchor, size and align after the superclass fields.
            List<Object> fields = super.getFields();
            fields.add(getPoint());
            fields.add(getAnchor());
            fields.add(getSize());
            fields.add(getAlign());
            return fields;
        }

        /**
         * 内容
         */
        public final String getContent() {

            final String content = json.optString("content");
            // A missing key or empty value gives null, which the buttons receive as their text.
            return content.isEmpty() ? null : content;
        }

        public final String getContent2() {

            final String content = json.optString("content2");
            // Second text line, read the same way from content2.
            return content.isEmpty() ? null : content;
        }

        public final Float getCtaRadius() {
            try {
                // The JSON number is narrowed to float; missing or non-numeric values give 0.
                return (float) json.getDouble("ctaRadius");
            } catch (JSONException e) {
                return 0.0f;
            }
        }

        public final String getCtaBgColor() {
            try {
                // A missing key gives the fixed default color string.
                return json.getString("ctaBgColor");
            } catch (JSONException e) {
                return "#255AE1";
            }
        }

        public final String getProBgColor() {
            try {
                return json.getString("proBgColor");
            } catch (JSONException e) {
                return "#265AE0";
            }
        }

        public final String getProColor() {
            try {
                return json.getString("proColor");
            } catch (JSONException e) {
                return "#901204";
            }
        }

        public final ColorValue getTextColor2() {
            // The raw textColor2 value, null when the key is absent, goes to ColorValue.parse.
            return ColorValue.parse(json.opt("textColor2"));
        }

        public final Integer getTextSize() {
            try {
                return json.getInt("textSize");
            } catch (JSONException e) {
                // Default 18 when textSize is missing or not numeric.
                return 18;
            }
        }

        public final Integer getTextSize2() {
            try {
                return json.getInt("textSize2");
            } catch (JSONException e) {
                // Default 12 for the second text size.
                return 12;
            }
        }
    }
}
