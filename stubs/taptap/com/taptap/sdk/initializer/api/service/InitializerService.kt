// Stand-in for TapTap's initializer service: gives the achievement page's address, for the TapTap app ("uri") or a web view ("webview").
package com.taptap.sdk.initializer.api.service

import com.taptap.sdk.core.TapTapSdk

interface InitializerService {
    fun getAchievementUrl(type: String): String?
}

/** The pages sit on a placeholder host: nothing here fetches them. Null before TapTapSdk.init. */
object TapInitializerService : InitializerService {
    override fun getAchievementUrl(type: String): String? {
        val options = TapTapSdk.options ?: return null
        return when (type) {
            "uri" -> "taptap://taptap.cn/achievement?client_id=${options.clientId}"
            "webview" -> "https://www.achievement-host.example/achievement?client_id=${options.clientId}"
            else -> null
        }
    }
}
