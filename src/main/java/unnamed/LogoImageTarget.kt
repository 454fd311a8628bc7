/*
 * A Glide target that puts the loaded bitmap into the logo view and makes the view visible;
 * clearing the load leaves the view untouched.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.anythink.nativead.api.ATNativeImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class LogoImageTarget(private val logoView: ATNativeImageView?) : CustomTarget<Bitmap?>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        // 资源就绪，更新UI显示Logo
        logoView!!.setImageBitmap(resource)
        logoView.setVisibility(View.VISIBLE)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
