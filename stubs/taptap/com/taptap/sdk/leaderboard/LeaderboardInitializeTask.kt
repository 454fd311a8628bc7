// Stand-in for TapTap's leaderboard start-up: keeps the options that TapTapSdk.init was given.
package com.taptap.sdk.leaderboard

import com.taptap.sdk.core.TapTapSdkOptions

object LeaderboardInitializeTask {
    var sdkOptions: TapTapSdkOptions? = null
}
