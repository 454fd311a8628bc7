// Stand-in for TapTap's device id: a random id made once and kept in the app's preferences.
package com.taptap.sdk.kit.internal.identifier

import android.content.Context
import java.util.UUID

object TapIdentifierUtil {
    fun getDeviceId(context: Context): String? {
        val prefs = context.getSharedPreferences("tapsdk_identifier", Context.MODE_PRIVATE)
        return prefs.getString("device_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("device_id", it).apply()
        }
    }
}
