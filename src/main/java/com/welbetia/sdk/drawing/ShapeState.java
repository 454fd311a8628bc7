package com.welbetia.sdk.drawing;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

/** What a ShapeGradientDrawable draws; shared between drawables until one mutates. */
public class ShapeState extends Drawable.ConstantState {
    public int changingConfigurations;
    public int shapeType = GradientDrawable.RECTANGLE;
    public int gradientType = GradientDrawable.LINEAR_GRADIENT;
    public boolean hasSolidFill;
    public int solidFillColor;
    public int[] fillColors;
    public boolean hasSolidStroke;
    public int solidStrokeColor;
    public int[] strokeColors;
    public int strokeWidth = -1;
    public float dashLength;
    public float dashGap;
    public float fillGradientAngle;
    public float strokeGradientAngle;
    public float[] gradientPositions;
    public int[] sweepColors;
    public float[] sweepPositions;
    public float centerX = 0.5f;
    public float centerY = 0.5f;
    public float gradientRadius = 0.5f;
    public boolean useLevel;
    public boolean useLevelForAngle;
    public float cornerRadius;
    public float[] cornerRadii;
    public Rect padding;
    public int intrinsicWidth = -1;
    public int intrinsicHeight = -1;
    public int gravity = Gravity.FILL;
    public int innerRadius = -1;
    public float innerRadiusRatio = 3f;
    public int thickness = -1;
    public float thicknessRatio = 9f;
    public float glowWidth;
    public int glowColor;
    public float offsetX;
    public float offsetY;
    public boolean opaque;

    public ShapeState() {
    }

    public ShapeState(ShapeState o) {
        changingConfigurations = o.changingConfigurations;
        shapeType = o.shapeType;
        gradientType = o.gradientType;
        hasSolidFill = o.hasSolidFill;
        solidFillColor = o.solidFillColor;
        fillColors = o.fillColors == null ? null : o.fillColors.clone();
        hasSolidStroke = o.hasSolidStroke;
        solidStrokeColor = o.solidStrokeColor;
        strokeColors = o.strokeColors == null ? null : o.strokeColors.clone();
        strokeWidth = o.strokeWidth;
        dashLength = o.dashLength;
        dashGap = o.dashGap;
        fillGradientAngle = o.fillGradientAngle;
        strokeGradientAngle = o.strokeGradientAngle;
        gradientPositions = o.gradientPositions == null ? null : o.gradientPositions.clone();
        centerX = o.centerX;
        centerY = o.centerY;
        gradientRadius = o.gradientRadius;
        useLevel = o.useLevel;
        useLevelForAngle = o.useLevelForAngle;
        cornerRadius = o.cornerRadius;
        cornerRadii = o.cornerRadii == null ? null : o.cornerRadii.clone();
        padding = o.padding == null ? null : new Rect(o.padding);
        intrinsicWidth = o.intrinsicWidth;
        intrinsicHeight = o.intrinsicHeight;
        gravity = o.gravity;
        innerRadius = o.innerRadius;
        innerRadiusRatio = o.innerRadiusRatio;
        thickness = o.thickness;
        thicknessRatio = o.thicknessRatio;
        glowWidth = o.glowWidth;
        glowColor = o.glowColor;
        offsetX = o.offsetX;
        offsetY = o.offsetY;
        opaque = o.opaque;
    }

    /**
     * Works out whether the shape covers its bounds with opaque colour: a rectangle without
     * corners or glow, whose fill (and stroke, if any) has no transparency.
     */
    public void updateShape() {
        opaque = shapeType == GradientDrawable.RECTANGLE && cornerRadius <= 0 && cornerRadii == null && glowWidth <= 0
                && opaque(hasSolidFill, solidFillColor, fillColors)
                && (strokeWidth <= 0 || opaque(hasSolidStroke, solidStrokeColor, strokeColors));
    }

    private static boolean opaque(boolean solid, int color, int[] colors) {
        if (solid) return Color.alpha(color) == 255;
        if (colors == null) return false;
        for (int c : colors) if (Color.alpha(c) != 255) return false;
        return true;
    }

    @Override
    public Drawable newDrawable() {
        return new ShapeGradientDrawable(this);
    }

    @Override
    public int getChangingConfigurations() {
        return changingConfigurations;
    }
}
