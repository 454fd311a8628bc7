// Stand-in for TapTap's queued achievement action: an unlock (steps 0) or an increment waiting to be sent.
package com.taptap.sdk.achievement.internal

import kotlinx.serialization.Serializable

@Serializable
data class AchievementLocalData(val achievementId: String, val steps: Int = 0)
