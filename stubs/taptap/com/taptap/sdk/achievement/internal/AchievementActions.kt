// Stand-in for TapTap's achievement checks and success fan-out: an action needs the SDK started and a player
// signed in; a success reaches every callback and, for a new unlock, shows the tree's AchievementToastView.
package com.taptap.sdk.achievement.internal

import android.content.Context
import android.net.ConnectivityManager
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.taptap.sdk.achievement.TapTapAchievementResult
import com.taptap.sdk.achievement.bean.AchievementResponse
import com.taptap.sdk.achievement.ui.AchievementToastView
import com.taptap.sdk.achievement.ui.ToastCallback
import com.taptap.sdk.base.utils.lifecycle.TapActivityLifecycleTracker
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.login.TapTapLogin

internal fun checkActionValid(achievementId: String? = null): Boolean {
    if (!TapAchievementInternal.isInitialized) {
        TapAchievementInternal.notifyAchievementError(achievementId ?: "", 80000, "TapTap SDK is not initialized")
        return false
    }
    if (TapTapLogin.getCurrentTapAccount() == null) {
        TapAchievementInternal.notifyAchievementError(achievementId ?: "", 80010, "not signed in")
        return false
    }
    return true
}

@Suppress("DEPRECATION")
internal fun isNetworkAvailable(): Boolean {
    val cm = TapTapKit.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    return cm?.activeNetworkInfo?.isConnected == true
}

/** actionType 1 is an unlock, 2 an increment. */
internal fun notifySuccessAction(actionType: Int, result: AchievementResponse?, code: Int) {
    val info = result?.achievement
    val res = info?.let { TapTapAchievementResult(it.achievementId) }
    TapAchievementInternal.achievementCallbacks.toTypedArray().forEach { it.onAchievementSuccess(code, res) }
    if (actionType == 1 && info != null && info.newlyUnlocked && TapAchievementInternal.isToastEnable) {
        val content = TapActivityLifecycleTracker.getTopActivity()?.findViewById<ViewGroup>(android.R.id.content) ?: return
        val toast = AchievementToastView(content.context)
        toast.setToastCallback(object : ToastCallback {
            override fun onAnimEnd() {
                content.removeView(toast)
            }
        })
        content.addView(toast, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        toast.showNext(info)
    }
}
