/*
 * After an animation of a view ends, fixes the view where it ended using new FrameLayout params of
 * its current size and offsets. The top margin is clamped to the playlet view's minTop. The other
 * animator callbacks do nothing.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout

import com.teltalor.sdk.videocsj.view.LookPlayletView

class PlayletLayoutAnimatorListener(
    private val view: View,
    private val playletView: LookPlayletView
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // Pin the view at its final position, never above the playlet view's top limit
        val lp = FrameLayout.LayoutParams(view.width, view.height)
        lp.leftMargin = view.left
        // With minTop 200, a view ending at top 150 gets topMargin 200, and one ending at 260
        // keeps 260.
        if (view.top > playletView.minTop) {
            lp.topMargin = view.top
        } else {
            lp.topMargin = playletView.minTop
        }
        view.layoutParams = lp
    }

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
