// Stand-in for TapTap's achievement server: keeps each player's unlocks and steps in the app's storage
// (files/tapsdk/achievements.json) and answers as the server would.
package com.taptap.sdk.achievement.internal

import com.taptap.sdk.achievement.bean.AchievementInfo
import com.taptap.sdk.achievement.bean.AchievementResponse
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.http.TapHttpException
import com.taptap.sdk.login.TapTapLogin
import org.json.JSONObject
import java.io.File

internal object TapAchievementApi {

    private fun file() = File(TapTapKit.context.filesDir, "tapsdk/achievements.json")

    /** Runs change on the signed-in player's record {id: {steps, unlocked}}; a server error when nobody is signed in. */
    @Synchronized
    private fun update(achievementId: String, callback: TapTapCallback<AchievementResponse>, change: (JSONObject) -> AchievementInfo) {
        val account = TapTapLogin.getCurrentTapAccount()
        if (account == null) {
            callback.onFail(TapHttpException.ServerError(TapHttpException.ErrorBody(401, "not signed in", "access_denied")))
            return
        }
        if (achievementId.isBlank()) {
            callback.onFail(TapHttpException.ServerError(TapHttpException.ErrorBody(400, "empty achievement id", "invalid_request")))
            return
        }
        val f = file()
        val all = if (f.exists()) JSONObject(f.readText()) else JSONObject()
        val player = all.optJSONObject(account.openId) ?: JSONObject().also { all.put(account.openId, it) }
        val entry = player.optJSONObject(achievementId) ?: JSONObject().also { player.put(achievementId, it) }
        val info = change(entry)
        f.parentFile?.mkdirs()
        f.writeText(all.toString())
        callback.onSuccess(AchievementResponse(info))
    }

    fun unlockAchievement(achievementId: String, callback: TapTapCallback<AchievementResponse>) =
        update(achievementId, callback) { entry ->
            val was = entry.optBoolean("unlocked")
            entry.put("unlocked", true)
            AchievementInfo(achievementId, achievementId, entry.optInt("steps"), true, !was)
        }

    /** Steps add up; with no step goal known here, an increment never unlocks. */
    fun incrementSteps(achievementId: String, steps: Int, callback: TapTapCallback<AchievementResponse>) =
        update(achievementId, callback) { entry ->
            entry.put("steps", entry.optInt("steps") + steps)
            AchievementInfo(achievementId, achievementId, entry.optInt("steps"), entry.optBoolean("unlocked"), false)
        }
}
