/*
 * Lets the user drag a view inside the parent view held by LookPlayletView and snaps it to the
 * nearer side when released. DOWN stores the raw screen coordinates as both the start and last
 * positions. Each MOVE shifts the view by the change since the last position, clamped to the
 * parent. UP picks a side, records whether the finger moved at all and calls moveTo.
 */
package unnamed

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.teltalor.sdk.videocsj.view.LookPlayletView
import kotlin.math.abs

class PlayletDragListener(
    private val playletView: LookPlayletView,
    private val context: Context
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        playletView.getRemoViewCallBack()
        when (event.action){
            // 按下
            MotionEvent.ACTION_DOWN -> {
                LookPlayletView.setLastX(playletView, event.rawX.toInt())
                LookPlayletView.setStartX(playletView, LookPlayletView.getLastX(playletView))
                LookPlayletView.setLastY(playletView, event.rawY.toInt())
                LookPlayletView.setStartY(playletView, LookPlayletView.getLastY(playletView))
            }

            // 移动
            MotionEvent.ACTION_MOVE -> {
                // Deltas come from raw screen coordinates, which do not shift as the view moves
                // under the finger.
                val dx = event.rawX.toInt() - LookPlayletView.getLastX(playletView)
                val dy = event.rawY.toInt() - LookPlayletView.getLastY(playletView)
                var left = v.left + dx
                var top = v.top + dy
                var right = v.right + dx
                var bottom = v.bottom + dy
                if (left < 0) {
                    left = 0
                    right = left + v.width
                }
                // Clamping to the right edge: with parent width 1080, view width 200 and a
                // proposed left of 950, right becomes 1080 and left becomes 880. Without a parent
                // the limit is 0.
                if (right > LookPlayletView.getParentView(playletView)?.width ?: 0) {
                    right = LookPlayletView.getParentView(playletView)?.width ?: 0
                    left = right - v.width
                }
                if (top < 0) {
                    top = 0
                    bottom = top + v.height
                }
                if (bottom > LookPlayletView.getParentView(playletView)?.height ?: 0) {
                    bottom = LookPlayletView.getParentView(playletView)?.height ?: 0
                    top = bottom - v.height
                }
                v.layout(left, top, right, bottom)
                LookPlayletView.setLastX(playletView, event.rawX.toInt())
                LookPlayletView.setLastY(playletView, event.rawY.toInt())
            }

            // 抬起
            MotionEvent.ACTION_UP -> {
                var moveX = v.left
                // 记录view右下角坐标
                val viewR = v.right
                val viewB = v.bottom
                // The view's centre decides the side. With parent width 1080 and view width 200, a
                // left of 500 puts the centre at 600, past 540, so the view snaps right with a
                // 10dp margin.
                if ((v.left + v.width / 2) >= (LookPlayletView.getParentView(playletView)?.width ?: 0) / 2) {
                    // 贴右边
                    moveX = (LookPlayletView.getParentView(playletView)?.width ?: 0) - v.width -
                            AdLogger.dpToPx(context, 10F)
                } else if ((v.left + v.width / 2) < (LookPlayletView.getParentView(playletView)?.width ?: 0) / 2) {
                    // 贴左边
                    moveX = AdLogger.dpToPx(context, 10F)
                }
                val dx = abs(event.rawX.toInt() - LookPlayletView.getStartX(playletView))
                val dy = abs(event.rawY.toInt() - LookPlayletView.getStartY(playletView))
                // Movement is measured from the DOWN position, not the last MOVE, so a drag that
                // returns exactly to its start still counts as not moved.
                if (dx == 0 && dy == 0) {
                    LookPlayletView.setMoved(playletView, false)
                } else {
                    LookPlayletView.setMoved(playletView, true)
                }
                playletView.getRemoViewCallBack()
                playletView.moveTo(v, moveX)
            }
        }
        // 此处返回true代码其余监听器不在接收触摸事件。返回false的话，其余监听器可以接收 MOVE和UP事件。
        return LookPlayletView.getDragable(playletView)
    }
}
