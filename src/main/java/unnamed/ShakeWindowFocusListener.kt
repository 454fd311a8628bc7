/*
 * Pauses the shake view when its window loses focus and resumes it when focus returns, updating
 * the label text each time. The Ref holders are read at event time, so later reassignments of the
 * view or label are seen.
 */
package unnamed

import android.view.ViewTreeObserver
import android.widget.TextView

import com.baidu.mobads.sdk.api.ShakeViewContainer

import kotlin.jvm.internal.Ref

class ShakeWindowFocusListener(
    private val shakeViewContainer: Ref.ObjectRef<ShakeViewContainer>,
    private val textView: Ref.ObjectRef<TextView>
) : ViewTreeObserver.OnWindowFocusChangeListener {

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            shakeViewContainer.element.resume()
            textView.element.text = "摇一摇:启动"
        } else {
            shakeViewContainer.element.pause()
            textView.element.text = "摇一摇:暂停"
        }
    }

}
