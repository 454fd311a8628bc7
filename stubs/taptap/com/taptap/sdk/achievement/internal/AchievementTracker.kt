// Stand-in for TapTap's achievement event tracker: logs each action's start, success and failure; no report is sent
// (loggerHelper stays null).
package com.taptap.sdk.achievement.internal

import com.taptap.sdk.kit.internal.logInfo

interface TapLoggerHelper {
    suspend fun reportBusinessLog(module: String = "TapAchievement", action: String, params: Map<String, String>)
}

internal object AchievementTracker {
    var loggerHelper: TapLoggerHelper? = null

    fun trackStart(action: String, sessionId: String, achievementId: String = "") =
        logInfo("track start: action=$action, session=$sessionId, id=$achievementId")

    fun trackSuccess(action: String, sessionId: String, achievementId: String = "") =
        logInfo("track success: action=$action, session=$sessionId, id=$achievementId")

    fun trackFail(action: String, sessionId: String, achievementId: String = "", code: Int, fail: String?) =
        logInfo("track fail: action=$action, session=$sessionId, id=$achievementId, code=$code, msg=$fail")
}
