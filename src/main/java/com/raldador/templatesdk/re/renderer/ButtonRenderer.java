/*
 * Turns button components into views chosen by the component type from interested() and, for some
 * types, the style: countdown skip buttons, close icons or a close text label, a two-state mute
 * button, or a plain Button for any other type or an unmatched skip style. Each branch sets
 * renderTarget and viewHolder together; the shared block after the switch then applies layout
 * params, initial visibility, background and safe-area guide. transformConfig builds and validates
 * the ButtonConfig that doRender casts to, returning null on failure.
 */
package com.raldador.templatesdk.re.renderer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.raldador.templatesdk.re.core.BaseRenderer;
import com.raldador.templatesdk.re.core.ComponentConfig;
import com.raldador.templatesdk.re.core.ComponentTimeActionViewHolder;
import com.raldador.templatesdk.re.core.ComponentViewHolder;
import com.raldador.templatesdk.re.core.ComponentViewHolder.ViewFlags;
import com.raldador.templatesdk.re.core.ConfigException;
import com.raldador.templatesdk.re.core.Logger;
import com.raldador.templatesdk.re.element.CountDownSkipButton;
import com.raldador.templatesdk.re.element.NormalTextView;
import com.raldador.templatesdk.re.element.StateButton;
import com.raldador.templatesdk.re.layout.Size;
import com.raldador.templatesdk.util.ColorValue;
import com.raldador.templatesdk.util.FrameParams;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;

public class ButtonRenderer extends BaseRenderer {
    public ButtonRenderer(String clazz) {
        super(clazz);
    }

    @Override
    public final ComponentViewHolder doRender(Context context, ComponentConfig componentConfig) {

        // Only a config built by transformConfig passes this cast; any other config type throws
        // ClassCastException.
        ButtonConfig config = (ButtonConfig) componentConfig;
        Logger.info("start do render");
        View renderTarget = null;
        // 点击flag
        int buttonFlags = config.isClickable() ? ViewFlags.ClickAction.value : ViewFlags.OnlyShow.value;
        ComponentViewHolder viewHolder = null;
        switch (interested()) {
            case "skip": {
                // A null style becomes empty so the string switch cannot throw; only style
                // countSkip yields a countdown button, and any other style leaves renderTarget
                // null for the plain Button fallback, which gets no Changeable flag.
                String style = config.getStyle() == null ? "" : config.getStyle();
                switch (style) {
                    case "countSkip":
                        CountDownSkipButton skipButton = new CountDownSkipButton(context, config);
                        renderTarget = skipButton;
                        buttonFlags |= ViewFlags.Changeable.value;
                        viewHolder = new ComponentTimeActionViewHolder<CountDownSkipButton>(
                                skipButton, interested(),
                                config.name(),
                                buttonFlags,
                                config.anchor
                        );
                        break;
                    default:
                        break;
                }
                break;
            }
            // Same result as type skip with style countSkip, without needing a style.
            case "countSkip": {
                CountDownSkipButton skipButton = new CountDownSkipButton(context, config);
                renderTarget = skipButton;
                buttonFlags |= ViewFlags.Changeable.value;
                viewHolder = new ComponentTimeActionViewHolder<CountDownSkipButton>(
                        skipButton, interested(),
                        config.name(),
                        buttonFlags,
                        config.anchor
                );
                break;
            }
            case "f_countSkip": {
                CountDownSkipButton countDownSkipButton = new CountDownSkipButton(context, config);
                // 可计时按钮，显示倒计时
                renderTarget = countDownSkipButton;
                // Assignment, not OR: the config's clickable setting is ignored for this type.
                buttonFlags = ViewFlags.Changeable.value;
                // 形成 holder
                viewHolder = new ComponentTimeActionViewHolder<CountDownSkipButton>(
                        countDownSkipButton, interested(),
                        config.name(),
                        buttonFlags,
                        config.anchor
                );
                break;
            }
            case "close": {
                ImageView imageView = null;
                NormalTextView textView = null;
                // Null or empty style and close_icon_text both show the icon_closetext drawable,
                // close_icon shows a different drawable, and any other style builds a text label
                // from content, textAlign, textSize and textColor.
                if (config.getStyle() != null && !config.getStyle().isEmpty()) {
                    if (Objects.equals(config.getStyle(), "close_icon_text")) {
                        imageView = new ImageView(context);
                        renderTarget = imageView;
                        // getIdentifier returns 0 when the app package has no drawable of that
                        // name, and the ImageView then shows no image.
                        int id = context.getApplicationContext().getResources().getIdentifier("icon_closetext", "drawable", context.getPackageName());
                        imageView.setImageResource(id);
                    } else if (Objects.equals(config.getStyle(), "close_icon")) {
                        imageView = new ImageView(context);
                        renderTarget = imageView;
                        int id = context.getApplicationContext().getResources().getIdentifier("nmadssp_dislike_close", "drawable", context.getPackageName());
                        imageView.setImageResource(id);
                    } else {
                        textView = new NormalTextView(context);
                        renderTarget = textView;
                        textView.setText(config.getContent());
                        // 设置对齐方式
                        textView.setGravity(config.getTextGravity());
                        // textSize defaults to 10, and TextView.setTextSize reads the value as sp.
                        textView.setTextSize(config.getTextSize());
                        if (config.getTextColor() != null) {
                            textView.setTextColor(config.getTextColor().getColor());
                        }
                    }
                } else {
                    imageView = new ImageView(context);
                    renderTarget = imageView;
                    int id = context.getApplicationContext().getResources().getIdentifier("icon_closetext", "drawable", context.getPackageName());
                    imageView.setImageResource(id);
                }
                buttonFlags |= ViewFlags.Changeable.value;
                // The type key is the literal close; this case only matches when interested() is
                // close, so it equals interested() here.
                viewHolder = new ComponentViewHolder(
                        renderTarget,
                        "close",
                        config.name(),
                        buttonFlags,
                        config.anchor
                );
                break;
            }
            case "f_close": {
                ImageView imageView = new ImageView(context);
                int id = context.getApplicationContext().getResources().getIdentifier("icon_closetext", "drawable", context.getPackageName());
                imageView.setImageResource(id);
                // Same icon as the default close style, but the flags are Changeable only.
                buttonFlags = ViewFlags.Changeable.value;
                viewHolder = new ComponentViewHolder(
                        imageView,
                        interested(),
                        config.name(),
                        buttonFlags,
                        config.anchor
                );
                renderTarget = imageView;
                break;
            }
            case "mute": {
                String style = config.getStyle();
                StateButton sb = new StateButton(context);
                // Only the onlyIcon style gets NORMAL and SELECTED images; other styles get a
                // StateButton with no images set here.
                if ("onlyIcon".equals(style)) {
                    int id = context.getApplicationContext().getResources().getIdentifier("icon_shengyin", "drawable", context.getPackageName());
                    sb.setImageResource(id, StateButton.State.NORMAL);
                    id = context.getApplicationContext().getResources().getIdentifier("icon_jingyin", "drawable", context.getPackageName());
                    sb.setImageResource(id, StateButton.State.SELECTED);
                    sb.getImageView().setLayoutParams(FrameParams.iconLayoutParams());
                }
                // Initial state comes from the JSON keys selected (default false) and enabled
                // (default true).
                sb.setSelected(config.json.optBoolean("selected", false));
                sb.setEnabled(config.json.optBoolean("enabled", true));
                buttonFlags |= ViewFlags.Changeable.value;
                viewHolder = new ComponentViewHolder(sb, "mute", config.name(), buttonFlags, config.anchor);
                renderTarget = sb;
                break;
            }
        }

        // Fallback for any type not handled above and for a skip type whose style is not
        // countSkip; a null content leaves the label empty.
        if (renderTarget == null) {
            Button button = new Button(context);
            renderTarget = button;
            button.setText(config.getContent());
            viewHolder = new ComponentViewHolder(
                    button,
                    interested(),
                    config.name(),
                    buttonFlags,
                    config.anchor
            );
        }

        // Runs for every branch: the size comes from the config, applyParams receives the params,
        // and gravity replaces theirs only when positive.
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
        // 设置圆角
        if (config.cornerStyle() != null) {
            // 自定义drawable 背景
            renderTarget.setBackground(config.backgroundDrawable(context));
        }
        // 背景颜色
        ColorValue holderBackColor = config.backgroundColor();
        // This color replaces the corner drawable set just above; the repeated corner step below
        // then puts the drawable back, so the color only shows when there is no corner style.
        if (holderBackColor != null) {
            renderTarget.setBackgroundColor(holderBackColor.getColor());
        }

        // 设置圆角
        if (config.cornerStyle() != null) {
            // Must stay after the color step; without it the plain color would hide the rounded
            // drawable.
            renderTarget.setBackground(config.backgroundDrawable(context));
        }
        // 设置保留的区域类型
        viewHolder.setSafeAreaGuide(config.safeAreaGuide());
        // viewHolder is never null here: every path that leaves renderTarget null reaches the
        // fallback, which sets it.
        return viewHolder;
    }

