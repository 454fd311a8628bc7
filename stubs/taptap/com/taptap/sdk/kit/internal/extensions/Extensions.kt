// Stand-in for TapTap's kit extensions: session ids, the TapTap app check, toasts, dp to px and view helpers.
package com.taptap.sdk.kit.internal.extensions

import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import com.taptap.sdk.kit.internal.TapTapKit
import java.util.UUID

/** Package name of the TapTap client app. */
val tapPkgName: String = "com.taptap"

fun generateSessionId(): String = UUID.randomUUID().toString()

fun isTapInstalled(): Boolean = try {
    TapTapKit.context.packageManager.getPackageInfo(tapPkgName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

fun showToast(msg: String) {
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(TapTapKit.context, msg, Toast.LENGTH_SHORT).show()
    }
}

fun Float.toPx(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this, TapTapKit.context.resources.displayMetrics
).toInt()

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** Clicks closer than 500 ms to the last handled one are dropped. */
fun View.setDebounceClickListener(block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= 500) {
            last = now
            block(it)
        }
    }
}
