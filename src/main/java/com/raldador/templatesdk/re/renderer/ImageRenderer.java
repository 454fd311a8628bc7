/*
 * Turns image components into image views. Type shake builds a ShakeImageView from the config's
 * shake settings; other types get a RoundedImageView when the corner radius is positive and a
 * plain ImageView otherwise, and defaultLogo first shows a bundled logo. The image then comes from
 * a local drawable named by localImageName or, failing that, from the content URL through
 * ImageManager's loader. transformConfig builds and validates the ImageConfig that doRender casts
 * to.
 */
package com.raldador.templatesdk.re.renderer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.seldenix.ssp.ad.image.ImageManager;
import com.raldador.templatesdk.re.core.BaseRenderer;
import com.raldador.templatesdk.re.core.ComponentConfig;
import com.raldador.templatesdk.re.core.ComponentViewHolder;
import com.raldador.templatesdk.re.core.ComponentViewHolder.ViewFlags;
import com.raldador.templatesdk.re.core.ConfigException;
import com.raldador.templatesdk.re.core.Logger;
import com.raldador.templatesdk.re.element.RoundedImageView;
import com.raldador.templatesdk.re.element.ShakeImageView;
import com.raldador.templatesdk.re.layout.DpUtils;
import com.raldador.templatesdk.re.layout.Size;

import java.util.List;
import java.util.Objects;

public class ImageRenderer extends BaseRenderer {
    public ImageRenderer(String clazz) {
        super(clazz);
    }

    @Override
    public final ComponentViewHolder doRender(Context context, ComponentConfig componentConfig) {

        ImageConfig config = (ImageConfig) componentConfig;
        Logger.info("start do render");
        View renderTarget = null;
        switch (interested()) {
            case "shake":
                // The view is later cast to ImageView, so ShakeImageView must be one for the casts
                // below to succeed.
                renderTarget = new ShakeImageView(context, config.shake().amplitude, config.shake().duration, config.shake().count);
                break;
            default:
                ViewConfig.CornerStyle cs = config.cornerStyle();
                if ((cs != null)
                        && (cs.radius > 0)) {
                    RoundedImageView mImageView = new RoundedImageView(context);
                    // The radius is in dp and truncated before conversion, so 8.7 becomes 8 dp.
                    mImageView.setRadius(DpUtils.dpToPx(context, (int) cs.radius));
                    renderTarget = mImageView;
                } else {
                    renderTarget = new ImageView(context);
                }
                break;
        }

        // The logo may be replaced below by a local drawable or loaded content.
        if (Objects.equals(interested(), "defaultLogo")) {
            // 设置默认图片
            int LogoId = context.getApplicationContext().getResources().getIdentifier("nmadssp_logo_ad", "drawable", context.getPackageName());
            ((ImageView) renderTarget).setImageResource(LogoId);
        }
        // 缩放模式
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
        // aspectFit fits the whole image inside the bounds, aspectFill crops to cover them, and
        // any other or missing value stretches with FIT_XY.
        switch (config.json.optString("scaleType", "")) {
            case "aspectFit":
                scaleType = ImageView.ScaleType.FIT_CENTER;
                break;
            case "aspectFill":
                scaleType = ImageView.ScaleType.CENTER_CROP;
                break;
        }
        ((ImageView) renderTarget).setScaleType(scaleType);

        final FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(config.width(context), config.height(context));
        // gravity replaces the params' value only when positive.
        config.applyParams(context, frameParams);
        if (config.gravity() > 0) {
            frameParams.gravity = config.gravity();
        }
        renderTarget.setLayoutParams(frameParams);

        String content = config.getContent();
        String imageName = config.json.optString("localImageName");
        // An empty name becomes null; a local drawable takes priority over content, and with
        // neither the view keeps any logo set above.
        imageName = imageName.isEmpty() ? null : imageName;
        if (imageName != null && !imageName.isEmpty()) {
            // getIdentifier returns 0 for an unknown name, leaving the view without an image.
            int id = context.getApplicationContext().getResources().getIdentifier(imageName, "drawable", context.getPackageName());
            ((ImageView) renderTarget).setImageResource(id);
        } else if (content != null && !content.isEmpty()) {
            Logger.verbose(interested() + "." + config.name() + ": " + content);
            // 通过图片加载器加载
            ImageManager.getInstance().getImageLoader().loadImage(config.getContent(), (ImageView) renderTarget);
        }
        // 实现首次隐藏
        if (config.isHidden()) {
            // INVISIBLE keeps the image's space in the layout.
            renderTarget.setVisibility(View.INVISIBLE);
        }
        // 构建ViewHolder
        ComponentViewHolder viewHolder = new ComponentViewHolder(
                renderTarget,
                interested(),
                config.name(),
                config.isClickable() ? ViewFlags.ClickAction.value : ViewFlags.OnlyShow.value,
                config.anchor
        );
        // 设置保留的区域类型
        viewHolder.setSafeAreaGuide(config.safeAreaGuide());
        return viewHolder;
    }

    @Override
    public final ComponentConfig transformConfig(ComponentConfig componentConfig, Size parent) throws ConfigException {
        final ImageConfig config = new ImageConfig(componentConfig, parent);
        // A config that fails validation returns null instead of throwing.
        if (config.validate()) {
            return config;
        }
        return null;
    }

    public static final class ImageConfig extends ViewConfig {
        public ImageConfig(ComponentConfig config, Size parent) throws ConfigException {
            super(config, parent);
        }

        @Override
        public final List<Object> getFields() {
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

            // Missing or empty content becomes null, so nothing is loaded for it.
            final String content = json.optString("content");
            return content.isEmpty() ? null : content;
        }
    }
}
