// Stand-in for TapTap's region: mainland China or global.
package com.taptap.sdk.initializer.api.model

enum class RegionType { CN, GLOBAL }
