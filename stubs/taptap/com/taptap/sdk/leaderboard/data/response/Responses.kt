// Stand-in for TapTap's leaderboard answers: the submitted scores, a page of scores, and the player's own score.
package com.taptap.sdk.leaderboard.data.response

import com.taptap.sdk.leaderboard.data.response.common.Score

data class SubmitScoresResponse(val items: List<Score>)

data class LeaderboardScoresResponse(val scores: List<Score>, val nextPage: String?)

data class UserScoreResponse(val currentUserScore: Score?)
