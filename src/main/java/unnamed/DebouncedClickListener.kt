/*
 * Drops clicks that arrive within delayTime milliseconds (default 2000) of the last forwarded
 * click, and passes the rest to the subclass's onDebouncedClick.
 */
package unnamed

import android.os.SystemClock
import android.view.View

/**
 * 自定义的防抖点击监听器
 * 使用初始化传入的delayTime进行防抖
 */
abstract class DebouncedClickListener : View.OnClickListener {

    private var lastClickTime: Long = 0
    private var delayTime: Int = 2_000

    constructor()

    constructor(delayTime: Int) {
        this.delayTime = delayTime
    }

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // A dropped click leaves lastClickTime unchanged, so the window always counts from the
        // last forwarded click.
        if (currentTime - lastClickTime > delayTime) {
            lastClickTime = currentTime
            onDebouncedClick(v)
        }
    }

    /**
     * 需要子类实现的点击事件
     */
    abstract fun onDebouncedClick(v: View)
}
