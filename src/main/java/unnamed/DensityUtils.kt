/*
 * Sizes in pixels, and the self-render form of a TopOn native ad: prepareSelfRender fills the
 * self-render view of layout_topon_feed_native with the ad's material (title, description, icon,
 * main image or media view or a row of images, call to action, ad logo) and names in prepareInfo
 * the views the ad binds: its click views, its call-to-action view and its close view.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareInfo
import com.bumptech.glide.Glide
import com.teltalor.sdk.R

object DensityUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = AdLogger.dpToPx(context, dp)

    @JvmStatic
    fun prepareSelfRender(context: Context, material: ATNativeMaterial?, selfRenderView: View?, prepareInfo: ATNativePrepareInfo?) {
        if (material == null || selfRenderView == null) return
        val title = selfRenderView.findViewById<TextView>(R.id.topon_native_title)
        val desc = selfRenderView.findViewById<TextView>(R.id.topon_native_desc)
        val icon = selfRenderView.findViewById<ATNativeImageView>(R.id.topon_native_icon)
        val main = selfRenderView.findViewById<FrameLayout>(R.id.topon_native_main)
        val logo = selfRenderView.findViewById<ATNativeImageView>(R.id.topon_native_logo)
        val cta = selfRenderView.findViewById<TextView>(R.id.topon_native_cta)
        val close = selfRenderView.findViewById<View>(R.id.topon_native_close)
        title.text = material.title
        desc.text = material.descriptionText
        cta.text = material.callToActionText
        cta.visibility = if (material.callToActionText.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!material.iconImageUrl.isNullOrEmpty()) {
            icon.setImage(material.iconImageUrl)
            icon.visibility = View.VISIBLE
        }
        // The media view when the ad has one, else a row of its images, else its main image sized
        // once the width is known.
        val media = material.getAdMediaView(main, main.width)
        val images = material.imageUrlList ?: emptyList()
        if (media != null) {
            (media.parent as? android.view.ViewGroup)?.removeView(media)
            main.addView(media, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        } else if (images.size > 1) {
            val group = ImageGroupLayout(context)
            group.showImages(images, material.mainImageWidth, material.mainImageHeight)
            main.addView(group, 0)
        } else {
            val image = ATNativeImageView(context)
            image.setImage(material.mainImageUrl ?: images.firstOrNull())
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dpToPx(context, 150f))
            main.addView(image, 0, params)
            selfRenderView.viewTreeObserver.addOnGlobalLayoutListener(
                SelfRenderLayoutListener(selfRenderView, context, material.mainImageWidth, material.mainImageHeight, params))
        }
        val adLogo: Bitmap? = material.adLogo
        if (adLogo != null) {
            logo.setImageBitmap(adLogo)
            logo.visibility = View.VISIBLE
        } else if (!material.adChoiceIconUrl.isNullOrEmpty()) {
            Glide.with(context).asBitmap().load(material.adChoiceIconUrl).into(LogoImageTarget(logo))
        }
        prepareInfo?.clickViewList = mutableListOf(title, desc, icon, main)
        prepareInfo?.ctaView = cta
        prepareInfo?.closeView = close
        prepareInfo?.parentView = selfRenderView
    }
}
