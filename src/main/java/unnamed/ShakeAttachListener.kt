/*
 * Ties a shake view container to a host view's window attachment: it resumes on attach and is
 * destroyed on detach. A status label is updated each time, and both are read through their Ref
 * holders when each callback runs.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.baidu.mobads.sdk.api.ShakeViewContainer
import kotlin.jvm.internal.Ref

class ShakeAttachListener(val shakeViewContainer: Ref.ObjectRef<ShakeViewContainer>, val textView: Ref.ObjectRef<TextView>):
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        shakeViewContainer.element.resume()
        textView.element.text = "摇一摇:启动"
    }

    override fun onViewDetachedFromWindow(v: View) {
        shakeViewContainer.element.destroy()
        textView.element.text = "摇一摇:停止"
    }
}
