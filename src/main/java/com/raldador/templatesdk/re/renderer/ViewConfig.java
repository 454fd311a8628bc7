package com.raldador.templatesdk.re.renderer;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

import com.raldador.templatesdk.re.core.ComponentConfig;
import com.raldador.templatesdk.re.core.ConfigException;
import com.raldador.templatesdk.re.core.Validatable;
import com.raldador.templatesdk.re.layout.Align;
import com.raldador.templatesdk.re.layout.Anchor;
import com.raldador.templatesdk.re.layout.DpUtils;
import com.raldador.templatesdk.re.layout.Layout;
import com.raldador.templatesdk.re.layout.Point;
import com.raldador.templatesdk.re.layout.Size;
import com.raldador.templatesdk.util.ColorValue;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A view component's settings, read from its JSON within its parent's size (px):
 * "name", "style", "clickable", "hidden", "gravity", "safeAreaGuide", "backgroundColor",
 * "textColor"; "layout": {"anchor": [x, y], "point": [x, y], "size": [w, h], "align": [l, r, t, b],
 * "dynamic": true}, where dynamic values are fractions of the parent and fixed ones are dp;
 * "corner": {"radius", "borderColor", "borderWidth"}; "gradient": {"type", "startColor",
 * "endColor"}; "shake": {"amplitude", "duration", "count"}; "swipe": {"mode", "startOffset",
 * "endOffset", "direction"}.
 */
public class ViewConfig extends ComponentConfig implements Validatable {
    /** How a swipe on a component is read: mode 0 swipes always, direction 1 is upward. */
    public static final class SwipeConfig {
        private final int mode;
        private final int startOffset;
        private final int endOffset;
        private final int direction;

        public SwipeConfig(int mode, int startOffset, int endOffset, int direction) {
            this.mode = mode;
            this.startOffset = startOffset;
            this.endOffset = endOffset;
            this.direction = direction;
        }

        public int getMode() {
            return mode;
        }

        public int getStartOffset() {
            return startOffset;
        }

        public int getEndOffset() {
            return endOffset;
        }

        public int getDirection() {
            return direction;
        }
    }

    public static final class Swipe {
        private final SwipeConfig swipeConfig;

        public Swipe(SwipeConfig swipeConfig) {
            this.swipeConfig = swipeConfig;
        }

        public SwipeConfig getSwipeConfig() {
            return swipeConfig;
        }
    }

    /** Rounded corners and a border. */
    public static final class CornerStyle {
        public final float radius;
        public final ColorValue borderColor;
        public final int borderWidth;

        public CornerStyle(float radius, ColorValue borderColor, int borderWidth) {
            this.radius = radius;
            this.borderColor = borderColor;
            this.borderWidth = borderWidth;
        }
    }

    /** A two-colour gradient; type 0 top-bottom, 6 left-right, 1 and 7 diagonal. */
    public static final class Gradient {
        public final int type;
        public final String startColor;
        public final String endColor;

        public Gradient(int type, String startColor, String endColor) {
            this.type = type;
            this.startColor = startColor;
            this.endColor = endColor;
        }
    }

    /** A shake animation: how far (degrees), how long one shake takes (ms), how many. */
    public static final class Shake {
        public final float amplitude;
        public final int duration;
        public final int count;

        public Shake(float amplitude, int duration, int count) {
            this.amplitude = amplitude;
            this.duration = duration;
            this.count = count;
        }
    }

    public final Anchor anchor;
    private final Point point;
    private final Size size;
    private final Align align;
    private final Size parent;

    public ViewConfig(ComponentConfig config, Size parent) throws ConfigException {
        super(config);
        this.parent = parent;
        JSONObject layout = json.optJSONObject("layout");
        if (layout == null) throw new ConfigException("component " + name() + " has no layout");
        boolean dynamic = layout.optBoolean("dynamic", true);
        float[] a = floats(layout.optJSONArray("anchor"), 2, 0f);
        float[] p = floats(layout.optJSONArray("point"), 2, 0f);
        float[] s = floats(layout.optJSONArray("size"), 2, -1f);
        float[] al = floats(layout.optJSONArray("align"), 4, -1f);
        this.anchor = new Anchor(a[0], a[1]);
        this.point = new Point(p[0], p[1], dynamic);
        this.size = new Size(s[0], s[1], dynamic);
        this.align = new Align(al[0], al[1], al[2], al[3], dynamic);
    }

