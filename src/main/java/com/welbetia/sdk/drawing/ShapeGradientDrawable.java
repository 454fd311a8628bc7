/*
 * Draws a rectangle, oval, line or ring with a solid or gradient fill, an optional solid or
 * linear-gradient stroke, and an optional blurred glow, all described by a ShapeState. Setters and
 * the bounds, level and layout-direction callbacks record changes and raise geometryDirty or
 * pathDirty. draw() then lazily recomputes the fill and glow rectangles and rebuilds shaders
 * before painting. On each draw the paint alphas are scaled by the drawable alpha and put back
 * afterwards. In some cases a layer instead applies alpha and color filter to fill and stroke
 * together. mutate() swaps in a private copy of the state.
 */
package com.welbetia.sdk.drawing;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

public final class ShapeGradientDrawable extends Drawable {

  /**
   * Paints the shape body. Its color is the solid fill, or black under a gradient shader, and
   * draw() changes its alpha temporarily.
   */
  public final Paint fillPaint;

  /**
   * Given STROKE style in the constructor. It also draws LINE shapes, and its width sets how far
   * fillRect is inset from the bounds.
   */
  public final Paint strokePaint;

  /**
   * Returned as is by getConstantState(), so setters write into that returned object until
   * mutate() replaces it with a copy.
   */
  public ShapeState state;

  /**
   * Drawable-level alpha, 0 to 255. It is multiplied into the paint alphas at draw time rather
   * than stored in them.
   */
  public int alpha = 0xFF;
  public ColorFilter colorFilter;
  public boolean dither;

  /**
   * Cached per-corner rounded-rect outline, rebuilt only when pathDirty or geometryDirty is set.
   */
  public final Path outlinePath = new Path();
  /**
   * fillRect is the area the shape is drawn in. strokeRect is that area shifted by the glow offset
   * and is used only to draw the glow.
   */
  public final RectF fillRect = new RectF();
  public final RectF strokeRect = new RectF();
  /**
   * Created on first use, only when draw() composites through a layer.
   */
  public Paint layerPaint;
  /**
   * Stored by onLayoutDirectionChanged and passed to ShapeUtils.computeGradientPoints for linear
   * gradients. LINE gravity reads the host View's configuration instead.
   */
  public int layoutDirection;

  /**
   * Set by any change affecting fillRect or the shaders. draw() clears it after recomputing them,
   * so an unchanged drawable reuses the last shaders.
   */
  public boolean geometryDirty;

  /**
   * Created lazily; its color, width and blur are set again on every draw that has a glow.
   */
  public Paint glowPaint;
  public final Path glowPath = new Path();
  /**
   * Cached ring outline. onBoundsChange nulls it; otherwise it is rebuilt only when the ring angle
   * follows the level and pathDirty is set.
   */
  public Path path;
  public boolean pathDirty = true;

  public boolean mutated;

  /**
   * The same object as state.padding, taken by reference in applyState.
   */
  public Rect padding;

  public ShapeGradientDrawable() {
    this(new ShapeState());
  }

  /**
   * applyState runs before the stroke style is set. It pushes fill color, stroke colors, stroke
   * width and dash effect from the state into the paints.
   */
  public ShapeGradientDrawable(ShapeState state) {
    this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    this.state = state;
    applyState(state);
    this.geometryDirty = true;
    this.mutated = false;
    this.strokePaint.setStyle(Paint.Style.STROKE);
  }

  /**
   * One color becomes a solid fill and clears the gradient colors. Two or more become gradient
   * colors, and the next draw() turns them into a shader. Null zeroes the solid color and the
   * paint color but leaves fillColors as it was. For example, setFillColors(RED) paints plain red,
   * while setFillColors(RED, BLUE) leaves fillPaint's color alone until draw() sets it to black
   * under the shader.
   */
  public void setFillColors(int... colors) {
    final ShapeState st = state;
    if (colors == null) {
      st.solidFillColor = 0;
      st.hasSolidFill = true;
      st.updateShape();
    } else {
      if (colors.length == 1) {
        st.hasSolidFill = true;
        st.solidFillColor = colors[0];
        st.fillColors = null;
      } else {
        st.hasSolidFill = false;
        st.solidFillColor = 0;
        st.fillColors = colors;
      }
      st.updateShape();
    }
    if (colors == null) {
      fillPaint.setColor(0);
    } else if (colors.length == 1) {
      fillPaint.setColor(colors[0]);
      fillPaint.clearShadowLayer();
    }
    geometryDirty = true;
    invalidateSelf();
  }

