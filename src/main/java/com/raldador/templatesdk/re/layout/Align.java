/*
 * Holds four edge alignment values and a dynamic flag, and validates them. Each edge passes only
 * if it is -1 (unset), or a fraction from 0 to 1 inclusive when dynamic, or any non-negative value
 * when not dynamic.
 */
package com.raldador.templatesdk.re.layout;

import com.raldador.templatesdk.re.core.Validatable;

/**
 * 对齐方式：dynamic 为 true 时取值为 [0, 1] 的比例，否则为非负数值，-1 表示未设置。
 */
public final class Align implements Validatable {
    public final float left;
    public final float right;
    public final float top;
    public final float bottom;
    public final boolean dynamic;

    public Align(float left, float right, float top, float bottom, boolean dynamic) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.dynamic = dynamic;
    }

    @Override
    public final boolean validate() {
        return isValidValue(this.left) && isValidValue(this.right) && isValidValue(this.top) && isValidValue(this.bottom);
    }

    /**
     * 检查单个对齐值是否合法
     */
    private boolean isValidValue(float value) {
        // E.g. 0.5 passes in both modes, 1.5 passes only when not dynamic, and -0.5 always fails;
        // NaN fails every comparison.
        return value == -1.0F || (this.dynamic && value <= 1f && value >= 0f) || (!this.dynamic && value >= 0f);
    }

    @Override
    public final String toString() {
        return "Align{" + "left=" + left + ", right=" + right + ", top=" + top + ", bottom=" + bottom + ", dynamic=" + dynamic + '}';
    }
}
