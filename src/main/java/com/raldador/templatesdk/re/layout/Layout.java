/*
 * Groups point, anchor, size and align into one layout whose validate checks each non-null part,
 * and provides static integer helpers that turn config values into pixel sizes and offsets. The
 * helpers report failure with negative values: -3 for a size that would be zero or less, and -1
 * for a negative remainder or offset.
 */
package com.raldador.templatesdk.re.layout;

import com.raldador.templatesdk.re.core.Validatable;

/**
 * - anchor 锚
 * <p>
 * - point 相对于锚的坐标
 * <p>
 * - size 控件大小
 * <p>
 * - align 组件的对齐方式。
 */
public final class Layout implements Validatable {
    public final Point point;
    public final Anchor anchor;
    public final Size size;
    public final Align align;

    public Layout(Point point, Anchor anchor, Size size, Align align) {
        this.point = point;
        this.anchor = anchor;
        this.size = size;
        this.align = align;
    }

    @Override
    public final boolean validate() {
        // Null parts are skipped, so a layout with all parts null validates true; the first part
        // whose validate fails ends the check.
        final Validatable[] validatables = new Validatable[]{this.point, this.anchor, this.size, this.align};
        for (Validatable v : validatables) {
            if (v == null) {
                continue;
            }
            if (!v.validate()) {
                return false;
            }
        }
        return true;
    }

    /**
     * dynamic 为是否是一个动态的值，如果是动态的，则依附于父控件的范围大小。
     */
    public static int scaleValue(float value, boolean dynamic, int dim) {
        // Dynamic values are fractions of dim, so 0.25 with dim 400 gives 100; static values are
        // truncated, so 12.7 gives 12.
        return (int) (dynamic ? value * dim : value);
    }

    /**
     * 大小检查
     */
    private static int checkSize(int s) {
        return s <= 0 ? -3 : s;
    }

    public static int subtractMargins(int p, int leftOrTopMargin, int rightOrBottomMargin) {
        return checkSize(p - leftOrTopMargin - rightOrBottomMargin);
    }

    public static int ratioSize(int p, int leftOrTop, int rightOrBottom, float anchorAlignRatio) {
        // Margins are scaled up by the ratio before subtracting: p 300, margins 20 and 10, ratio
        // 0.5 gives 300 - 60 = 240.
        return checkSize(p - (int) ((leftOrTop + rightOrBottom) / anchorAlignRatio));
    }

    public static int ratioSizeInverse(int p, int leftOrTop, int rightOrBottom, float anchorAlignRatio) {
        return checkSize(p - (int) ((leftOrTop + rightOrBottom) / (1f - anchorAlignRatio)));
    }

    public static int remainingSize(int d, int m1, int m2) {
        final int rem = d - m1 - m2;
        // Zero is a valid remainder here; only a negative one becomes -1, e.g. 100 - 60 - 50 gives
        // -1.
        return rem < 0 ? -1 : rem;
    }

    public static int offsetByAlign(int offset, float alignRatio, int min, int max) {
        int offsetByAlign;
        if (Anchor.isLeading(alignRatio)) {
            offsetByAlign = offset + (int) (alignRatio * (max - min));
        } else {
            // When Anchor.isLeading rejects the ratio, the offset is subtracted from the ratio's
            // share of the span instead of added: ratio 0.5, span 200, offset 20 gives 80 here and
            // 120 on the leading branch.
            offsetByAlign = (int) (alignRatio * (max - min)) - offset;
        }
        return offsetByAlign < 0 ? -1 : offsetByAlign;
    }

    @Override
    public final String toString() {
        return "Layout{" + "point=" + point + ", anchor=" + anchor + ", size=" + size + ", align=" + align + '}';
    }
}
