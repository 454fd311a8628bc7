/*
 * Shows a toast for one achievement at a time, with a fixed run of animations. showNext sets
 * isShowing and fades the view in. startItemAnim then writes the name and slides the view from its
 * hidden offset down to 0. countDown holds it for 2000 ms, clears isShowing, moves it back to the
 * hidden offset and notifies the ToastCallback. dismiss is a separate fade-out that resets the
 * position when it ends. Tapping the content view calls TapAchievementInternal.showAchievements().
 */
package com.taptap.sdk.achievement.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.taptap.sdk.achievement.R
import com.taptap.sdk.achievement.bean.AchievementInfo
import com.taptap.sdk.achievement.internal.TapAchievementInternal
import com.taptap.sdk.kit.internal.logInfo
import com.taptap.sdk.kit.internal.extensions.toPx
import com.taptap.sdk.kit.internal.utils.localize.TapLocalizeUtil

class AchievementToastView : FrameLayout {

    companion object {
        private const val DURATION_DISMISS = 300L
        private const val DURATION_CIRCLE_IN = 200L
        private const val DURATION_CIRCLE_OUT = 300L

        /**
         * Length of the single CountDownTimer in countDown, so a shown toast stays in place for
         * 2000 ms before the callback fires.
         */
        private const val DURATION_INTERVAL_IN_QUEUE = 2000L
    }

    private lateinit var achievementName: TextView
    private lateinit var achievementTips: TextView
    private lateinit var achievementIcon: ImageView

    /**
     * Set to true by showNext and set back to false only in countDown's onFinish; dismiss does not
     * change it.
     */
    var isShowing = false

    private var toastCallback: ToastCallback? = null

    /**
     * Hidden offset, -84 converted by toPx. startItemAnim animates from it to 0, and the reset
     * steps return the view to it.
     */
    private var originTranslationY = (-84f).toPx()
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        inflate(context, R.layout.layout_achievement_toast, this)
        setBackgroundColor(Color.TRANSPARENT)
        achievementName = findViewById(R.id.achv_toast_achievement_name)
        achievementTips = findViewById(R.id.achv_toast_achievement_tips)
        achievementIcon = findViewById(R.id.achv_toast_icon)

        achievementTips.text =
            TapLocalizeUtil.getLocalizedString(R.string.achievement_tips_text)

        // The view starts at the hidden offset, so the first showNext slides it in from there.
        translationY = originTranslationY.toFloat()
        findViewById<View?>(R.id.achv_toast_content)?.setOnClickListener {
            TapAchievementInternal.showAchievements()
        }
    }

    fun setToastCallback(callback: ToastCallback?) {
        toastCallback = callback
    }

    fun showNext(achievementInfo: AchievementInfo) {
        isShowing = true
        // The fade-in reuses DURATION_DISMISS (300 ms), and the slide starts only after the fade
        // ends.
        val alphaAnim = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION_DISMISS)
        alphaAnim.addUpdateListener { animation -> alpha = animation.animatedValue as Float }

        alphaAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                startItemAnim(achievementInfo)
            }
        })
        alphaAnim.start()
    }

    fun dismiss() {
        // Alpha runs through the ints 100 to 0 divided by 100; for example, 50 gives 0.5.
        val alphaAnim = ValueAnimator.ofInt(100, 0).setDuration(DURATION_DISMISS)
        alphaAnim.addUpdateListener { animation -> alpha = (animation.animatedValue as Int) / 100f }
        alphaAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The position is reset only after the fade finishes, so the view does not move
                // while it can still be seen.
                translationY = originTranslationY.toFloat()
            }
        })
        alphaAnim.start()
    }

    private fun startItemAnim(achievementInfo: AchievementInfo) {
        achievementName.text = achievementInfo.name
        // Slides translationY from the hidden offset to 0 over 200 ms, in whole Int pixel steps
        // converted to Float.
        val achvInAnim = ValueAnimator.ofInt(originTranslationY, 0).setDuration(DURATION_CIRCLE_IN)
        achvInAnim.addUpdateListener { animation -> translationY = (animation.animatedValue as Int).toFloat() }
        achvInAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                countDown()
            }
        })
        achvInAnim.start()
    }
    private fun countDown() {
        // The interval equals the total time, so onTick only logs and the work happens in
        // onFinish.
        object : CountDownTimer(
            DURATION_INTERVAL_IN_QUEUE,
            DURATION_INTERVAL_IN_QUEUE
        ) {
            override fun onTick(millisUntilFinished: Long) {
                logInfo("countDown onTick: current=$millisUntilFinished")

            }

            override fun onFinish() {
                logInfo("countDown onFinish")
                isShowing = false
                // Snaps back to the hidden offset without fading, so alpha stays at 1 from the
                // earlier fade-in.
                translationY = originTranslationY.toFloat()
                // Reports the end of this toast's cycle to the registered callback, if one is set.
                toastCallback?.onAnimEnd()
            }
        }.start()
    }
}
