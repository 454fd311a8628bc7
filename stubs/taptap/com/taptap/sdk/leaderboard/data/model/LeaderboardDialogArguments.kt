// Stand-in for TapTap's leaderboard dialog arguments: the board and the collection label to show.
package com.taptap.sdk.leaderboard.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LeaderboardDialogArguments(val leaderboardId: String, val collection: String)
