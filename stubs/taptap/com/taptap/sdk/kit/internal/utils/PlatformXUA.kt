// Stand-in for TapTap's user agent builder: SDK, app and OS versions in one string.
package com.taptap.sdk.kit.internal.utils

import android.os.Build
import com.taptap.sdk.kit.internal.TapTapKit

object PlatformXUA {
    fun getTrackUA(): String =
        "TapSDK-Android/4.10.7 (${TapTapKit.context.packageName}; Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
}
