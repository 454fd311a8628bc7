/*
 * A FrameLayout that, when its aspectRatio attribute is above 0, forces its height to width
 * divided by that ratio; otherwise it measures like a plain FrameLayout.
 */
package com.teltalor.sdk.videocsj.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.teltalor.sdk.R

class AspectRatioFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var aspectRatio = 0f

    // 构造代码块
    init {
        // recycle() in finally returns the TypedArray even if reading the value throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.AspectRatioView, 0, 0).apply {
            try {
                aspectRatio = getFloat(R.styleable.AspectRatioView_aspectRatio, 0f)
            } finally {
                recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (aspectRatio > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Width 1080 with ratio 1.7778 gives 607.49, truncated by toInt to 607.
            val height = (width / aspectRatio).toInt()
            // 强制按比例设置高度
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
