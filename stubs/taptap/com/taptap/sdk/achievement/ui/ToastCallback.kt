// Stand-in for TapTap's toast callback: told when the achievement toast has finished showing.
package com.taptap.sdk.achievement.ui

interface ToastCallback {
    fun onAnimEnd()
}
