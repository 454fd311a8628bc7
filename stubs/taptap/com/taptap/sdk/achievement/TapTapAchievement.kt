// Stand-in for TapTap's achievement facade: hands each call on to the tree's TapAchievementInternal.
package com.taptap.sdk.achievement

import com.taptap.sdk.achievement.internal.TapAchievementInternal
import com.taptap.sdk.achievement.options.TapTapAchievementOptions
import com.taptap.sdk.core.TapTapSdkOptions
import com.taptap.sdk.initializer.api.model.RegionType

object TapTapAchievement {

    internal fun initialize(options: TapTapSdkOptions, achievementOptions: TapTapAchievementOptions = TapTapAchievementOptions()) {
        TapAchievementInternal.clientId = options.clientId
        TapAchievementInternal.clientToken = options.clientToken
        TapAchievementInternal.regionType = if (options.region == 0) RegionType.CN else RegionType.GLOBAL
        TapAchievementInternal.isToastEnable = achievementOptions.enableToast
        TapAchievementInternal.isInitialized = true
    }

    @JvmStatic
    fun registerCallback(callback: TapAchievementCallback) = TapAchievementInternal.registerAchievementCallback(callback)

    @JvmStatic
    fun unlock(achievementId: String) {
        TapAchievementInternal.unlockAchievement(achievementId)
    }

    @JvmStatic
    fun showAchievements() = TapAchievementInternal.showAchievements()
}
