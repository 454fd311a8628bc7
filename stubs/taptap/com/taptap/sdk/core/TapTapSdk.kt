// Stand-in for TapTap's core init: keeps the options and the context, and starts the achievement and
// leaderboard modules with the client's credentials.
package com.taptap.sdk.core

import android.app.Application
import android.content.Context
import com.taptap.sdk.achievement.TapTapAchievement
import com.taptap.sdk.base.utils.lifecycle.TapActivityLifecycleTracker
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.leaderboard.LeaderboardInitializeTask

object TapTapSdk {
    /** Null until init has run. */
    @Volatile
    var options: TapTapSdkOptions? = null
        private set

    @JvmStatic
    fun init(context: Context, sdkOptions: TapTapSdkOptions) {
        require(sdkOptions.clientId.isNotEmpty() && sdkOptions.clientToken.isNotEmpty()) { "clientId and clientToken are required" }
        TapTapKit.context = context.applicationContext
        (TapTapKit.context as? Application)?.let { TapActivityLifecycleTracker.register(it) }
        options = sdkOptions
        TapTapAchievement.initialize(sdkOptions)
        LeaderboardInitializeTask.sdkOptions = sdkOptions
    }
}
