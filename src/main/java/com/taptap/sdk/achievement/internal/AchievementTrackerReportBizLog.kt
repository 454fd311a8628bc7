package com.taptap.sdk.achievement.internal

import com.taptap.sdk.kit.internal.TapLogger

internal suspend fun reportBizLog(action: String, paramMap: Map<String, String>) {
    // Logs locally even when loggerHelper is null and nothing gets reported.
    TapLogger.i("reportBizLog: action=$action, params=$paramMap")
    // The first parameter is left at its default value
    AchievementTracker.loggerHelper?.reportBusinessLog(action = action, params = paramMap)
}
