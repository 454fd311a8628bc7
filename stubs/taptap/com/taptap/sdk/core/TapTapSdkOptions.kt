// Stand-in for TapTap's core options: client credentials, region, channel, log switch, language and screen orientation.
package com.taptap.sdk.core

interface TapTapSdkBaseOptions

enum class TapTapLanguage { AUTO }

class TapTapSdkOptions(
    val clientId: String,
    val clientToken: String,
    val region: Int,
    val channel: String?,
    val enableLog: Boolean,
    val preferredLanguage: TapTapLanguage,
    val screenOrientation: Int,
) : TapTapSdkBaseOptions
