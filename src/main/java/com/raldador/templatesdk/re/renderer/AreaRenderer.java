/*
 * Turns an area component into a FrameLayout. transformConfig builds an AreaConfig from the
 * generic config and parent size and returns null when it fails validation; doRender casts its
 * argument to AreaConfig, so it needs a config returned by transformConfig. doRender sets
 * background, layout params, initial visibility and clickability, then wraps the view in a
 * ComponentViewHolder with the config and its safe-area guide. Each later background step replaces
 * the earlier one: plain color, then corner drawable, then gradient.
 */
package com.raldador.templatesdk.re.renderer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.raldador.templatesdk.re.core.BaseRenderer;
import com.raldador.templatesdk.re.core.ComponentConfig;
import com.raldador.templatesdk.re.core.ComponentViewHolder;
import com.raldador.templatesdk.re.core.ComponentViewHolder.ViewFlags;
import com.raldador.templatesdk.re.core.ConfigException;
import com.raldador.templatesdk.re.core.Logger;
import com.raldador.templatesdk.re.layout.Size;
import com.raldador.templatesdk.util.ColorValue;

import java.util.List;

public class AreaRenderer extends BaseRenderer {
    public AreaRenderer(String clazz) {
        super(clazz);
    }

    @Override
    public final ComponentViewHolder doRender(Context context, ComponentConfig componentConfig) {

        AreaConfig config = (AreaConfig) componentConfig;

        Logger.info("start do render");
        FrameLayout frameLayout = new FrameLayout(context);
        // 背景颜色
        ColorValue bg = config.backgroundColor();
        if (bg != null) {
            // Overwritten below when a corner style or a usable gradient is present, since
            // setBackground replaces the whole background.
            frameLayout.setBackgroundColor(bg.getColor());
        }
        // 设置圆角
        if (config.cornerStyle() != null) {
            // 自定义drawable 背景
            frameLayout.setBackground(config.backgroundDrawable(context));
            // Clips the frame's content to the outline of the corner drawable, so it does not
            // spill past the rounded corners.
            frameLayout.setClipToOutline(true);
        }

        // 确定布局参数
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(config.width(context), config.height(context));
        // applyParams receives the params after width and height are set; gravity then overrides
        // only when positive, so 0 leaves whatever applyParams set.
        config.applyParams(context, layoutParams);
        if (config.gravity() > 0) {
            layoutParams.gravity = config.gravity();
        }
        frameLayout.setLayoutParams(layoutParams);
        // 实现首次隐藏
        if (config.isHidden()) {
            // INVISIBLE rather than GONE, so the area keeps its space and showing it later does
            // not move siblings.
            frameLayout.setVisibility(View.INVISIBLE);
        }
        // 判断是否有渐变参数
        if (config.gradient() != null) {
            // Type codes map to directions: 0 top-to-bottom, 6 left-to-right, 1 top-right to
            // bottom-left, 7 top-left to bottom-right; any other type leaves the background
            // unchanged.
            int type = config.gradient().type;
            String startColor = config.gradient().startColor;
            String endColor = config.gradient().endColor;

            // Both colors must be non-empty or the gradient is skipped; Color.parseColor throws
            // IllegalArgumentException for an unknown color string, and that exception escapes
            // doRender.
            if (startColor != null && !startColor.isEmpty() && endColor != null && !endColor.isEmpty()) {
                // 创建渐变对象
                GradientDrawable gradientDrawable = new GradientDrawable();
                switch (type) {
                    case 0: {
                        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM); // 渐变方向
                        gradientDrawable.setColors(new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});// 渐变色
                        frameLayout.setBackground(gradientDrawable);
                        break;
                    }
                    case 6: {
                        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                        gradientDrawable.setColors(new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
                        frameLayout.setBackground(gradientDrawable);
                        break;
                    }
                    case 1: {
                        gradientDrawable.setOrientation(GradientDrawable.Orientation.TR_BL);
                        gradientDrawable.setColors(new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
                        frameLayout.setBackground(gradientDrawable);
                        break;
                    }
                    case 7: {
                        gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
                        gradientDrawable.setColors(new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
                        frameLayout.setBackground(gradientDrawable);
                        break;
                    }
                }
            }
        }
        // 点击
        frameLayout.setClickable(config.isClickable());
        // The flag is ClickAction for clickable areas and OnlyShow otherwise; interested()
        // supplies the component type.
        ComponentViewHolder viewHolder = new ComponentViewHolder(
                frameLayout, interested(),
                config.name(),
                config.isClickable() ? ViewFlags.ClickAction.value : ViewFlags.OnlyShow.value,
                config.anchor,
                config
        );
        // 设置保留的区域类型
        viewHolder.setSafeAreaGuide(config.safeAreaGuide());
        return viewHolder;
    }

    @Override
    public final ComponentConfig transformConfig(ComponentConfig componentConfig, Size parent) throws ConfigException {
        final AreaConfig config = new AreaConfig(componentConfig, parent);
        // The constructor may throw ConfigException; a config that builds but fails validate
        // yields null instead.
        if (config.validate()) {
            return config;
        }
        return null;
    }

    public static final class AreaConfig extends ViewConfig {
        public AreaConfig(ComponentConfig config, Size parent) throws ConfigException {
            super(config, parent);

            // parent is read directly here, so it must not be null.
            Logger.debug("parentSize, p.w = " + parent.width + ", p.h = " + parent.height);
        }

        @Override
        public final List<Object> getFields() {
            // Adds point, anchor, size and align after the superclass fields, so the list from
            // super must accept additions.
            List<Object> fields = super.getFields();
            fields.add(getPoint());
            fields.add(getAnchor());
            fields.add(getSize());
            fields.add(getAlign());
            return fields;
        }
    }
}
