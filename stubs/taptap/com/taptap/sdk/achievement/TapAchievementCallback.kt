// Stand-in for TapTap's achievement callback, told of each unlock (or step) and each failure.
package com.taptap.sdk.achievement

interface TapAchievementCallback {
    fun onAchievementSuccess(code: Int, result: TapTapAchievementResult?)

    fun onAchievementFailure(achievementId: String, errorCode: Int, errorMsg: String)
}

/** What a callback learns of a success: which achievement. */
class TapTapAchievementResult(val achievementId: String)
