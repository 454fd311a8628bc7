// Stand-in for TapTap's offline achievement queue: unlocks and increments not yet sent, kept in the app's
// preferences as JSON objects from store key to AchievementLocalData.
package com.taptap.sdk.achievement.internal

import android.content.Context
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.json.TapJson
import org.json.JSONObject

internal object AchievementDataStore {
    private const val PREFS = "tapsdk_achievement_local"
    private const val UNLOCK = "unlock"
    private const val INCREMENT = "increment"

    private fun prefs() = TapTapKit.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun read(name: String): JSONObject? = prefs().getString(name, null)?.let { JSONObject(it) }

    @Synchronized
    private fun edit(name: String, change: (JSONObject) -> Unit) {
        val obj = read(name) ?: JSONObject()
        change(obj)
        prefs().edit().putString(name, obj.toString()).commit()
    }

    val localUnlockData: JSONObject? get() = read(UNLOCK)
    val localIncrementData: JSONObject? get() = read(INCREMENT)

    fun saveUnlockData(achievementId: String, key: String) =
        edit(UNLOCK) { it.put(key, TapJson.encodeToString(AchievementLocalData(achievementId))) }

    fun saveIncrementData(achievementId: String, steps: Int, key: String) =
        edit(INCREMENT) { it.put(key, TapJson.encodeToString(AchievementLocalData(achievementId, steps))) }

    fun removeUnlockData(key: String) = edit(UNLOCK) { it.remove(key) }

    fun removeIncrementData(key: String) = edit(INCREMENT) { it.remove(key) }
}
