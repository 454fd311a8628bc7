// Stand-in for TapTap's leaderboard requests: the scores to submit, and which collection (all players or friends).
package com.taptap.sdk.leaderboard.data.request

import kotlinx.serialization.Serializable

@Serializable
data class SubmitScoresRequest(val scores: List<ScoreItem>) {
    @Serializable
    data class ScoreItem(val leaderboardId: String, val score: Long)
}

enum class LeaderboardCollection(val label: String) {
    PUBLIC("public"),
    FRIENDS("friends"),
}