    @Override
    public final ComponentConfig transformConfig(ComponentConfig componentConfig, Size parent) throws ConfigException {
        final ButtonConfig config = new ButtonConfig(componentConfig, parent);
        // Configs that fail validate become null rather than an exception; ConfigException can
        // still come from the constructor.
        if (config.validate()) {
            return config;
        }
        return null;
    }

    public static final class ButtonConfig extends ViewConfig {
        public ButtonConfig(ComponentConfig config, Size parent) throws ConfigException {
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
            // optString gives an empty string for a missing key, which is returned as null.
            return content.isEmpty() ? null : content;
        }

        public final Integer getCountDown() {
            try {
                // getInt also accepts numeric strings; a missing key or non-numeric value yields
                // null instead of an exception.
                return json.getInt("countDown");
            } catch (JSONException e) {
                return null;
            }
        }

        public final int getTextSize() {
            try {
                return json.getInt("textSize");
            } catch (JSONException e) {
                // Default of 10 when textSize is missing or not numeric.
                return 10;
            }
        }

        // 获取文字对齐方式
        public final int getTextGravity() {
            String gravity = json.optString("textAlign", "left");
            // This start value never survives: every string, including the default left, is
            // matched by a case or the default branch.
            int gravityEnum = Gravity.CENTER_HORIZONTAL;
            switch (gravity) {
                case "center":
                    gravityEnum = Gravity.CENTER;
                    break;
                default:
                    // Covers left, the fallback when textAlign is missing, and any unknown value;
                    // where default sits among the cases does not change matching.
                    gravityEnum = Gravity.START;
                    break;
                case "right":
                    gravityEnum = Gravity.END;
                    break;
                case "centerH":
                    gravityEnum = Gravity.CENTER_HORIZONTAL;
                    break;
                case "centerV":
                    gravityEnum = Gravity.CENTER_VERTICAL;
                    break;
            }
            return gravityEnum;
        }

    }
}