    private static float[] floats(JSONArray array, int n, float missing) {
        float[] out = new float[n];
        for (int i = 0; i < n; i++) out[i] = array == null ? missing : (float) array.optDouble(i, missing);
        return out;
    }

    /** The fields that must validate; subclasses add their layout parts. */
    public List<Object> getFields() {
        return new ArrayList<>();
    }

    @Override
    public boolean validate() {
        if (name().isEmpty()) return false;
        for (Object field : getFields()) {
            if (field instanceof Validatable && !((Validatable) field).validate()) return false;
        }
        return true;
    }

    public Point getPoint() {
        return point;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public Size getSize() {
        return size;
    }

    public Align getAlign() {
        return align;
    }

    public String name() {
        return json.optString("name");
    }

    public String getStyle() {
        String style = json.optString("style");
        return style.isEmpty() ? null : style;
    }

    public boolean isClickable() {
        return json.optBoolean("clickable", false);
    }

    public boolean isHidden() {
        return json.optBoolean("hidden", false);
    }

    public int gravity() {
        return json.optInt("gravity", 0);
    }

    public int safeAreaGuide() {
        return json.optInt("safeAreaGuide", 0);
    }

    public ColorValue backgroundColor() {
        return ColorValue.parse(json.opt("backgroundColor"));
    }

    public ColorValue getTextColor() {
        return ColorValue.parse(json.opt("textColor"));
    }

    private int dimension(Context context, float value, boolean dynamic, int parentPx) {
        if (value < 0) return FrameLayout.LayoutParams.WRAP_CONTENT;
        return dynamic ? Layout.scaleValue(value, true, parentPx) : DpUtils.dpToPx(context, (int) value);
    }

    /** Width in px (wrap content when unset). */
    public int width(Context context) {
        return dimension(context, size.width, size.dynamic, (int) parent.width);
    }

    /** Height in px (wrap content when unset). */
    public int height(Context context) {
        return dimension(context, size.height, size.dynamic, (int) parent.height);
    }

    /**
     * Places the component: its anchor point sits at the same fraction of the parent, moved by
     * the point's offset, which counts forward in the start or top half and backward in the end
     * or bottom half.
     */
    public void applyParams(Context context, FrameLayout.LayoutParams params) {
        int w = Math.max(params.width, 0);
        int h = Math.max(params.height, 0);
        int dx = point.dynamic ? (int) (point.x * parent.width) : DpUtils.dpToPx(context, (int) point.x);
        int dy = point.dynamic ? (int) (point.y * parent.height) : DpUtils.dpToPx(context, (int) point.y);
        params.leftMargin = Math.max(0, Layout.offsetByAlign(dx, anchor.x, 0, (int) parent.width - w));
        params.topMargin = Math.max(0, Layout.offsetByAlign(dy, anchor.y, 0, (int) parent.height - h));
    }

    public CornerStyle cornerStyle() {
        JSONObject c = json.optJSONObject("corner");
        if (c == null) return null;
        return new CornerStyle((float) c.optDouble("radius", 0), ColorValue.parse(c.opt("borderColor")), c.optInt("borderWidth", 0));
    }

    /** The background with the corner style: the background colour, rounded, with its border. */
    public GradientDrawable backgroundDrawable(Context context) {
        GradientDrawable d = new GradientDrawable();
        CornerStyle c = cornerStyle();
        ColorValue bg = backgroundColor();
        if (bg != null) d.setColor(bg.getColor());
        if (c != null) {
            d.setCornerRadius(DpUtils.dpToPx(context, (int) c.radius));
            if (c.borderColor != null && c.borderWidth > 0) d.setStroke(DpUtils.dpToPx(context, c.borderWidth), c.borderColor.getColor());
        }
        return d;
    }

    public Gradient gradient() {
        JSONObject g = json.optJSONObject("gradient");
        if (g == null) return null;
        return new Gradient(g.optInt("type"), g.optString("startColor"), g.optString("endColor"));
    }

    public Shake shake() {
        JSONObject s = json.optJSONObject("shake");
        if (s == null) return new Shake(10f, 300, 3);
        return new Shake((float) s.optDouble("amplitude", 10), s.optInt("duration", 300), s.optInt("count", 3));
    }

    public Swipe swipe() {
        JSONObject s = json.optJSONObject("swipe");
        if (s == null) return null;
        return new Swipe(new SwipeConfig(s.optInt("mode"), s.optInt("startOffset"), s.optInt("endOffset"), s.optInt("direction")));
    }
}
