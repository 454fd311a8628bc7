// Stand-in for TapTap's kit core (TapTapKit): holds the application context that TapTapSdk.init hands in.
package com.taptap.sdk.kit.internal

import android.content.Context

object TapTapKit {
    lateinit var context: Context
}
