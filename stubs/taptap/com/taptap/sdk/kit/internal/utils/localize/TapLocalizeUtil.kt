// Stand-in for TapTap's localizer: reads the string resource in the app's current locale.
package com.taptap.sdk.kit.internal.utils.localize

import com.taptap.sdk.kit.internal.TapTapKit

object TapLocalizeUtil {
    fun getLocalizedString(resId: Int): String = TapTapKit.context.getString(resId)
}
