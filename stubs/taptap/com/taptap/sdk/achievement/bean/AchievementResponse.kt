// Stand-in for TapTap's achievement answer: the achievement after an unlock or an increment.
package com.taptap.sdk.achievement.bean

import kotlinx.serialization.Serializable

@Serializable
data class AchievementInfo(
    val achievementId: String,
    val name: String,
    val currentSteps: Int,
    val unlocked: Boolean,
    val newlyUnlocked: Boolean,
)

@Serializable
data class AchievementResponse(val achievement: AchievementInfo)