  /**
   * Same rules as setFillColors, applied to the stroke. Gradient stroke colors are always drawn as
   * a linear gradient along strokeGradientAngle.
   */
  public void setStrokeColors(int... colors) {
    final ShapeState st = state;
    if (colors == null) {
      st.solidStrokeColor = 0;
      st.hasSolidStroke = true;
      st.updateShape();
    } else {
      if (colors.length == 1) {
        st.hasSolidStroke = true;
        st.solidStrokeColor = colors[0];
        st.strokeColors = null;
      } else {
        st.hasSolidStroke = false;
        st.solidStrokeColor = 0;
        st.strokeColors = colors;
      }
      st.updateShape();
    }
    if (colors == null) {
      strokePaint.setColor(0);
    } else if (colors.length == 1) {
      strokePaint.setColor(colors[0]);
      strokePaint.clearShadowLayer();
    }
    geometryDirty = true;
    invalidateSelf();
  }

  /**
   * Recomputes geometry and shaders only when geometryDirty is set, then draws glow, fill and
   * stroke for the shape type. An empty fillRect draws nothing.
   */
  @Override
  public void draw(Canvas canvas) {
    boolean shouldDrawFillRect;
    if (geometryDirty) {
      geometryDirty = false;

      final Rect bounds = getBounds();
      // The stroke is centred on the shape edge, so half its width plus the glow width is kept
      // inside the bounds. For example, bounds 0..100 with stroke 4 and glow 6 give a fillRect of
      // 8..92.
      final float strokeOffset = strokePaint.getStrokeWidth() * 0.5f;
      final ShapeState st = state;

      final float glowWidth = st.glowWidth;
      float left = bounds.left + strokeOffset + glowWidth;
      float top = bounds.top + strokeOffset + glowWidth;
      float right = bounds.right - strokeOffset - glowWidth;
      float bottom = bounds.bottom - strokeOffset - glowWidth;

      fillRect.set(left, top, right, bottom);

      // The glow rect is the fill rect moved by the shadow offset
      left += st.offsetX;
      right += st.offsetX;
      top += st.offsetY;
      bottom += st.offsetY;
      strokeRect.set(left, top, right, bottom);

      final int[] fillColors = st.fillColors;
      // Drops shaders left over from earlier gradient colors once the colors are solid again.
      if (st.fillColors == null) {
        fillPaint.setShader(null);
      }
      if (st.strokeColors == null) {
        strokePaint.setShader(null);
      }
      if (fillColors != null) {
        final RectF r = fillRect;
        switch (st.gradientType) {
          case GradientDrawable.LINEAR_GRADIENT:
            // With useLevel, the level range 0..10000 maps to 0..1. For example, level 5000 passes
            // 0.5 to computeGradientPoints.
            float level = st.useLevel ? getLevel() / 10000f : 1.0f;
            float[] points = ShapeUtils.computeGradientPoints(layoutDirection, fillRect, level, st.fillGradientAngle);
            fillPaint.setShader(new LinearGradient(points[0], points[1], points[2], points[3], fillColors, st.gradientPositions, Shader.TileMode.CLAMP));
            break;
          case GradientDrawable.RADIAL_GRADIENT:
            // centerX and centerY are fractions of fillRect. With 0.5 and fillRect 8..92 the
            // centre lands at 50.
            float x = r.left + (r.right - r.left) * st.centerX;
            float y = r.top + (r.bottom - r.top) * st.centerY;
            float radiusLevel = st.useLevel ? getLevel() / 10000f : 1.0f;
            // The radius is gradientRadius, scaled by the level under useLevel. No positions are
            // passed, so the colors are spread evenly.
            fillPaint.setShader(new RadialGradient(x, y, st.gradientRadius * radiusLevel, st.fillColors, null, Shader.TileMode.CLAMP));
            break;
          case GradientDrawable.SWEEP_GRADIENT:
            x = r.left + (r.right - r.left) * st.centerX;
            y = r.top + (r.bottom - r.top) * st.centerY;
            int[] tempColors = fillColors;
            float[] tempPositions = null;
            // Under useLevel the colors are squeezed into the first level fraction of the turn,
            // and the last color is repeated up to 1.0. For example, three colors at level 5000
            // give expRange 0.5, positions 0, 0.25, 0.5, 1.0 and colors c0, c1, c2, c2. The arrays
            // are cached in state and reallocated only when their length changes.
            if (st.useLevel) {
              tempColors = st.sweepColors;
              tempPositions = st.sweepPositions;
              final int length = fillColors.length;
              if (tempColors == null || tempColors.length != length + 1) {
                tempColors = st.sweepColors = new int[length + 1];
              }
              System.arraycopy(fillColors, 0, tempColors, 0, length);
              tempColors[length] = st.fillColors[length - 1];

              float expRange = (1f / (length - 1f));
              if ((tempPositions == null) || (tempPositions.length != length + 1)) {
                tempPositions = st.sweepPositions = new float[length + 1];
              }
              float sweepAngle = getLevel() / 10000f;

              for (int j = 0; j < length; j++) {
                tempPositions[j] = j * expRange * sweepAngle;
              }
              tempPositions[length] = 1.0f;
            }
            fillPaint.setShader(new SweepGradient(x, y, tempColors, tempPositions));
            break;
        }
        // The shader supplies the colors, but the paint color's alpha still scales them, so an
        // opaque black is used.
        if (!st.hasSolidFill) fillPaint.setColor(Color.BLACK);
      }

      if (st.strokeColors != null) {
        float level = st.useLevel ? getLevel() / 10000f : 1.0f;
        // Stroke gradient points come from fillRect, the same rectangle the stroke is drawn on.
        float[] points = ShapeUtils.computeGradientPoints(layoutDirection, fillRect, level, st.strokeGradientAngle);
        strokePaint.setShader(new LinearGradient(points[0], points[1], points[2], points[3], st.strokeColors, st.gradientPositions, Shader.TileMode.CLAMP));
        if (!st.hasSolidStroke) strokePaint.setColor(Color.BLACK);
      }
      shouldDrawFillRect = !fillRect.isEmpty();
    } else {
      shouldDrawFillRect = !fillRect.isEmpty();
    }

    // A zero or negative size, such as bounds smaller than stroke plus glow, skips all drawing.
    if (!shouldDrawFillRect) return;

    final int prevFillAlpha = fillPaint.getAlpha();
    final int prevStrokeAlpha = strokePaint.getAlpha();
    // Modulate the paint alphas by the drawable's alpha
    final int fillAlpha = (alpha + (alpha >> 7)) * prevFillAlpha >> 8;
    final int strokeAlpha = (alpha + (alpha >> 7)) * prevStrokeAlpha >> 8;

    final boolean hasGlow = state.glowWidth > 0;
    final boolean hasStroke = strokeAlpha > 0 && strokePaint.getStrokeWidth() > 0;
    final boolean hasFill = fillAlpha > 0;
    final ShapeState st = state;
    // A layer is used only when a visible fill and a translucent stroke overlap and the drawable
    // alpha or color filter must apply. The layer applies alpha and filter once to the combined
    // pixels, so the fill does not show through the stroke at a different strength. Inside the
    // layer the paints keep their own alphas and drop the filter.
    final boolean useLayer = hasStroke && hasFill && (st.shapeType != GradientDrawable.LINE)
                             && (strokeAlpha < 255) && (alpha < 255 || colorFilter != null);
    if (useLayer) {
      if (layerPaint == null) {
        layerPaint = new Paint();
      }
      layerPaint.setDither(dither);
      layerPaint.setAlpha(alpha);
      layerPaint.setColorFilter(colorFilter);

      // The layer reaches one full stroke width past fillRect, so the outer half of the stroke is
      // not clipped.
      float rectTolerance = strokePaint.getStrokeWidth();
      ShapeUtils.saveLayer(canvas,
          fillRect.left - rectTolerance,
          fillRect.top - rectTolerance,
          fillRect.right + rectTolerance,
          fillRect.bottom + rectTolerance,
          layerPaint);
      fillPaint.setColorFilter(null);
      strokePaint.setColorFilter(null);
    } else {
      // Ensure the fill paint alpha is set correctly
      fillPaint.setAlpha(fillAlpha);
      fillPaint.setDither(dither);
      fillPaint.setColorFilter(colorFilter);
      if (colorFilter != null && !st.hasSolidFill) {
        // Replaces the paint color, and with it the fillAlpha just set, with black carrying the
        // drawable alpha. For example, alpha 128 gives 0x80000000, so the filter sees the shader
        // scaled by the drawable alpha.
        fillPaint.setColor(alpha << 24);
      }
      if (hasStroke) {
        strokePaint.setAlpha(strokeAlpha);
        strokePaint.setDither(dither);
        strokePaint.setColorFilter(colorFilter);
      }
    }

    if (hasGlow) {
      if (glowPaint == null) {
        glowPaint = new Paint();
        glowPaint.setColor(0x00000000);
        glowPaint.setStyle(Paint.Style.STROKE);
      }
      if (hasStroke) {
        // Without a stroke the glow line is a quarter of glowWidth. For example, glowWidth 12
        // gives 3.
        glowPaint.setStrokeWidth(strokePaint.getStrokeWidth());
      } else {
        glowPaint.setStrokeWidth(st.glowWidth / 4f);
      }
      int glowColor = st.glowColor;
      // A fully opaque glow color gets alpha 0xFE
      if ((0xFF000000 | (glowColor & 0x00FFFFFF)) == glowColor) glowColor = 0xFE000000 | glowColor & 0x00FFFFFF;
      glowPaint.setColor(glowColor);

      final float blurRadius;
      // glowWidth 12 gives a blur radius of 6 on API 28 and above, and 4 below.
      if (Build.VERSION.SDK_INT >= 28) {
        blurRadius = st.glowWidth / 2f;
      } else {
        blurRadius = st.glowWidth / 3f;
      }
      glowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
    } else if (glowPaint != null) {
      glowPaint.clearShadowLayer();
    }

    switch (st.shapeType) {
      case GradientDrawable.RECTANGLE:
        if (st.cornerRadii != null) {
          // outlinePath is reused unless a flag is set, while glowPath is rebuilt on every draw
          // that has a glow.
          if (pathDirty || geometryDirty) {
            outlinePath.reset();
            outlinePath.addRoundRect(fillRect, st.cornerRadii, Path.Direction.CW);
            geometryDirty = false;
            pathDirty = false;
          }

          if (hasGlow) {
            glowPath.reset();
            glowPath.addRoundRect(strokeRect, st.cornerRadii, Path.Direction.CW);
            canvas.drawPath(glowPath, glowPaint);
          }

          canvas.drawPath(outlinePath, fillPaint);
          if (hasStroke) canvas.drawPath(outlinePath, strokePaint);
        } else if (st.cornerRadius > 0f) {
          float cornerRadius = st.cornerRadius;

          // The radius is capped at half the shorter side so opposite corners do not overlap. A
          // 100x40 rect with radius 30 is drawn with 20.
          final float halfMinSide = Math.min(fillRect.width(), fillRect.height()) * 0.5f;
          if (cornerRadius > halfMinSide) {
            cornerRadius = halfMinSide;
          }

          if (hasGlow) {
            canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, glowPaint);
          }
          canvas.drawRoundRect(fillRect, cornerRadius, cornerRadius, fillPaint);
          if (hasStroke) canvas.drawRoundRect(fillRect, cornerRadius, cornerRadius, strokePaint);
        } else {
          if (hasGlow) {
            canvas.drawRect(strokeRect, glowPaint);
          }
          // Skip the fill when it would paint nothing
          if (fillPaint.getColor() != 0 || colorFilter != null || fillPaint.getShader() != null) {
            canvas.drawRect(fillRect, fillPaint);
          }
          if (hasStroke) canvas.drawRect(fillRect, strokePaint);
        }
        break;
      case GradientDrawable.OVAL:
        if (hasGlow) canvas.drawOval(strokeRect, glowPaint);
        canvas.drawOval(fillRect, fillPaint);
        if (hasStroke) canvas.drawOval(fillRect, strokePaint);
        break;
      case GradientDrawable.LINE:
        RectF r = fillRect;
        float startX = 0f;
        float startY = 0f;
        float endX = 0f;
        float endY = 0f;

        // With a View callback, relative gravity such as START is resolved using the view's layout
        // direction. Other hosts use the gravity as stored.
        final Callback callback = getCallback();
        final int gravity;
        if (callback instanceof View) {
          final int layoutDirection = ((View) callback).getContext().getResources().getConfiguration().getLayoutDirection();
          gravity = Gravity.getAbsoluteGravity(st.gravity, layoutDirection);
        } else {
          gravity = st.gravity;
        }
        // LEFT and TOP run along the y or x axis from 0. RIGHT and BOTTOM run along fillRect's
        // right or bottom edge, starting from 0. Any other value, including combined flags, draws
        // a horizontal line through fillRect's vertical centre.
        switch (gravity) {
          case Gravity.LEFT:
            endY = r.bottom;
            break;
          case Gravity.RIGHT:
            startX = r.right;
            endX = r.right;
            endY = r.bottom;
            break;
          case Gravity.TOP:
            endX = r.right;
            break;
          case Gravity.BOTTOM:
            startY = r.bottom;
            endX = r.right;
            endY = r.bottom;
            break;
          default:
            startX = r.left;
            startY = r.centerY();
            endX = r.right;
            endY = startY;
            break;
        }
        if (hasGlow) canvas.drawLine(startX, startY, endX, endY, glowPaint);
        // A line is drawn with strokePaint only; the fill paint is not used.
        canvas.drawLine(startX, startY, endX, endY, strokePaint);
        break;
      case GradientDrawable.RING: {
        Path ringPath = path;
        if ((ringPath == null) ||
            (st.useLevelForAngle && pathDirty)) {
          pathDirty = false;
          // Level 2500 gives a 90 degree arc. Without useLevelForAngle the full 360 draws a closed
          // ring.
          float level = st.useLevelForAngle ? getLevel() * 360f / 10000f : 360f;
          RectF rect = new RectF(fillRect);

          float w = rect.width(), h = rect.height();
          // Half the width and height, used to inset the fill rect down to its centre.
          float left = w / 2f, top = h / 2f;

          float innerRadius;
          // -1 in the state means the radius comes from a ratio of the width. For example, width
          // 120 with innerRadiusRatio 3 gives 40, and thickness falls back the same way through
          // thicknessRatio.
          if (st.innerRadius != -1) {
            innerRadius = st.innerRadius;
          } else {
            innerRadius = rect.width() / st.innerRadiusRatio;
          }

          float thickness;
          if (st.thickness != -1) {
            thickness = st.thickness;
          } else {
            thickness = rect.width() / st.thicknessRatio;
          }

          RectF innerBounds = new RectF(rect);
          // innerBounds becomes a centred square 2 * innerRadius wide, and ringRect grows it by
          // thickness on each side. With 120x120, thickness 20 and innerRadius 40, that is 80
          // wide and 120 wide.
          innerBounds.inset(left - innerRadius, top - innerRadius);

          RectF ringRect = new RectF(innerBounds);
          float rOffset = -thickness;
          ringRect.inset(rOffset, rOffset);

          if (path == null) {
            path = new Path();
          } else {
            path.reset();
          }
          ringPath = path;

          // A partial ring is outlined as one closed shape. It runs from the inner to the outer
          // edge at 0 degrees, along the outer arc by level, back along the inner arc, then
          // closes.
          if (level < 360f && level > -360f) {
            ringPath.setFillType(Path.FillType.EVEN_ODD);

            ringPath.moveTo(rect.centerX() + innerRadius, rect.centerY());
            ringPath.lineTo(rect.centerX() + innerRadius + thickness, rect.centerY());

            ringPath.arcTo(ringRect, 0, level, false);
            ringPath.arcTo(innerBounds, level, -level, false);
            ringPath.close();
          } else {
            // The two ovals wind in opposite directions, so the inner oval is cut out of the outer
            // one under either winding or even-odd fill.
            ringPath.addOval(ringRect, Path.Direction.CW);
            ringPath.addOval(innerBounds, Path.Direction.CCW);
          }
        }

        if (hasGlow) canvas.drawPath(ringPath, glowPaint);
        canvas.drawPath(ringPath, fillPaint);
        if (hasStroke) canvas.drawPath(ringPath, strokePaint);
        break;
      }
    }

