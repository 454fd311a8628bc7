/*
 * Lays out one ATNativeImageView per URL in a horizontal row. Each showImages call rebuilds the
 * row, and every image uses a padding computed once at construction.
 */
package unnamed

import android.content.Context
import android.widget.LinearLayout
import com.anythink.nativead.api.ATNativeImageView

/**
 * 为了实现 "一个横线上多个图片" 的广告展示布局，构建一个包含多个 ImageView 展示的方案，每个使用 ATNativeImageView 填充。
 */
class ImageGroupLayout(context: Context) : LinearLayout(context) {
    var padding = 0

    init {
        orientation = HORIZONTAL // 设置布局方向为水平
        // 按屏幕密度计算图片内边距
        val density = context.getResources().getDisplayMetrics().density
        if (density <= 0) {
            this.padding = (5 / 1 + 0.5f).toInt()
        } else {
            // Multiplies 5 by the density and rounds: density 2 gives 10 and density 3 gives 15, while
            // a non-positive density uses 1 and gives 5.
            this.padding = (5 * density + 0.5f).toInt()
        }
    }

    /**
     * 将图片横向等分排列，有宽高时按其比例计算图片高度
     */
    fun showImages(imageList: List<String?>, width: Int, height: Int) {
        removeAllViews() // 清空原有的图片列表
        val size = imageList.size
        for (url in imageList) {
            // 当前设备屏幕的宽度（以像素为单位）
            val screenWidth = getResources().getDisplayMetrics().widthPixels
            val imageView = ATNativeImageView(getContext())
            imageView.setImage(url) // 加载图片
            imageView.setPadding(this.padding, this.padding, this.padding, this.padding) // 设置内边距

            // 给每个图像设置布局宽度和高度，确保每个图像占据其权重比例
            val layoutParams: LayoutParams? = LayoutParams(LayoutParams.MATCH_PARENT, screenWidth * 600 / size / 1024)
            if (width > 0 && height > 0) {
                // When the width and height are known, their ratio is used instead: a 1080px
                // screen, a 1280x720 ad and 3 images give 202.
                layoutParams!!.height = screenWidth * height / size / width // 设置每个图像占据的高度
            }
            layoutParams!!.weight = 1f
            addView(imageView, layoutParams) // 将图片添加到水平布局中
        }
    }
}
