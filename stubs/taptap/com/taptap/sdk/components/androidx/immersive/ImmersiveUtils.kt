// Stand-in for TapTap's immersive helper: lets a dialog window draw under the status and navigation bars.
package com.taptap.sdk.components.androidx.immersive

import android.graphics.Color
import android.view.Window

object ImmersiveUtils {
    fun applyImmersiveSettgings(window: Window) {
        window.setDecorFitsSystemWindows(false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }
}