    // Undoes the per-draw changes. It pops the layer, or puts back the paint alphas so the next
    // draw scales from the original values and not from already reduced ones.
    if (useLayer) {
      canvas.restore();
    } else {
      fillPaint.setAlpha(prevFillAlpha);
      if (hasStroke) {
        strokePaint.setAlpha(prevStrokeAlpha);
      }
    }
  }

  @Override
  public int getAlpha() {
    return alpha;
  }

  @Override
  public void setAlpha(int alpha) {
    // Only a changed value triggers a redraw. Alpha is applied at draw time, so geometry stays
    // valid.
    if (alpha != this.alpha) {
      this.alpha = alpha;
      invalidateSelf();
    }
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    if (colorFilter != this.colorFilter) {
      this.colorFilter = colorFilter;
      invalidateSelf();
    }
  }

  @Override
  public Drawable mutate() {
    // The state is copied once and applied to the paints again, so later setters no longer write
    // into a state that getConstantState() handed out earlier.
    if (!mutated && super.mutate() == this) {
      state = new ShapeState(state);
      applyState(state);
      mutated = true;
    }
    return this;
  }

  /**
   * Setup drawable with state
   */
  public void applyState(ShapeState state) {
    // A gradient fill gets black so only the shader colors and the paint alpha matter. A state
    // with no fill colors at all gets transparent.
    if (state.hasSolidFill) {
      fillPaint.setColor(state.solidFillColor);
    } else if (state.fillColors == null) {
      fillPaint.setColor(Color.TRANSPARENT);
    } else {
      fillPaint.setColor(Color.BLACK);
    }

    padding = state.padding;

    // A negative strokeWidth skips all stroke setup and leaves strokePaint's width as it was.
    if (state.strokeWidth >= 0) {
      if (state.hasSolidStroke) {
        setStrokeColors(state.solidStrokeColor);
      } else {
        // A null strokeColors array takes setStrokeColors' null branch, which records a zero solid
        // stroke color.
        setStrokeColors(state.strokeColors);
      }
      // Values are read from the parameter and written to this.state. These are the same object
      // when called from the constructor and from mutate().
      int w = state.strokeWidth;
      this.state.strokeWidth = w;
      this.state.updateShape();
      strokePaint.setStrokeWidth(w);
      geometryDirty = true;
      invalidateSelf();

      float dashLength = state.dashLength;
      this.state.dashLength = dashLength;
      // A dashLength above 0 turns on dashing. The effect is built twice, and the second
      // setPathEffect, using the parameter's dashGap, is the one kept. For example, length 6 and
      // gap 3 draw 6 px on and 3 px off.
      DashPathEffect pathEffect = dashLength > 0
        ? new DashPathEffect(new float[] { dashLength, this.state.dashGap }, 0)
        : null;
      strokePaint.setPathEffect(pathEffect);
      geometryDirty = true;
      invalidateSelf();

      float dashGap = state.dashGap;
      this.state.dashGap = dashGap;
      pathEffect = this.state.dashLength > 0
        ? new DashPathEffect(new float[] { this.state.dashLength, dashGap }, 0)
        : null;
      strokePaint.setPathEffect(pathEffect);
      geometryDirty = true;
      invalidateSelf();
    }
  }

  @Override
  public void setDither(boolean dither) {
    if (dither != this.dither) {
      this.dither = dither;
      invalidateSelf();
    }
  }

  @Override
  public int getOpacity() {
    // Opaque only when the state says so, alpha is full and no color filter is set. Any of these
    // failing reports TRANSLUCENT.
    return (state.opaque && alpha == 255 && colorFilter == null) ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
  }

  @Override
  public boolean getPadding(Rect padding) {
    // Stored padding wins and returns true. Otherwise the Drawable default answers.
    if (this.padding != null) {
      padding.set(this.padding);
      return true;
    } else {
      return super.getPadding(padding);
    }
  }

  @Override
  public int getIntrinsicWidth() {
    return state.intrinsicWidth;
  }

  @Override
  public int getIntrinsicHeight() {
    return state.intrinsicHeight;
  }

  @Override
  public boolean onLayoutDirectionChanged(int layoutDirection) {
    this.layoutDirection = layoutDirection;
    // Gradients are rebuilt for the new direction; only a line reports the change.
    geometryDirty = true;
    invalidateSelf();
    return state.shapeType == GradientDrawable.LINE;
  }

  @Override
  public ConstantState getConstantState() {
    // Stamps the current changing configurations into the live state object before returning it.
    state.changingConfigurations = getChangingConfigurations();
    return state;
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // Dropping the ring path forces a rebuild at the new size, and geometryDirty makes draw()
    // recompute fillRect and the shaders.
    path = null;
    pathDirty = true;
    geometryDirty = true;
  }

  @Override
  public int getChangingConfigurations() {
    return super.getChangingConfigurations() | state.changingConfigurations;
  }

  @Override
  public boolean onLevelChange(int level) {
    // The level drives linear and radial gradient spread, sweep positions and the ring arc, so all
    // of these are marked for rebuild. Returning true reports that the appearance changed.
    super.onLevelChange(level);
    geometryDirty = true;
    pathDirty = true;
    invalidateSelf();
    return true;
  }
}
